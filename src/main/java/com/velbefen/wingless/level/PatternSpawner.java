package com.velbefen.wingless.level;

import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

// Lays out the birds of one picked column in a wave pattern, one column per step right of cursor and one row per step down from cellTop.
public final class PatternSpawner {
    /**
     * This is the y of row 0; each row goes down by cellSize, so row 10 sits at 610 - 10 * 55 =
     * 60, the lowest height a pickup is placed at.
     */
    private final float cellTop = 610;
    /**
     * One step for both column and row spacing, a little wider than a bird.
     */
    private final float cellSize = 55;
    /**
     * Free distance left after every wave before the next one may start.
     */
    private final float waveGap = 900;
    /**
     * Column 0 of the next wave is at this x. It drifts with the birds (GameScreen moves it by
     * Drone.spawnAnchor), and every spawn pushes it past the wave just placed.
     */
    public Vector2 cursor = new Vector2(1350, 0);
    public Boolean started = false;
    /**
     * Waves 1 to 8 are used in turn, twice each; stage 9 picks them at random.
     */
    public int stage = 1;
    public int repeats = 0;
    private BirdSprites birds;
    public StoreAssets world;

    public PatternSpawner(BirdSprites birds, StoreAssets world) {
        this.birds = birds;
        this.world = world;
    }

    /**
     * Every wave places its birds through this helper, so a bird taken from the column gets its
     * position, the shared bird velocity and its landed flag set in one spot.
     */
    private static void placeDrone(Drone drone, float x, float y) {
        // The position is set before the bird is flagged landed, so it never shows at an earlier
        // position. A bird reused after a shot still holds its launch velocity, so it takes the
        // shared one again (0 while the ice holds the birds).
        drone.hitbox.setPositionXY(x, y);
        drone.position.x = Drone.spawnAnchor.x;
        drone.position.y = 0;
        drone.landed = true;
    }

    public final void spawnPattern1() {
        // Each wave takes a free column of 20 birds and fills it from bird 0 upward, one for each
        // filled cell.
        Array drones = this.birds.pickColumn();
        // offset counts the birds taken from the column. It must stay below the column's 20, so no
        // wave may fill more than 20 cells.
        int offset = 0;

        // A single column: w is only ever 0, so every bird sits at cursor.x.
        for(int w = 0; w < 1; ++w) {
            for(int y = 0; y < 11; ++y) {
                // One short wall in the middle (rows 3-7), 5 birds, passed above or below.
                if (y >= 3 && y < 8) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    // Row 3 is at 610 - 3 * 55 = 445 and row 7 at 610 - 7 * 55 = 225.
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        // The cursor moves past the wave's columns plus the gap: 1 * 55 + 900 = 955.
        this.cursor.x += 1 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern2() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 6; ++w) {
            for(int y = 0; y < 11; ++y) {
                // The upper half in column 0 and the lower half in column 5, 10 birds: fly low,
                // then climb.
                if (y >= 0 && y < 5 && w == 0 || y >= 6 && y < 11 && w == 5) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        // 6 * 55 + 900 = 1230.
        this.cursor.x += 6 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern3() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 6; ++w) {
            for(int y = 0; y < 11; ++y) {
                // A diagonal stepping down two rows per column (rows 0, 2, ... 10), 6 birds.
                if (y == 2 * w) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        this.cursor.x += 6 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern4() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 1; ++w) {
            for(int y = 0; y < 11; ++y) {
                // A full wall with one gap of three rows (4-6), 8 birds.
                if (y < 4 || y >= 7) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        this.cursor.x += 1 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern5() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 6; ++w) {
            for(int y = 0; y < 11; ++y) {
                // A "<" pointing at the player: column |y - 5| in every row but 4-6, so the way
                // through is its open tip in the middle, 8 birds.
                if ((y < 4 || y >= 7) && w == Math.abs(y - 5)) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        this.cursor.x += 6 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern6() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 7; ++w) {
            for(int y = 0; y < 11; ++y) {
                // Two walls: column 0 open at rows 1-3, column 6 open at rows 7-9, 16 birds.
                if (w == 0 && (y < 1 || y >= 4) || w == 6 && (y < 7 || y >= 10)) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        // 7 * 55 + 900 = 1285.
        this.cursor.x += 7 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern7() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        for(int w = 0; w < 4; ++w) {
            for(int y = 0; y < 11; ++y) {
                // A checker of every fourth cell over 4 columns, 11 birds, crossed diagonally.
                if ((w + y) % 4 == 0) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        this.cursor.x += 4 * this.cellSize + this.waveGap;
    }

    public final void spawnPattern8() {
        Array drones = this.birds.pickColumn();
        int offset = 0;

        // The loop spans 11 columns only to reach column 10; columns 1-4 and 6-9 get no birds.
        for(int w = 0; w < 11; ++w) {
            for(int y = 0; y < 11; ++y) {
                // Two walls open at rows 2-4 and 6-8, then a block of four at the top of column
                // 10: 8 + 8 + 4 = 20 birds, the whole column.
                if (w == 0 && (y < 2 || y >= 5) || w == 5 && (y < 6 || y >= 9) || w == 10 && y < 4) {
                    float droneX = this.cursor.x + (float)w * this.cellSize;
                    float droneY = this.cellTop - (float)y * this.cellSize;
                    placeDrone((Drone) drones.get(offset), droneX, droneY);
                    ++offset;
                }
            }
        }
        // 11 * 55 + 900 = 1505, the widest advance of all the waves.
        this.cursor.x += 11 * this.cellSize + this.waveGap;
    }
}
