package com.velbefen.wingless.level;

import com.velbefen.wingless.assets.TextUtil;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.velbefen.wingless.entity.Coin;
import com.velbefen.wingless.entity.CoinState;
import com.velbefen.wingless.entity.GameConstants;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.Obstacle;
import com.velbefen.wingless.entity.ObstacleState;
import com.velbefen.wingless.entity.PriceTag;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.l;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Renders the game scene and its HUD overlays.
 */
public final class HudRenderer {

    private StoreAssets world;
    private j batch;
    private l camera;

    /**
     * Holds references to the batch, world and camera it is given; render() reads live state from
     * them each frame and keeps nothing between frames.
     */
    public HudRenderer(j batch, StoreAssets world, l camera) {
        this.world = world;
        this.batch = batch;
        this.camera = camera;
    }

    /**
     * Draw order is paint order: background, scenery, coins, effects, obstacles, price tags, then
     * the HUD and the player, so later draws cover earlier ones. Everything sits between one begin
     * and one end on the batch.
     */
    public final void render() {
        // The camera's x follows the player: player x + 640 - 50. A player at x = 1000 puts the
        // camera x at 1590. Every HUD anchor below adds camera.a.a, so overlays stay fixed on
        // screen while the world scrolls.
        camera.a.a = world.storeState.hitbox.position.d + 640.0F - 50;
        // The camera must be updated after moving it and before its matrix is handed to the batch,
        // or this frame draws with last frame's view.
        camera.a();
        batch.a(camera.f);
        batch.a();

        // Render entities
        batch.a(world.coinTexture, camera.a.a - (float) (world.coinTexture.c() / 2) - 3, 0);

        for (Hitbox hitbox : world.storeConfig.hitboxes) {
            batch.a(world.storeConfig.texture, hitbox.position.d, hitbox.position.e);
        }

        for (Hitbox hitbox : world.shaderBatch.hitboxes) {
            batch.a(world.shaderBatch.texture, hitbox.position.d, hitbox.position.e);
        }

        // Coins of the active lanes; some player states switch them to the alternate texture
        int playerState = world.storeState.state;
        // Lanes are stored as floats but truncated to int to pick the coin row, so a lane of 2.9
        // reads row 2.
        for (float lane : world.purchaseHandler.activeLanes) {
            for (Coin coin : world.purchaseHandler.coinRows.a((int) lane)) {
                if (coin.visible) {
                    // A collected coin keeps drawing its collect animation at its own stateTime
                    // until something clears its visible flag.
                    if (coin.state == CoinState.COLLECTED) {
                        batch.a(coin.collectAnimation.a(coin.stateTime), coin.hitbox.position.d, coin.hitbox.position.e);
                    } else if (playerState != GameConstants.ALT_COINS_ACTIVE && playerState != GameConstants.ALT_COINS_EXPIRING) {
                        batch.a(coin.texture, coin.hitbox.position.d, coin.hitbox.position.e);
                    } else {
                        batch.a(coin.altTexture, coin.hitbox.position.d, coin.hitbox.position.e);
                    }
                }
            }
        }

        if (world.storeState.flameEffect.visible) {
            this.batch.a(world.storeState.flameEffect.texture, world.storeState.flameEffect.hitbox.position.d, world.storeState.flameEffect.hitbox.position.e);
        }

        if (world.storeState.smokeEffect.visible) {
            this.batch.a(world.storeState.smokeEffect.texture, world.storeState.smokeEffect.hitbox.position.d, world.storeState.smokeEffect.hitbox.position.e);
        }

        if (world.storeState.sparkEffect.visible) {
            this.batch.a(world.storeState.sparkEffect.texture, world.storeState.sparkEffect.hitbox.position.d, world.storeState.sparkEffect.hitbox.position.e);
        }

        if (world.storeState.burstEffect.visible) {
            this.batch.a(world.storeState.burstEffect.texture, world.storeState.burstEffect.hitbox.position.d, world.storeState.burstEffect.hitbox.position.e);
        }

        if (world.storeState.glowEffect.visible) {
            this.batch.a(world.storeState.glowEffect.texture, world.storeState.glowEffect.hitbox.position.d, world.storeState.glowEffect.hitbox.position.e);
        }

        // Obstacles: every row while showing all outside game over, otherwise only the active lanes
        if (world.speedItems.showAll && world.speedItems.world.inputHandler.phase != GamePhase.GAME_OVER) {
            for (Iterable<Obstacle> row : world.speedItems.world.obstacleRows) {
                for (Obstacle obstacle : row) {
                    if (obstacle.visible) {
                        if (obstacle.state == ObstacleState.BURSTING) {
                            // Burst frames use the obstacle's own burstTime; idle and fly
                            // animations share the global SpawnUtil.stateTime, so all obstacles
                            // animate in step.
                            batch.a(obstacle.burstAnimation.a(obstacle.burstTime), obstacle.hitbox.position.d - 70.0F, obstacle.hitbox.position.e - 150.0F);
                        } else {
                            batch.a(obstacle.texture, obstacle.hitbox.position.d, obstacle.hitbox.position.e);
                            batch.a(obstacle.idleAnimation.b(SpawnUtil.stateTime), obstacle.hitbox.position.d, obstacle.hitbox.position.e);
                        }
                    }
                }
            }
        } else {
            // Only the active lanes are drawn here, and the only states told apart are HIT and
            // flying.
            for (float lane : world.speedItems.activeLanes) {
                for (Obstacle obstacle : world.speedItems.world.obstacleRows.a((int) lane)) {
                    if (obstacle.visible) {
                        if (obstacle.state == ObstacleState.HIT) {
                            batch.a(obstacle.hitAnimation.a(obstacle.hitTime), obstacle.hitbox.position.d, obstacle.hitbox.position.e);
                        } else {
                            batch.a(obstacle.flyAnimation.b(SpawnUtil.stateTime), obstacle.hitbox.position.d, obstacle.hitbox.position.e);
                        }
                    }
                }
            }
        }

        for (PriceTag tag : world.priceTags.items) {
            if (tag.visible) {
                batch.a(tag.texture, tag.hitbox.position.d, tag.hitbox.position.e);
            }
        }

        // Render score HUD
        batch.a(world.topBarTexture, camera.a.a - 645.0F, 690);
        batch.a(world.pauseButton.texture, world.pauseButton.position.d, world.pauseButton.position.e);
        // The distance is truncated to int before display, so 12.9 shows as 12.
        world.saveData.hudFont.a(batch, Integer.toString((int) world.inputHandler.distance), world.itemDatabase.distanceAnchor.d + camera.a.a, world.itemDatabase.distanceAnchor.e);

        // The "M" unit is placed after the distance text, at the distance anchor plus the width
        // the HUD font measures for that same string.
        world.saveData.unitFont.a(batch, "M", world.itemDatabase.distanceAnchor.d + camera.a.a + world.saveData.hudFont.a(Integer.toString((int) world.inputHandler.distance)).a, world.itemDatabase.distanceUnitAnchor.e);
        world.saveData.hudFont.a(batch, Integer.toString(world.inputHandler.coins), world.itemDatabase.coinsAnchor.d + camera.a.a, world.itemDatabase.coinsAnchor.e);
        // The coin icon x adds the icon anchor, camera x, coins anchor and the measured width of
        // the coin count, so the icon moves right as the count grows.
        batch.a(world.coinIcon, world.itemDatabase.coinIconAnchor.d + (camera.a.a + world.itemDatabase.coinsAnchor.d) + world.saveData.hudFont.a(Integer.toString(world.inputHandler.coins)).a, world.itemDatabase.coinIconAnchor.e);

        if (world.inputHandler.phase == GamePhase.READY) {
            world.saveData.messageFont.a(batch, "Tap and hold to fly", world.itemDatabase.tapHintAnchor.d + camera.a.a, world.itemDatabase.tapHintAnchor.e);

        }

        // The player body is drawn only while ready, running or paused; game over and dying draw
        // the death animation further down instead.
        if (world.inputHandler.phase == GamePhase.RUNNING || world.inputHandler.phase == GamePhase.PAUSED || world.inputHandler.phase == GamePhase.READY) {
            // The listed states draw the static body texture. Any other state draws something only
            // when it is ANIMATED; any further state draws no body.
            if (world.storeState.state != GameConstants.IDLE && world.storeState.state != GameConstants.RISING && world.storeState.state != GameConstants.FALLING && world.storeState.state != GameConstants.STUNNED && world.storeState.state != GameConstants.OVERLAY_ACTIVE && world.storeState.state != GameConstants.OVERLAY_EXPIRING && world.storeState.state != GameConstants.ALT_COINS_ACTIVE && world.storeState.state != GameConstants.ALT_COINS_EXPIRING && world.storeState.state != GameConstants.LOW_OVERLAY_ACTIVE && world.storeState.state != GameConstants.LOW_OVERLAY_EXPIRING) {
                if (world.storeState.state == GameConstants.ANIMATED) {
                    batch.a(world.storeState.animation.b(SpawnUtil.stateTime), world.storeState.hitbox.position.d, world.storeState.hitbox.position.e);
                }
            } else {
                batch.a(world.storeState.bodyTexture, world.storeState.hitbox.position.d, world.storeState.hitbox.position.e);
            }

            // The overlay and low overlay draw on top of the body, offset 4 right and 10 or 17
            // down from the player position.
            if (world.storeState.state == GameConstants.OVERLAY_ACTIVE || world.storeState.state == GameConstants.OVERLAY_EXPIRING) {
                batch.a(world.storeState.overlayTexture, world.storeState.hitbox.position.d + 4, world.storeState.hitbox.position.e - 10.0F);
            }

            if (world.storeState.state == GameConstants.LOW_OVERLAY_ACTIVE || world.storeState.state == GameConstants.LOW_OVERLAY_EXPIRING) {
                batch.a(world.storeState.lowOverlayTexture, world.storeState.hitbox.position.d + 4, world.storeState.hitbox.position.e - 17.0F);
            }
        }

        // The paused and game over panels come after the player so they cover it.
        if (world.inputHandler.phase == GamePhase.PAUSED) {
            batch.a(world.pausePanel.texture, world.pausePanel.position.d, world.pausePanel.position.e);
            world.saveData.messageFont.a(batch, "Paused", world.itemDatabase.pausedAnchor.d + camera.a.a, world.itemDatabase.pausedAnchor.e);
            world.saveData.labelFont.a(batch, "Distance:", world.itemDatabase.distanceLabelX(camera.a.a), world.itemDatabase.distanceRowAnchor.e);
            world.saveData.labelFont.a(batch, "Coins:", world.itemDatabase.coinsLabelX(camera.a.a), world.itemDatabase.coinsRowAnchor.e);
            world.saveData.labelFont.a(batch, "Birds Hits:", world.itemDatabase.birdHitsLabelX(camera.a.a), world.itemDatabase.birdHitsRowAnchor.e);
            // Values are formatted in the US locale, so 12345 shows as "12,345" whatever the
            // device locale. They are drawn at camera x alone, with no anchor offset.
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format((int) world.inputHandler.distance) + "m", camera.a.a, world.itemDatabase.distanceRowAnchor.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.inputHandler.coins), camera.a.a, world.itemDatabase.coinsRowAnchor.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.inputHandler.birdHits), camera.a.a, world.itemDatabase.birdHitsRowAnchor.e);


            batch.a(world.resumeButton.texture, world.resumeButton.position.d, world.resumeButton.position.e);
            batch.a(world.exitButton.texture, world.exitButton.position.d, world.exitButton.position.e);
            // The button labels use fixed insets from each button's position (20 or 50 right, 48
            // up), not camera-relative anchors, because the button positions are already in world
            // space.
            world.saveData.buttonFont.a(batch, "RESUME", world.resumeButton.position.d + 20.0F, world.resumeButton.position.e + 48.0F);
            world.saveData.buttonFont.a(batch, "EXIT", world.exitButton.position.d + 50.0F, world.exitButton.position.e + 48.0F);


        } else if (world.inputHandler.phase == GamePhase.GAME_OVER) {
            batch.a(world.gameOverPanel.texture, world.gameOverPanel.position.d, world.gameOverPanel.position.e);
            world.saveData.headlineFont.a(batch, "OHHHHHH...", world.itemDatabase.gameOverTitleX(camera.a.a), world.itemDatabase.gameOverTitleAnchor.e);
            world.saveData.labelFont.a(batch, "Distance:", world.itemDatabase.distanceLabelX(camera.a.a), world.itemDatabase.distanceRowAnchor.e);
            world.saveData.labelFont.a(batch, "Coins:", world.itemDatabase.coinsLabelX(camera.a.a), world.itemDatabase.coinsRowAnchor.e);
            world.saveData.labelFont.a(batch, "Birds Hits:", world.itemDatabase.birdHitsLabelX(camera.a.a), world.itemDatabase.birdHitsRowAnchor.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format((int) world.inputHandler.distance) + "m", camera.a.a, world.itemDatabase.distanceRowAnchor.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.inputHandler.coins), camera.a.a, world.itemDatabase.coinsRowAnchor.e);
            world.saveData.valueFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.inputHandler.birdHits), camera.a.a, world.itemDatabase.birdHitsRowAnchor.e);
            // Only one of "-BEST SCORE-" and "-SCORE-" is drawn, chosen by newBest; both are
            // shifted 15 left of their anchors.
            if (world.inputHandler.newBest) {
                world.saveData.bestScoreFont.a(batch, "-BEST SCORE-", world.itemDatabase.bestScoreAnchor.d + camera.a.a - 15, world.itemDatabase.bestScoreAnchor.e);
            } else {
                world.saveData.scoreTitleFont.a(batch, "-SCORE-", world.itemDatabase.scoreTitleAnchor.d + camera.a.a - 15, world.itemDatabase.scoreTitleAnchor.e);
            }

            // The offset is measured on the plain integer string, but the drawn text is
            // US-formatted with grouping commas. From 1,000 up the drawn string is longer than the
            // measured one.
            float scoreOffset = camera.a.a + TextUtil.textOffset(world.itemDatabase.fonts.scoreFont, Integer.toString(world.inputHandler.score));

            world.saveData.scoreFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(world.inputHandler.score), world.itemDatabase.scoreValueAnchor.d + scoreOffset - 15, world.itemDatabase.scoreValueAnchor.e);
            batch.a(world.replayButton.texture, world.replayButton.position.d, world.replayButton.position.e);
            batch.a(world.shareButton.texture, world.shareButton.position.d, world.shareButton.position.e);
            batch.a(world.menuButton.texture, world.menuButton.position.d, world.menuButton.position.e);
            world.saveData.buttonFont.a(batch, "REPLAY", world.itemDatabase.replayLabelAnchor.d + camera.a.a, world.itemDatabase.replayLabelAnchor.e);
            world.saveData.buttonFont.a(batch, "SHARE", world.itemDatabase.shareLabelAnchor.d + camera.a.a, world.itemDatabase.shareLabelAnchor.e);
            world.saveData.buttonFont.a(batch, "MAIN MENU", world.itemDatabase.menuLabelAnchor.d + camera.a.a, world.itemDatabase.menuLabelAnchor.e);
            // In game over and dying the death animation is drawn after the panel texts, so it
            // sits on top of them.
            batch.a(world.storeState.deathAnimation.b(SpawnUtil.stateTime), world.storeState.hitbox.position.d, world.storeState.hitbox.position.e);

        } else if (world.inputHandler.phase == GamePhase.DYING) {
            world.saveData.headlineFont.a(batch, "OHHHHHH...", world.itemDatabase.gameOverTitleX(camera.a.a), world.itemDatabase.gameOverTitleAnchor.e);
            batch.a(world.storeState.deathAnimation.b(SpawnUtil.stateTime), world.storeState.hitbox.position.d, world.storeState.hitbox.position.e);
        }


        // Ends the batch opened above; every draw in this method must come before this call.
        batch.c(); // !!!!!!!!!! END
    }
}
