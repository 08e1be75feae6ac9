/*
 * Draws one frame of a side-scrolling run from the game state held in world: it moves the view
 * horizontally with the player, then draws sky, spikes, coins, pressed power-up buttons,
 * obstacles, bullets, the top bar with distance and coins, the player sprite, and a
 * phase-dependent panel for pause, game over or tutorial. The renderer keeps only three
 * references, and render assigns none of world's fields. Text anchors add the offset computed at
 * the start of render so they follow the player, while most button textures use their stored
 * positions unchanged.
 */
package com.velbefen.wingless.level;

import com.velbefen.wingless.assets.FontUtils;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.BossState;
import com.velbefen.wingless.entity.GameConstants;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Ship;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.l;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.List;

/**
 * Renders the game scene and its HUD overlays.
 */
public final class HudRenderer {

    /**
     * Source of every drawn value: textures, entity lists, player, stats and HUD anchors.
     */
    private StoreAssets world;
    private j batch;
    /**
     * Its a.a field is overwritten at the start of each render and reused throughout as the
     * horizontal offset for HUD text.
     */
    private l camera;

    /**
     * Argument order (batch, world, camera) differs from field order, and nothing is checked, so a
     * null argument shows up only as a NullPointerException on first use inside render.
     */
    public HudRenderer(j batch, StoreAssets world, l camera) {
        this.world = world;
        this.batch = batch;
        this.camera = camera;
    }

