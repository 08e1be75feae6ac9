/*
 * Per-run counters for distance, coins, bird hits, bonuses and final score, plus a new-high-score
 * flag and a GamePhase; all start at zero, false and READY.
 */
package com.velbefen.wingless.entity;

/**
 * game stats
 */
public final class Stats {
    public float distance;
    public int coins;
    public int birdHits;
    public int bonuses;
    public int finalScore;
    public Boolean newHighScore;
    public int phase;

    public Stats() {
        distance = 0;
        coins = 0;
        birdHits = 0;
        bonuses = 0;
        finalScore = 0;
        newHighScore = false;
        phase = GamePhase.READY;
    }
}
