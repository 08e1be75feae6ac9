/*
 * Draws a read-only table of the player's best single-run values and lifetime totals, taken from
 * the GameData singleton, with a back button that returns to the menu. The values are read again
 * on every frame and formatted with US digit grouping. The only input handled is a tap on the back
 * button or keys 4 and 67, and both call WinglessGame.showMenu.
 */
package com.velbefen.wingless.screens;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

import java.text.NumberFormat;
import java.util.Locale;

public final class StatsScreen implements o, s {
    public r background;
    public r overlayTexture;
    public MovingSprite backButton;
    private float animTime;
    private k touchPoint;
    private WinglessGame game;
    private j batch;
    private l camera;
    private StoreAssets assets;

    /**
     * Like AchievementScreen, copies batch and assets from the game, so both must be set on the
     * game before this screen is built.
     */
    public StatsScreen (WinglessGame game) {
        this.animTime = 0.0f;
        this.touchPoint = new k();
        this.game = game;
        this.batch = game.batch;
        this.assets = game.assets;
        this.camera = new l();
        this.camera.b();
    }

    @Override
    public void a () {
        h.d.a((s)this);
        h.d.a(true);
    }

    @Override
    public void a(float delta) {
        this.animTime += h.b.c();
        this.batch.a(this.camera.f);
        this.batch.a();
        this.batch.a(this.background, 0.0f, 0.0f);
        // The heading's x is bestFlyPos.d plus camera.a.a, while every row below uses fixed
        // coordinates.
        assets.saveData.fontGreen42Bold.a(
                this.batch,
                "BEST FLY",
                assets.itemDatabase.bestFlyPos.d + this.camera.a.a,
                assets.itemDatabase.bestFlyPos.e
        );
        // Four label rows, 50 apart, run from y=600 down to y=450, with a colon column at x=360
        // and values at x=380. Each value must stay on the same y as its label.
        assets.saveData.statLabelFont.a(this.batch, "Fly Distance", 100, 600);
        assets.saveData.statLabelFont.a(this.batch, "Coins Collected", 100, 550);
        assets.saveData.statLabelFont.a(this.batch, "Birds Hits", 100, 500);
        assets.saveData.statLabelFont.a(this.batch, "Best Score", 100, 450);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 600);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 550);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 500);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 450);
        // US grouping turns, for example, 1234567 into "1,234,567". The rows show best distance,
        // best coins, best birds and high score, in that order.
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().bestDistanceInOneTime),
                        380,
                        600
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().bestCoinsInOneTime),
                        380,
                        550
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().bestBirdsInOneTime),
                        380,
                        500
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().highScore),
                        380,
                        450
                );
        // The TOTAL block repeats the same layout 250 lower, from y=350 down to y=200, with
        // gamesPlayed in place of the high score.
        assets.saveData.fontGreen42Bold.a(
                this.batch,
                "TOTAL",
                assets.itemDatabase.totalPos.d + this.camera.a.a,
                assets.itemDatabase.totalPos.e
        );
        assets.saveData.statLabelFont.a(this.batch, "Fly Distance", 100, 350);
        assets.saveData.statLabelFont.a(this.batch, "Coins Collected", 100, 300);
        assets.saveData.statLabelFont.a(this.batch, "Birds Hits", 100, 250);
        assets.saveData.statLabelFont.a(this.batch, "Games Played", 100, 200);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 350);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 300);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 250);
        assets.saveData.statLabelFont.a(this.batch, ":", 360, 200);
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().distanceLifetime),
                        380,
                        350
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().coinsLifetime),
                        380,
                        300
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().birdsLifetime),
                        380,
                        250
                );
        assets.saveData.statValueFont
                .a(
                        this.batch,
                        NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().gamesPlayed),
                        380,
                        200
                );
        // Here the back button and its label are drawn last, after all the text, while
        // AchievementScreen draws them before its rows.
        this.batch.a(this.backButton.texture, this.backButton.position.d, this.backButton.position.e);
        assets.saveData.buttonFont.a(
                this.batch,
                "BACK",
                assets.itemDatabase.backButtonX(this.camera.a.a),
                assets.itemDatabase.backButtonPos.e
        );
        this.batch.c();
    }

    @Override
    public void c() {

    }

    @Override
    public void b() {
        h.d.a((s)null);
        h.d.a(false);
    }

    // 4 and 67: back and delete keys
    @Override
    public boolean a(int keycode) {
        // Goes to the menu without the click sound that a tap on the back button plays.
        if(keycode == 4 || keycode == 67) {
            this.game.showMenu();
        }
        return false;
    }

    @Override
    public void d() {
    }

    @Override
    public boolean a(int screenX, int screenY) {
        this.touchPoint.a = (float) screenX;
        this.touchPoint.b = (float) screenY;
        // Only the back button is hit-tested; any other tap is ignored, and false is returned
        // either way.
        this.camera.a(this.touchPoint);
        if (this.backButton.contains(this.touchPoint.a, this.touchPoint.b)) {
            AudioHelper.playIfSoundOn(assets.clickSound);
            this.game.showMenu();
        }
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }
}
