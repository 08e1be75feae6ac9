/*
 * Static helpers for spawning: a random free lane, off-screen tests 640 to either side of a camera
 * x, and an inclusive random range, plus shared static flags.
 */
package com.velbefen.wingless.spawn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class SpawnUtil {
    public static Boolean isPaused = false;
    public static Boolean isActive = false;
    public static float stateTime = 0.0f;
    public static Boolean tutorialMode = false;

    private static Random random = new Random();

    /**
     * Lanes are Float values 0, 1, ..., and contains relies on equals, so usedSlots must hold
     * Floats, not Integers. With 4 slots and 1f, 3f used, it returns 0 or 2, and -99999 when no
     * lane is free.
     */
    public static float pickRandomFreeSlot(float numSlots, List usedSlots) {
        //get list of 'free' slots
        List freeSlots = new ArrayList<Float>();
        for (float lane = 0; lane < numSlots; lane += 1) {
            //if lane isn't in usedSlots
            if (!usedSlots.contains(lane)) {
                freeSlots.add(lane);
            }
        }
        return freeSlots.size() == 0 ? -99999 : (float) freeSlots.get(random.nextInt(freeSlots.size()));
    }

    public static Boolean isBeyondRight(float cameraX, float x) {
        return x > cameraX + 640.0f;
    }

    public static Boolean isBeyondLeft(float cameraX, float x, float width) {
        return x + width < cameraX - 640.0f;
    }

    public static float random(float min, float max) {
        // Adds an inclusive integer span to min: random(2, 5) calls nextInt(4) and returns 2 to 5,
        // and a span that truncates to 0 or less makes nextInt throw.
        return (float) (random.nextInt((int) (max - min + 1)) + min);
    }
}