    /**
     * There is no early return, so every phase reaches batch.c() at the end, but an exception
     * midway, such as a ClassCastException from the unchecked casts, leaves it uncalled.
     */
    public final void render() {
        // Offset is player x plus 590 (640 - 50); a player at x = 100 gives 690.
        camera.a.a = world.player.hitbox.position.x + 640.0F - 50;
        // Order kept: x is written before camera.a() and the read of camera.f, and batch.a() comes
        // before any texture call, with batch.c() last.
        camera.a();
        batch.a(camera.f);
        batch.a();

        // Render entities
        batch.a(world.skyTexture, camera.a.a - (float) (world.skyTexture.c() / 2) - 3, 0);

        // All floor spikes share one texture; each hitbox only supplies a position, and an empty
        // list draws nothing.
        for (Hitbox hitbox : world.floorSpikes.spikes) {
            batch.a(world.floorSpikes.texture, hitbox.position.x, hitbox.position.y);
        }

        // Same pattern as the floor, with the ceiling set's own texture.
        for (Hitbox hitbox : world.ceilingSpikes.spikes) {
            batch.a(world.ceilingSpikes.texture, hitbox.position.x, hitbox.position.y);
        }

        // Coins of the active lanes; some player states switch them to the alternate texture
        int playerState = world.player.state;
        // Lane numbers are floats truncated to int to index coinPoolLists, so 3.0 and 3.9 both
        // read pool 3; a wrong element type fails here with ClassCastException.
        for (float lane : (List<Float>) world.coinManager.activeSpawns) {
            for (Boss coin : (Iterable<Boss>) world.coinManager.coinPoolLists.a((int) lane)) {
                // Pool entries whose active flag is false are skipped rather than removed.
                if (coin.active) {
                    // A collected coin keeps drawing its collect animation at its own attackTime
                    // until something clears its active flag.
                    if (coin.state == BossState.ATTACK) {
                        batch.a(coin.animation.a(coin.attackTime), coin.hitbox.position.x, coin.hitbox.position.y);
                    } else if (playerState != GameConstants.DOUBLE_COIN && playerState != GameConstants.DOUBLE_COIN_ENDING) {
                        batch.a(coin.idleTexture, coin.hitbox.position.x, coin.hitbox.position.y);
                    } else {
                        batch.a(coin.doubleCoinTexture, coin.hitbox.position.x, coin.hitbox.position.y);
                    }
                }
            }
        }

        // Each of the five power-up buttons is drawn only while its pressed flag is set, at its
        // listener's position with no camera offset.
        if (world.player.doubleCoinButton.pressed) {
            this.batch.a(world.player.doubleCoinButton.texture, world.player.doubleCoinButton.listener.position.x, world.player.doubleCoinButton.listener.position.y);
        }

        if (world.player.magnetButton.pressed) {
            this.batch.a(world.player.magnetButton.texture, world.player.magnetButton.listener.position.x, world.player.magnetButton.listener.position.y);
        }

        if (world.player.iceButton.pressed) {
            this.batch.a(world.player.iceButton.texture, world.player.iceButton.listener.position.x, world.player.iceButton.listener.position.y);
        }

        if (world.player.shootButton.pressed) {
            this.batch.a(world.player.shootButton.texture, world.player.shootButton.listener.position.x, world.player.shootButton.listener.position.y);
        }

        if (world.player.speedButton.pressed) {
            this.batch.a(world.player.speedButton.texture, world.player.speedButton.listener.position.x, world.player.speedButton.listener.position.y);
        }

        // Obstacles: every row while showing all outside game over, otherwise only the active lanes
        if (world.birdSprites.frozen && world.birdSprites.game.stats.phase != GamePhase.GAME_OVER) {
            // This branch walks every row of the viewport, not just pickedColumns.
            for (Iterable<Drone> row : (Iterable<Iterable<Drone>>) world.birdSprites.game.viewport) {
                for (Drone drone : row) {
                    if (drone.landed) {
                        // BROKEN frames sit 70 left and 150 below the hitbox origin, so a hitbox
                        // at (400, 300) puts the frame at (330, 150).
                        if (drone.kind == BirdKind.BROKEN) {
                            // Burst frames use the drone's own breakTime; idle and fly
                            // animations share the global SpawnUtil.stateTime, so all obstacles
                            // animate in step.
                            batch.a(drone.landAnimation.a(drone.breakTime), drone.hitbox.position.x - 70.0F, drone.hitbox.position.y - 150.0F);
                        } else {
                            // Non-broken drones get two calls at the same spot: the static
                            // texture, then the fly frame.
                            batch.a(drone.texture, drone.hitbox.position.x, drone.hitbox.position.y);
                            batch.a(drone.flyAnimation.b(SpawnUtil.stateTime), drone.hitbox.position.x, drone.hitbox.position.y);
                        }
                    }
                }
            }
        } else {
            // Only the active lanes are drawn here, and the only states told apart are FLYING and
            // flying.
            for (float lane : (List<Float>) world.birdSprites.pickedColumns) {
                // Lane floats truncate to a row index as with coins, and only rows listed in
                // pickedColumns are visited.
                for (Drone drone : (Iterable<Drone>) world.birdSprites.game.viewport.a((int) lane)) {
                    if (drone.landed) {
                        // FLYING drones play deadAnimation from their own launchTime; every other
                        // kind, BROKEN included, uses idleAnimation at the shared stateTime.
                        if (drone.kind == BirdKind.FLYING) {
                            batch.a(drone.deadAnimation.a(drone.launchTime), drone.hitbox.position.x, drone.hitbox.position.y);
                        } else {
                            batch.a(drone.idleAnimation.b(SpawnUtil.stateTime), drone.hitbox.position.x, drone.hitbox.position.y);
                        }
                    }
                }
            }
        }

        for (Ship bullet : (Iterable<Ship>) world.bulletManager.bullets) {
            // Bullets whose fired flag is false are skipped.
            if (bullet.fired) {
                batch.a(bullet.texture, bullet.hitbox.position.x, bullet.hitbox.position.y);
            }
        }

        // Render score HUD
        batch.a(world.topBarTexture, camera.a.a - 645.0F, 690);
        // The pause button uses its stored position as is, unlike the top bar just above (offset
        // minus 645, so 45 when the offset is 690).
        batch.a(world.pauseButton.texture, world.pauseButton.position.d, world.pauseButton.position.e);
        // Distance is cast to int, so 12.9 shows as 12, with no digit grouping.
        world.saveData.hudFont.a(batch, Integer.toString((int) world.stats.distance), world.itemDatabase.distancePos.d + camera.a.a, world.itemDatabase.distancePos.e);

        // M is shifted right by hudFont.a(...).a of the exact digits just drawn, so its x tracks
        // the number's length; its y comes from distanceUnitPos.
        world.saveData.unitFont.a(batch, "M", world.itemDatabase.distancePos.d + camera.a.a + world.saveData.hudFont.a(Integer.toString((int) world.stats.distance)).a, world.itemDatabase.distanceUnitPos.e);
        world.saveData.hudFont.a(batch, Integer.toString(world.stats.coins), world.itemDatabase.coinCountPos.d + camera.a.a, world.itemDatabase.coinCountPos.e);
        // Icon x sums coinIconPos.d, the offset, coinCountPos.d and hudFont.a(...).a of the coin
        // digits; with 10, 690, 100 and 30 it lands at 830.
        batch.a(world.smallCoinTexture, world.itemDatabase.coinIconPos.d + (camera.a.a + world.itemDatabase.coinCountPos.d) + world.saveData.hudFont.a(Integer.toString(world.stats.coins)).a, world.itemDatabase.coinIconPos.e);

        if (world.stats.phase == GamePhase.READY) {
            world.saveData.fontGreen42Bold.a(batch, "Tap and hold to fly", world.itemDatabase.tapHintPos.d + camera.a.a, world.itemDatabase.tapHintPos.e);

        }

        // GAME_OVER and TUTORIAL skip this block and draw fallAnimation further down instead.
        if (world.stats.phase == GamePhase.RUNNING || world.stats.phase == GamePhase.PAUSED || world.stats.phase == GamePhase.READY) {
            // The listed states draw the static body texture. Any other state draws something only
            // when it is SHIELD; any further state draws no body.
            if (world.player.state != GameConstants.NORMAL && world.player.state != GameConstants.SHIELD_ENDING && world.player.state != GameConstants.SHOOT && world.player.state != GameConstants.SHOOT_ENDING && world.player.state != GameConstants.MAGNET && world.player.state != GameConstants.MAGNET_ENDING && world.player.state != GameConstants.DOUBLE_COIN && world.player.state != GameConstants.DOUBLE_COIN_ENDING && world.player.state != GameConstants.SPEED && world.player.state != GameConstants.SPEED_ENDING) {
                if (world.player.state == GameConstants.SHIELD) {
                    batch.a(world.player.speedAnimation.b(SpawnUtil.stateTime), world.player.hitbox.position.x, world.player.hitbox.position.y);
                }
            } else {
                // SHIELD takes the animated branch above, while SHIELD_ENDING lands here with the
                // frame texture.
                batch.a(world.player.frame, world.player.hitbox.position.x, world.player.hitbox.position.y);
            }

            // Magnet and speed overlays are checked separately after the body, 4 right and 10 or
            // 17 below the hitbox origin.
            if (world.player.state == GameConstants.MAGNET || world.player.state == GameConstants.MAGNET_ENDING) {
                batch.a(world.player.shotTexture, world.player.hitbox.position.x + 4, world.player.hitbox.position.y - 10.0F);
            }

            if (world.player.state == GameConstants.SPEED || world.player.state == GameConstants.SPEED_ENDING) {
                batch.a(world.player.specialTexture, world.player.hitbox.position.x + 4, world.player.hitbox.position.y - 17.0F);
            }
        }

        if (world.stats.phase == GamePhase.PAUSED) {
            batch.a(world.pauseBackground.texture, world.pauseBackground.position.d, world.pauseBackground.position.e);
            world.saveData.fontGreen42Bold.a(batch, "Paused", world.itemDatabase.pausedPos.d + camera.a.a, world.itemDatabase.pausedPos.e);
            world.saveData.labelFont.a(batch, "Distance:", world.itemDatabase.firstRowX(camera.a.a), world.itemDatabase.row1Pos.e);
            world.saveData.labelFont.a(batch, "Coins:", world.itemDatabase.secondRowX(camera.a.a), world.itemDatabase.row2Pos.e);
            world.saveData.labelFont.a(batch, "Birds Hits:", world.itemDatabase.thirdRowX(camera.a.a), world.itemDatabase.row3Pos.e);
            // Values share the label rows' y but start at the offset itself; after the int cast,
            // Locale.US grouping turns 1234.7 into "1,234m".
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format((int) world.stats.distance) + "m", camera.a.a, world.itemDatabase.row1Pos.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.stats.coins), camera.a.a, world.itemDatabase.row2Pos.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.stats.birdHits), camera.a.a, world.itemDatabase.row3Pos.e);


            batch.a(world.resumeButton.texture, world.resumeButton.position.d, world.resumeButton.position.e);
            batch.a(world.exitButton.texture, world.exitButton.position.d, world.exitButton.position.e);
            // Captions sit at fixed offsets from their button (20 or 50 right, 48 up), with no
            // camera offset, so they move with the button position.
            world.saveData.fontWhite36Bold.a(batch, "RESUME", world.resumeButton.position.d + 20.0F, world.resumeButton.position.e + 48.0F);
            world.saveData.fontWhite36Bold.a(batch, "EXIT", world.exitButton.position.d + 50.0F, world.exitButton.position.e + 48.0F);


        } else if (world.stats.phase == GamePhase.GAME_OVER) {
            // Stat rows repeat the pause layout; the header and the retry, share and menu buttons
            // replace RESUME and EXIT.
            batch.a(world.gameOverBackground.texture, world.gameOverBackground.position.d, world.gameOverBackground.position.e);
            world.saveData.fontRed43.a(batch, "OHHHHHH...", world.itemDatabase.flapHintX(camera.a.a), world.itemDatabase.flapHintPos.e);
            world.saveData.labelFont.a(batch, "Distance:", world.itemDatabase.firstRowX(camera.a.a), world.itemDatabase.row1Pos.e);
            world.saveData.labelFont.a(batch, "Coins:", world.itemDatabase.secondRowX(camera.a.a), world.itemDatabase.row2Pos.e);
            world.saveData.labelFont.a(batch, "Birds Hits:", world.itemDatabase.thirdRowX(camera.a.a), world.itemDatabase.row3Pos.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format((int) world.stats.distance) + "m", camera.a.a, world.itemDatabase.row1Pos.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.stats.coins), camera.a.a, world.itemDatabase.row2Pos.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.stats.birdHits), camera.a.a, world.itemDatabase.row3Pos.e);
            // Only one of "-BEST SCORE-" and "-SCORE-" is drawn, chosen by newHighScore; both are
            // shifted 15 left of their anchors.
            if (world.stats.newHighScore) {
                world.saveData.fontRed24.a(batch, "-BEST SCORE-", world.itemDatabase.bestScorePos.d + camera.a.a - 15, world.itemDatabase.bestScorePos.e);
            } else {
                world.saveData.fontBlack24.a(batch, "-SCORE-", world.itemDatabase.scorePos.d + camera.a.a - 15, world.itemDatabase.scorePos.e);
            }

            // The offset is measured on the same US-formatted string, grouping commas included,
            // that is drawn.
            float scoreOffset = camera.a.a + FontUtils.centerOffset(world.itemDatabase.fonts.scoreFont, NumberFormat.getNumberInstance(Locale.US).format(world.stats.finalScore));

            // Score x adds birdsPos.d, the offset, the centerOffset of the grouped string, and the
            // same 15 left shift as the header.
            world.saveData.scoreFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.stats.finalScore), world.itemDatabase.birdsPos.d + scoreOffset - 15, world.itemDatabase.birdsPos.e);
            // These button textures use stored positions, while their captions below take separate
            // itemDatabase anchors plus the offset.
            batch.a(world.retryButton.texture, world.retryButton.position.d, world.retryButton.position.e);
            batch.a(world.shareButton.texture, world.shareButton.position.d, world.shareButton.position.e);
            batch.a(world.menuButton.texture, world.menuButton.position.d, world.menuButton.position.e);
            world.saveData.fontWhite36Bold.a(batch, "REPLAY", world.itemDatabase.replayPos.d + camera.a.a, world.itemDatabase.replayPos.e);
            world.saveData.fontWhite36Bold.a(batch, "SHARE", world.itemDatabase.sharePos.d + camera.a.a, world.itemDatabase.sharePos.e);
            world.saveData.fontWhite36Bold.a(batch, "MAIN MENU", world.itemDatabase.mainMenuPos.d + camera.a.a, world.itemDatabase.mainMenuPos.e);
            // The falling player frame is the last call of this branch before batch.c().
            batch.a(world.player.fallAnimation.b(SpawnUtil.stateTime), world.player.hitbox.position.x, world.player.hitbox.position.y);

        } else if (world.stats.phase == GamePhase.TUTORIAL) {
            // TUTORIAL shows the game-over header and falling frame but no panel, stats or
            // buttons.
            world.saveData.fontRed43.a(batch, "OHHHHHH...", world.itemDatabase.flapHintX(camera.a.a), world.itemDatabase.flapHintPos.e);
            batch.a(world.player.fallAnimation.b(SpawnUtil.stateTime), world.player.hitbox.position.x, world.player.hitbox.position.y);
        }


        // Reached in every phase, including READY and RUNNING, where none of the branches above
        // match.
        batch.c(); // !!!!!!!!!! END
    }
}
