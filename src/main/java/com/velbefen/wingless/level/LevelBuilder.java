/*
 * Places reusable blocks in fixed shapes on a grid. Each build method asks the CoinManager for a
 * pool via nextCoinPool, then scans columns w from left to right and, inside each column, rows y
 * from top to bottom, testing a hard-coded pattern for each cell. Every matching cell takes the
 * next pool item at a running offset, casts it to Boss and hands it to placeBlock at x =
 * startPosition.x + w * cellSize and y = cellTop - y * cellSize. All builders share cellTop,
 * cellSize and startPosition.x, so moving startPosition before a call shifts the whole next shape.
 * Each call needs a pool with at least as many items as its pattern has matching cells.
 */
package com.velbefen.wingless.level;

import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;

// Lays out pooled blocks in fixed grid patterns, one column per step right of startPosition and one row per step down from cellTop.
public final class LevelBuilder {
    /**
     * Screen y of grid row 0. Rows go downward from here, so row 14 sits at 625 - 14 * 35 = 135.
     */
    private final float cellTop = 625;
    /**
     * Spacing between neighbouring cells on both axes, so column 3 lands 105 units right of
     * startPosition.x.
     */
    private final float cellSize = 35;
    /**
     * The builders read only x from this, and each pattern's column 0 starts there (3000 with the
     * default).
     */
    public Vector2 startPosition = new Vector2(3000, 0);
    public Boolean started = false;
    /**
     * Each build call takes its pool from here before it places anything.
     */
    private CoinManager pool;
    public StoreAssets world;
    /**
     * Keeps the given references; the builders read pool on every call.
     */
    public LevelBuilder(CoinManager pool, StoreAssets world) {
        this.pool = pool;
        this.world = world;
    }


    /**
     * Moves the block to the cell position, then sets active true and dead false on every call. An
     * item that was dead or inactive from earlier use therefore comes back live at its new spot.
     * Being static, it depends only on its arguments.
     */
    private static void placeBlock(Boss block, float x, float y) {
        block.moveTo(x, y);
        block.active = true;
        block.dead = false;

    }

    /**
     * Fills three bands of three rows (2-4, 7-9, 12-14) across 3 columns, 27 blocks in all.
     * Offsets run down each column first, so column 0 uses 0-8 and column 1 uses 9-17.
     */
    public final void buildTripleBars() {
        a_2 coins = this.pool.nextCoinPool();
        // Counts placed blocks, not grid cells. It rises only inside the if, so skipped cells use
        // no pool item.
        int offset = 0;

        for(int w = 0; w < 3; ++w) {
            for(int y = 0; y < 15; ++y) {
                if ((y >= 2 && y < 5 || y >= 7 && y < 10 || y >= 12 && y < 15)) {
                    // With the defaults, w = 1 and y = 7 give x = 3000 + 35 = 3035 and y = 625 -
                    // 245 = 380.
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Uses the same three row bands as buildTripleBars across 5 columns: 9 rows times 5 = 45
     * blocks.
     */
    public final void buildFiveBars() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 5; ++w) {
            for(int y = 0; y < 15; ++y) {
                if ( (y >= 2 && y < 5 || y >= 7 && y < 10 || y >= 12 && y < 15)) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Uses narrower top and bottom bands: rows 2-3, 7-9 and 13-14. That is seven rows across 4
     * columns, 28 blocks.
     */
    public final void buildFourBarsNarrow() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 4; ++w) {
            for(int y = 0; y < 15; ++y) {
                if ((y >= 2 && y < 4 || y >= 7 && y < 10 || y >= 13 && y < 15)) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Uses the same rows as buildFourBarsNarrow over 7 columns, 49 blocks.
     */
    public final void buildSevenBars() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 7; ++w) {
            for(int y = 0; y < 15; ++y) {
                if ((y >= 2 && y < 4 || y >= 7 && y < 10 || y >= 13 && y < 15)) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Fills two four-row bands, rows 2-5 and 11-14, and leaves rows 6-10 open. That is 8 rows
     * times 5 columns = 40 blocks.
     */
    public final void buildFiveBarsCapped() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 5; ++w) {
            for(int y = 0; y < 15; ++y) {
                if ((y >= 2 && y < 6 || y >= 11 && y < 15)) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock((Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Builds three hollow 6 by 3 boxes. Rows 2, 4, 7, 9, 12 and 14 fill all 6 columns, while rows
     * 3, 8 and 13 fill only columns 0 and 5, so 36 + 6 = 42 blocks.
     */
    public final void buildSplitColumns() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 6; ++w) {
            for(int y = 0; y < 15; ++y) {
                // Because && binds tighter than ||, each "y == 3 && w == 0" term is its own
                // clause. The full-row tests need no column check.
                if (y == 2 || y == 3 && w == 0 || y == 3 && w == 5 || y == 4 ||
                        y == 7 || y == 8 && w == 0 || y == 8 && w == 5 || y == 9 ||
                        y == 12 || y == 13 && w == 0 || y == 13 && w == 5 || y == 14) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Uses 16 rows (0-15), so the lowest pair reaches 625 - 15 * 35 = 100. Five 2-wide groups step
     * right to a peak at columns 6-7 on rows 7-9, then step back: 4 + 4 + 6 + 4 + 4 = 22 blocks.
     */
    public final void buildSixteenRowPattern() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 8; ++w) {
            for(int y = 0; y < 16; ++y) {
                // The w >= 0 tests always hold inside the loop, so only the upper bounds limit the
                // columns.
                if ((y > 0 && y < 3 && w >= 0 && w < 2 || y >= 4 && y < 6 && w >= 3 && w < 5 ||
                        y >= 7 && y < 10 && w >= 6 && w < 8 || y >= 11 && y < 13 && w >= 3 && w < 5 ||
                        y >= 14 && y < 16 && w >= 0 && w < 2 )) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Builds full 6-wide top and bottom rows and a left wall on rows 5-11. Rows 4 and 12 are
     * filled except column 1. The total is 6 + 2 + 5 + 7 + 5 + 2 + 6 = 33 blocks.
     */
    public final void buildFrameBlocks() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 6; ++w) {
            for(int y = 0; y < 15; ++y) {
                if (y == 2 || y == 3 && w == 0 || y == 3 && w == 5 || y == 4 && w != 1 ||
                        y >= 5 && y < 12 && w == 0 || y == 12 && w != 1 || y == 13 && w == 0 ||
                        y == 13 && w == 5 || y == 14) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * A shaft on rows 7-9, starting at column 0, meets a head. The head widens from one cell at
     * row 3 to column 10 at row 8, then narrows again to row 13, for 51 blocks. Column 11 never
     * matches, so the shape is 11 cells wide despite the 12-column loop.
     */
    public final void buildWideArch() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 12; ++w) {
            for(int y = 0; y < 15; ++y) {
                if (y == 3 && w == 5 || y == 4 && w >= 5 && w < 7 || y == 5 && w >= 5 && w < 8 ||
                        y == 6 && w >= 5 && w < 9 || y == 7 && w >= 0 && w < 10 || y == 8 && w >= 0 && w < 11 ||
                        y == 9 && w >= 0 && w < 10 || y == 10 && w >= 5 && w < 9 || y == 11 && w >= 5 && w < 8 ||
                        y == 12 && w >= 5 && w < 7 || y == 13 && w == 5 ) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Places two cells per row from row 3 to row 15. The pair moves one column right each row down
     * to columns 6-7 at row 9, then moves back, giving 13 rows times 2 = 26 blocks. Columns 8-11
     * stay empty.
     */
    public final void buildDiagonalArch() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 12; ++w) {
            // Rows 0 to 15, so the bottom pair of row 15 sits at 625 - 15 * 35 = 100.
            for(int y = 0; y < 16; ++y) {
                if (y == 3 && w >= 0 && w < 2 || y == 4 && w > 0 && w < 3 || y == 5 && w >= 2 && w < 4 ||
                        y == 6 && w >= 3 && w < 5 || y == 7 && w >= 4 && w < 6 || y == 8 && w >= 5 && w < 7 ||
                        y == 9 && w >= 6 && w < 8 || y == 10 && w >= 5 && w < 7 || y == 11 && w >= 4 && w < 6 ||
                        y == 12 && w >= 3 && w < 5 || y == 13 && w >= 2 && w < 4 || y == 14 && w > 0 && w < 3 ||
                        y == 15 && w >= 0 && w < 2
                        ) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Draws the same 5-wide figure twice, the second 9 rows lower (rows 2, 4 and 5 become 11, 13
     * and 14). Each copy has 7 blocks, 14 in all, and only columns 0-4 are used.
     */
    public final void buildCrossMarks() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 12; ++w) {
            for(int y = 0; y < 15; ++y) {
                if (y == 2 && w == 1 || y == 2 && w == 3 || y == 4 && w == 0 || y == 4 && w == 4 ||
                        y == 5 && w > 0 && w < 4 || y == 11 && w == 1 || y == 11 && w == 3 ||
                        y == 13 && w == 0 || y == 13 && w == 4 || y == 14 && w > 0 && w < 4) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Places two copies of one figure side by side, the second shifted 5 columns right. Each copy
     * runs over rows 2-8 and repeats on rows 8-14, sharing row 8. Row counts
     * 2,2,4,6,4,2,2,2,4,6,4,2,2 give 42 blocks, and columns 9-11 stay empty.
     */
    public final void buildScatteredMarks() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 12; ++w) {
            for(int y = 0; y < 15; ++y) {
                if (y == 2 && w == 0 || y == 2 && w == 5 || y == 3 && w == 1 || y == 3 && w == 6 ||
                        y == 4 && w > 0 && w < 3 || y == 4 && w >= 6 && w < 8 || y == 5 && w > 0 && w < 4 ||
                        y == 5 && w >= 6 && w < 9 || y == 6 && w > 0 && w < 3 || y == 6 && w >= 6 && w < 8 ||
                        y == 7 && w == 1 || y == 7 && w == 6 || y == 8 && w == 0 || y == 8 && w == 5 ||
                        y == 9 && w == 1 || y == 9 && w == 6 || y == 10 && w > 0 && w < 3 ||
                        y == 10 && w >= 6 && w < 8 || y == 11 && w > 0 && w < 4 ||
                        y == 11 && w >= 6 && w < 9 || y == 12 && w > 0 && w < 3 ||
                        y == 12 && w >= 6 && w < 8 || y == 13 && w == 1 || y == 13 && w == 6 ||
                        y == 14 && w == 0 || y == 14 && w == 5) {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Draws four 6-wide rows (2, 6, 10 and 14) joined by 3-row walls that alternate sides. The
     * walls are column 0 on rows 3-5, column 5 on rows 7-9 and column 0 on rows 11-13. That gives
     * 24 + 9 = 33 blocks within columns 0-5.
     */
    public final void buildBracketFrame() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 12; ++w) {
            for(int y = 0; y < 15; ++y) {
                if (y == 2 && w >= 0 && w < 6 || y >= 3 && y < 6 && w == 0 ||
                        y == 6 && w >= 0 && w < 6 || y >= 7 && y < 10 && w == 5 ||
                        y == 10 && w >= 0 && w < 6 || y >= 11 && y < 14 && w == 0 ||
                        y == 14 && w >= 0 && w < 6)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }

        }
    }

    /**
     * Draws two copies of one 7-wide figure, on rows 1-7 and 9-15. Each narrows from full rows
     * down to a single cell at column 3, and rows 0 and 8 stay empty. Each copy has 2 + 6 + 14 + 5
     * + 3 + 1 = 31 blocks, 62 in all.
     */
    public final void buildSevenColumnsA() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 7; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 1 && w == 1 || y == 1 && w == 5 ||
                        y == 2 && w != 3 ||
                        y >= 3 && y < 5 ||
                        y == 5 && w > 0 && w < 6 ||
                        y == 6 && w >= 2 && w < 5 ||
                        y == 7 && w == 3 ||
                        y == 9 && w == 1 || y == 9 && w == 5 ||
                        y == 10 && w != 3 ||
                        y >= 11 && y < 13 ||
                        y == 13 && w > 0 && w < 6 ||
                        y == 14 && w >= 2 && w < 5 ||
                        y == 15 && w == 3)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Draws two copies, on rows 1-7 and 9-15, of a full 7-wide row (row 4 or 12). Above and below
     * that row sits a triangle on columns 3-5 that tapers to column 3. Each copy has 19 blocks, 38
     * in all.
     */
    public final void buildSevenColumnsB() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 7; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 1 && w == 3 ||
                        y == 2 && w >= 3 && w < 5 ||
                        y == 3 && w >= 3 && w < 6 ||
                        y == 4 ||
                        y == 5 && w >= 3 && w < 6 ||
                        y == 6 && w >= 3 && w < 5 ||
                        y == 7 && w == 3 ||
                        y == 9 && w == 3 ||
                        y == 10 && w >= 3 && w < 5 ||
                        y == 11 && w >= 3 && w < 6 ||
                        y == 12 ||
                        y == 13 && w >= 3 && w < 6 ||
                        y == 14 && w >= 3 && w < 5 ||
                        y == 15 && w == 3)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Starting y at 1 keeps row 0 out, which matters because the w == 0 and w == 5 clauses would
     * otherwise match every row. The shape is an outer frame of rows 1 and 15 and columns 0 and 5,
     * a middle bar on row 8, and 2 by 2 squares on rows 4-5 and 11-12. That gives 18 + 24 + 8 = 50
     * blocks.
     */
    public final void buildBorderFrame() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;
        for(int w = 0; w < 6; ++w) {
            for(int y = 1; y < 16; ++y) {
                if (y == 1 || y == 8 || y == 15 ||
                        w == 0 || w == 5 ||
                        y >= 4 && y < 6 && w >= 2 && w < 4 ||
                        y >= 11 && y < 13 && w >= 2 && w < 4)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Draws two diamonds on columns 0-6, centred on the full rows 4 and 12. Row widths are 1, 3,
     * 5, 7, 5, 3, 1, so each diamond has 25 blocks, 50 in all.
     */
    public final void buildSevenColumnsC() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;
        for(int w = 0; w < 7; ++w) {
            for(int y = 0; y < 16; ++y) {
                if ((y == 1 && w == 3 ||
                        y == 2 && w >= 2 && w < 5 ||
                        y == 3 && w > 0 && w < 6 ||
                        y == 4 ||
                        y == 5 && w > 0 && w < 6 ||
                        y == 6 && w >= 2 && w < 5 ||
                        y == 7 && w == 3 ||
                        y == 9 && w == 3 ||
                        y == 10 && w >= 2 && w < 5 ||
                        y == 11 && w > 0 && w < 6 ||
                        y == 12 ||
                        y == 13 && w > 0 && w < 6 ||
                        y == 14 && w >= 2 && w < 5 ||
                        y == 15 && w == 3))
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Draws two copies, on rows 2-6 and 10-14, of a shape whose rows are 3, 4, 2, 4 and 3 cells
     * wide. The middle row uses only columns 3-4. Each copy has 16 blocks, 32 in all.
     */
    public final void buildFiveColumnsWave() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 5; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 2 && w >= 0 && w < 3 ||
                        y == 3 && w >= 0 && w < 4 ||
                        y == 4 && w >= 3 && w < 5 ||
                        y == 5 && w >= 0 && w < 4 ||
                        y == 6 && w >= 0 && w < 3 ||
                        y == 10 && w >= 0 && w < 3 ||
                        y == 11 && w >= 0 && w < 4 ||
                        y == 12 && w >= 3 && w < 5 ||
                        y == 13 && w >= 0 && w < 4 ||
                        y == 14 && w >= 0 && w < 3)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Fills 8-wide rows 3, 8 and 13, with end caps at columns 0 and 7 one row above and below
     * each. A cell such as (0, 3) matches two clauses but is tested only once, so it still takes
     * one pool item. That gives 24 + 12 = 36 blocks.
     */
    public final void buildEightColumnsEdges() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 8; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 3 || y == 8 || y == 13 ||
                        y >= 2 && y < 5 && w == 0 ||
                        y >= 2 && y < 5 && w == 7 ||
                        y >= 7 && y < 10 && w == 0 ||
                        y >= 7 && y < 10 && w == 7 ||
                        y >= 12 && y < 15 && w == 0 ||
                        y >= 12 && y < 15 && w == 7)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }


    /**
     * Draws a line that steps right from columns 0-1 at row 2 to a 4-wide bar on row 8 (columns
     * 3-6). It then steps back to columns 0-1 at row 14, for 22 blocks; column 7 is never used.
     */
    public final void buildEightColumnsZigzag() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 8; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 2 && w >= 0 && w < 2 ||
                        y == 3 && w == 1 ||
                        y == 4 && w > 0 && w < 3 ||
                        y == 5 && w == 2 ||
                        y == 6 && w >= 2 && w < 4 ||
                        y == 7 && w == 3 ||
                        y == 8 && w >= 3 && w < 7 ||
                        y == 9 && w == 3 ||
                        y == 10 && w >= 2 && w < 4 ||
                        y == 11 && w == 2 ||
                        y == 12 && w > 0 && w < 3 ||
                        y == 13 && w == 1 ||
                        y == 14 && w >= 0 && w < 2)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }
        }
    }

    /**
     * Places three separate groups on columns 0-6, 8-12 and 14-18, all on rows 4-11. Column 19 and
     * rows 0-3 and 12-15 stay empty. Rows 9 and 11 hold 10 blocks each and the other six rows hold
     * 5 each, 50 in all. The farthest block is at x = 3000 + 18 * 35 = 3630.
     */
    public final void buildTwentyColumnsMosaic() {
        a_2 coins = this.pool.nextCoinPool();
        int offset = 0;

        for(int w = 0; w < 20; ++w) {
            for(int y = 0; y < 16; ++y) {
                if (y == 4 && w == 3 ||
                        y == 4 && w >= 8 && w < 11 ||
                        y == 4 && w == 14 ||
                        y == 5 && w == 2 ||
                        y == 5 && w == 4 ||
                        y == 5 && w == 8 ||
                        y == 5 && w == 11 ||
                        y == 5 && w == 14 ||
                        y == 6 && w == 2 ||
                        y == 6 && w == 4 ||
                        y == 6 && w == 8 ||
                        y == 6 && w == 12 ||
                        y == 6 && w == 14 ||
                        y == 7 && w == 1 ||
                        y == 7 && w == 5 ||
                        y == 7 && w == 8 ||
                        y == 7 && w == 12 ||
                        y == 7 && w == 14 ||
                        y == 8 && w == 1 ||
                        y == 8 && w == 5 ||
                        y == 8 && w == 8 ||
                        y == 8 && w == 12 ||
                        y == 8 && w == 14 ||
                        y == 9 && w >= 0 && w < 7 ||
                        y == 9 && w == 8 ||
                        y == 9 && w == 12 ||
                        y == 9 && w == 14 ||
                        y == 10 && w == 0 ||
                        y == 10 && w == 6 ||
                        y == 10 && w == 8 ||
                        y == 10 && w == 11 ||
                        y == 10 && w == 14 ||
                        y == 11 && w == 0 ||
                        y == 11 && w == 6 ||
                        y == 11 && w >= 8 && w < 11 ||
                        y == 11 && w >= 14 && w < 19)
                {
                    float blockX = this.startPosition.x + (float)w * this.cellSize;
                    float blockY = this.cellTop - (float)y * this.cellSize;
                    placeBlock( (Boss) coins.a(offset), blockX, blockY);
                    ++offset;
                }
            }

        }
    }
}
