/*
 * Shows the achievement list and lets the player collect the coin reward of any achievement that
 * is ready. Each frame, the render method walks a fixed list of achievements, reads each one's
 * state from the GameData singleton and hands that row's three sprites to drawRow, which picks
 * what to draw from the state. The touch handler hit-tests the same sprites in a matching else-if
 * chain; a tap on a ready row moves its state from 1 to 2 and grants the reward through
 * CoinWallet. Each reward amount is written twice, once as the drawn number and once as the coin
 * grant, so the two must change together. The back button and keys 4 and 67 return to the menu
 * through WinglessGame.showMenu.
 */
package com.velbefen.wingless.screens;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.CoinWallet;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Keeps no achievement state of its own: every state is read from GameData on each render and each
 * touch, so a state changed elsewhere shows on the next frame without any refresh call.
 */
public final class AchievementScreen implements o, s {
    /**
     * Each achievement uses three sprites, grouped by goal and threshold in the name. The Panel
     * sprite is drawn for an unreached row and anchors the label and reward text in every state.
     * The Claimable sprite is the tap target and the place the ready animation is drawn. The
     * Claimed sprite is drawn once the reward has been paid.
     */
    public MovingSprite scoreOne100000Panel;
    public MovingSprite flyTotal1000000Claimable;
    public MovingSprite backButton;

    /**
     * Running time handed to frameAnimation, so every row in state 1 shows the same frame at once;
     * the constructor sets it to zero and render only ever adds to it.
     */
    private float animTime;
    public MovingSprite coinsTotal5000Claimable;
    public MovingSprite coinsTotal1000Panel;
    public MovingSprite flyOne10000Panel;
    public MovingSprite flyTotal100000Claimed;
    public MovingSprite flyOne10000Claimable;
    public MovingSprite flyTotal10000Claimable;
    public MovingSprite flyTotal1000000Claimed;

    public MovingSprite flyOne10000Claimed;

    public MovingSprite flyTotal1000000Panel;

    public r decorTextureF;
    public r decorTextureE;

    
    public MovingSprite coinsTotal1000Claimable;
    public MovingSprite scoreOne100000Claimable;
    public MovingSprite scoreOne1000000Claimable;
    /**
     * Drawn at (0, 0) before anything else in each frame.
     */
    public r background;
    /**
     * Reused for every touch instead of being allocated per event.
     */
    private k touchPoint;
    /**
     * Taken from the game in the constructor rather than created here, so this screen draws
     * through the same batch object as WinglessGame.
     */
    private j batch;
    private WinglessGame game;

    private l camera;
    private StoreAssets assets;
    public MovingSprite coinsOne5000Claimed;

    public MovingSprite birdsOne20Claimed;
    public MovingSprite birdsOne1000Claimed;
    public MovingSprite birdsTotal1000Panel;

    public MovingSprite birdsOne100Claimable;
    public MovingSprite birdsTotal1000Claimable;
    public MovingSprite birdsTotal50000Panel;

    public MovingSprite bonusOne10Panel;
    public MovingSprite bonusOne30Panel;
    public MovingSprite bonusOne30Claimable;
    public MovingSprite bonusOne100Panel;

    public MovingSprite scoreOne100000Claimed;
    public MovingSprite scoreOne1000000Panel;
    public MovingSprite scoreOne1000000Claimed;
    public MovingSprite scoreOne50000000Panel;

    public r overlayTexture;
    public r decorTextureD;
    /**
     * Supplies the image drawn for every row in state 1, chosen by the current animTime.
     */
    public a frameAnimation;
    public com.badlogic.gdx.utils.a_2 frameRegions;
    public com.badlogic.gdx.utils.a_2 extraFrameRegions;

    public MovingSprite flyOne3000Panel;
    public MovingSprite flyOne3000Claimable;
    public MovingSprite flyOne3000Claimed;
    public MovingSprite flyOne50000Panel;
    public MovingSprite flyOne50000Claimable;
    public MovingSprite flyTotal100000Claimable;
    public MovingSprite coinsOne100Panel;
    public MovingSprite coinsOne100Claimed;
    public MovingSprite coinsOne1000Panel;
    public MovingSprite birdsTotal500Claimable;
    public MovingSprite birdsTotal500Claimed;
    public MovingSprite birdsOne1000Panel;

    public MovingSprite coinsOne5000Claimable;
    public MovingSprite flyTotal100000Panel;
    public MovingSprite flyTotal10000Claimed;
    public MovingSprite flyOne50000Claimed;
    public MovingSprite scoreOne50000000Claimed;
    public MovingSprite coinsTotal5000Claimed;
    public MovingSprite coinsTotal5000Panel;
    public MovingSprite coinsOne5000Panel;
    public MovingSprite coinsTotal50000Panel;
    public MovingSprite coinsTotal50000Claimable;
    public MovingSprite coinsTotal50000Claimed;
    public MovingSprite coinsOne1000Claimable;
    public MovingSprite coinsOne1000Claimed;

    public MovingSprite coinsTotal1000Claimed;
    public MovingSprite birdsOne20Claimable;

    public MovingSprite coinsOne100Claimable;
    public MovingSprite birdsOne100Claimed;
    public MovingSprite birdsOne1000Claimable;
    public MovingSprite birdsTotal500Panel;

    public MovingSprite birdsTotal1000Claimed;
    public MovingSprite birdsTotal50000Claimable;
    public MovingSprite birdsTotal50000Claimed;

    public MovingSprite bonusOne10Claimable;
    public MovingSprite bonusOne10Claimed;
    public MovingSprite bonusOne30Claimed;
    public MovingSprite bonusOne100Claimable;
    public MovingSprite bonusOne100Claimed;

    public MovingSprite scoreOne50000000Claimable;
    public MovingSprite flyTotal10000Panel;
    public MovingSprite birdsOne100Panel;
    public MovingSprite birdsOne20Panel;

    @Override
    public boolean f() {
        return false;
    }

    /**
     * Copies batch and assets from the game at construction time. The game must have set both
     * before this screen is built: a null copied here stays null, and the first render or touch
     * then fails on it. Only the camera is created by the screen itself.
     */
    public AchievementScreen(WinglessGame game) {
        this.animTime = 0.0f;
        this.touchPoint = new k();
        this.game = game;
        this.batch = game.batch;
        this.assets = game.assets;
        this.camera = new l();
        this.camera.b();
    }

    @Override
    public void a() {
        h.d.a(this);
        h.d.a(true);
    }

    @Override
    public boolean e() {
        return false;
    }

    // state 0: not reached yet, 1: reward ready to claim, 2: reward claimed
    private void drawRow(MovingSprite panel, MovingSprite claimable, MovingSprite claimed, int state, String label,
            int score) {
        // A state outside 0, 1 and 2 matches no case, so that row draws nothing at all, not even
        // its label.
        switch (state) {
            case 0:
                // The label is drawn at the panel origin offset by (50, 26) and the reward at
                // (450, 26). These offsets are taken from the panel in every state, so the text
                // only lines up with the state 1 and state 2 images while those sprites share the
                // panel's position.
                this.batch.a(panel.texture, panel.position.d, panel.position.e);
                this.assets.saveData.achievementFont.a(this.batch, label, panel.position.d + 50, panel.position.e + 26);
                // The reward is formatted with US digit grouping, so 10000 is drawn as "10,000"
                // and 500 as "500".
                assets.saveData.rewardFont
                        .a(this.batch, NumberFormat.getNumberInstance(Locale.US).format(score),
                                panel.position.d + 450, panel.position.e + 26);
                break;
            case 1:
                // Instead of the panel texture, the current frame of frameAnimation is drawn at
                // the claimable sprite's position. Because all ready rows read the same animTime,
                // they animate in step.
                this.batch.a(this.frameAnimation.b(this.animTime), claimable.position.d, claimable.position.e);
                this.assets.saveData.achievementFont.a(this.batch, label, panel.position.d + 50, panel.position.e + 26);
                assets.saveData.rewardFont
                        .a(this.batch, NumberFormat.getNumberInstance(Locale.US).format(score),
                                panel.position.d + 450, panel.position.e + 26);
                break;
            case 2:
                // Once claimed, a row shows only its label. The reward number is no longer drawn
                // because it has already been paid.
                this.batch.a(claimed.texture, claimed.position.d, claimed.position.e);
                this.assets.saveData.achievementFont.a(this.batch, label, panel.position.d + 50, panel.position.e + 26);
                break;
        }
    }

    @Override
    public void a(float delta) {
        this.animTime += h.b.c();
        // Draws in a fixed order: the background, then the back button and its label, then one row
        // per achievement in list order, and finally batch.c() at the end of the method.
        this.batch.a(this.camera.f);
        this.batch.a();
        this.batch.a(this.background, 0.0f, 0.0f);
        this.batch.a(this.backButton.texture, this.backButton.position.d, this.backButton.position.e);
        // The BACK label's x comes from itemDatabase.backButtonX given camera.a.a, and its y from
        // backButtonPos.e. Neither is taken from the backButton sprite, so moving the sprite does
        // not move its label.
        this.assets.saveData.buttonFont.a(
                this.batch, "BACK", this.assets.itemDatabase
                        .backButtonX(this.camera.a.a),
                this.assets.itemDatabase.backButtonPos.e);

        // Fly rows come first: three single-flight distance goals and then three lifetime totals.
        // Each trio pays 500, 2000 and 10000, and the touch handler grants the same amounts, which
        // must stay equal to these.
        drawRow(this.flyOne3000Panel, this.flyOne3000Claimable, this.flyOne3000Claimed,
                GameData.getInstance().flyOne3000State.intValue(),
                "Fly 3,000m in one fly", 500);

        drawRow(this.flyOne10000Panel, this.flyOne10000Claimable, this.flyOne10000Claimed,
                GameData.getInstance().flyOne10000State.intValue(),
                "Fly 10,000m in one fly", 2000);

        drawRow(this.flyOne50000Panel, this.flyOne50000Claimable, this.flyOne50000Claimed,
                GameData.getInstance().flyOne50000State.intValue(),
                "Fly 50,000m in one fly", 10000);

        drawRow(this.flyTotal10000Panel, this.flyTotal10000Claimable, this.flyTotal10000Claimed,
                GameData.getInstance().flyTotal10000State.intValue(),
                "Fly 10,000m total", 500);

        drawRow(this.flyTotal100000Panel, this.flyTotal100000Claimable, this.flyTotal100000Claimed,
                GameData.getInstance().flyTotal100000State.intValue(),
                "Fly 100,000m total", 2000);

        drawRow(this.flyTotal1000000Panel, this.flyTotal1000000Claimable, this.flyTotal1000000Claimed,
                GameData.getInstance().flyTotal1000000State.intValue(),
                "Fly 1,000,000m total", 10000);

        // Coin rows follow the same pattern and the same three reward tiers: per-flight goals
        // first, then totals.
        drawRow(this.coinsOne100Panel, this.coinsOne100Claimable, this.coinsOne100Claimed,
                GameData.getInstance().coinsOne100State.intValue(),
                "Collect 100 coins in one fly", 500);

        drawRow(this.coinsOne1000Panel, this.coinsOne1000Claimable, this.coinsOne1000Claimed,
                GameData.getInstance().coinsOne1000State.intValue(),
                "Collect 1,000 coins in one fly", 2000);

        drawRow(this.coinsOne5000Panel, this.coinsOne5000Claimable, this.coinsOne5000Claimed,
                GameData.getInstance().coinsOne5000State.intValue(),
                "Collect 5,000 coins in one fly", 10000);

        drawRow(this.coinsTotal1000Panel, this.coinsTotal1000Claimable, this.coinsTotal1000Claimed,
                GameData.getInstance().coinsTotal1000State.intValue(),
                "Collect 1,000 coins total", 500);

        drawRow(this.coinsTotal5000Panel, this.coinsTotal5000Claimable, this.coinsTotal5000Claimed,
                GameData.getInstance().coinsTotal5000State.intValue(),
                "Collect 5,000 coins total", 2000);

        drawRow(this.coinsTotal50000Panel, this.coinsTotal50000Claimable, this.coinsTotal50000Claimed,
                GameData.getInstance().coinsTotal50000State.intValue(),
                "Collect 50,000 coins total", 10000);

        // Bird rows are next. Label strings are literals and are not derived from the threshold in
        // the field or state name, so changing a goal means editing the label, the GameData state
        // and the sprites separately.
        drawRow(this.birdsOne20Panel, this.birdsOne20Claimable, this.birdsOne20Claimed,
                GameData.getInstance().birdsOne20State.intValue(),
                "Kill 20 birds in one time", 500);

        drawRow(this.birdsOne100Panel, this.birdsOne100Claimable, this.birdsOne100Claimed,
                GameData.getInstance().birdsOne100State.intValue(),
                "Kill 100 birds in one time", 2000);

        drawRow(this.birdsOne1000Panel, this.birdsOne1000Claimable, this.birdsOne1000Claimed,
                GameData.getInstance().birdsOne1000State.intValue(),
                "Kill 1,000 birds in one time", 10000);

        drawRow(this.birdsTotal500Panel, this.birdsTotal500Claimable, this.birdsTotal500Claimed,
                GameData.getInstance().birdsTotal500State.intValue(),
                "Kill 500 birds total", 500);

        drawRow(this.birdsTotal1000Panel, this.birdsTotal1000Claimable, this.birdsTotal1000Claimed,
                GameData.getInstance().birdsTotal1000State.intValue(),
                "Kill 10,000 birds total", 2000);

        drawRow(this.birdsTotal50000Panel, this.birdsTotal50000Claimable, this.birdsTotal50000Claimed,
                GameData.getInstance().birdsTotal50000State.intValue(),
                "Kill 50,000 birds total", 10000);

        // Bonus rows have only the per-flight trio, with no lifetime totals.
        drawRow(this.bonusOne10Panel, this.bonusOne10Claimable, this.bonusOne10Claimed,
                GameData.getInstance().bonusOne10State.intValue(),
                "Collect 10 bonuses in one time", 500);

        drawRow(this.bonusOne30Panel, this.bonusOne30Claimable, this.bonusOne30Claimed,
                GameData.getInstance().bonusOne30State.intValue(),
                "Collect 30 bonuses in one time", 2000);

        drawRow(this.bonusOne100Panel, this.bonusOne100Claimable, this.bonusOne100Claimed,
                GameData.getInstance().bonusOne100State.intValue(),
                "Collect 100 bonuses in one time", 10000);

        // Score rows close the list. As in every row, the reward literal here must match the
        // CoinWallet.addCoins amount in the matching touch branch.
        drawRow(this.scoreOne100000Panel, this.scoreOne100000Claimable, this.scoreOne100000Claimed,
                GameData.getInstance().scoreOne100000State.intValue(),
                "Score 100,000 points", 500);

        drawRow(this.scoreOne1000000Panel, this.scoreOne1000000Claimable, this.scoreOne1000000Claimed,
                GameData.getInstance().scoreOne1000000State.intValue(),
                "Score 1,000,000 points", 2000);

        drawRow(this.scoreOne50000000Panel, this.scoreOne50000000Claimable, this.scoreOne50000000Claimed,
                GameData.getInstance().scoreOne50000000State.intValue(),
                "Score 50,000,000 points", 10000);

        // Pairs with batch.a() at the start of this method and closes the drawing pass.
        this.batch.c();
    }

    @Override
    public void c() {
    }

    @Override
    public void b() {
        // Mirrors a(), passing null and false where a() passes this and true.
        h.d.a(null);
        h.d.a(false);
    }

    // 4 and 67: back and delete keys
    @Override
    public boolean a(int keycode) {
        // Either key goes straight to the menu, with no click sound, unlike a tap on the back
        // button; false is returned whether or not the key matched.
        if (keycode == 4 || keycode == 67) {
            this.game.showMenu();
        }
        return false;
    }

    @Override
    public void d() {
    }

    @Override
    public boolean a(int screenX, int screenY) {
        // The raw screen coordinates go into touchPoint, which is then passed to camera.a. Every
        // hit test below uses whatever values that call leaves in touchPoint.
        this.touchPoint.a = screenX;
        this.touchPoint.b = screenY;
        this.camera.a(this.touchPoint);
        // The back button is tested first, so a tap that overlaps it never claims a reward. After
        // that the else-if chain stops at the first match, so one tap settles at most one
        // achievement. A claim needs both a hit on the row's claimable sprite and state 1; taps on
        // rows in state 0 or 2 fall through and do nothing.
        if (this.backButton.contains(this.touchPoint.a, this.touchPoint.b)) {
            AudioHelper.playIfSoundOn(this.assets.clickSound);
            this.game.showMenu();
        } else if (this.flyOne3000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyOne3000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            // The state is set to 2 before the coins are added, and only state 1 passes the check
            // above, so a repeated tap cannot pay twice. For example, a ready 3,000m row pays 500
            // on the first tap and is drawn as claimed from the next frame on.
            GameData.getInstance().setFlyOne3000State(2);
            CoinWallet.addCoins(500);
        } else if (this.flyOne10000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyOne10000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setFlyOne10000State(2);
            // Every branch repeats the same three steps with its own setter and amount. Adding an
            // achievement needs a branch here, a drawRow call in render and its three sprites, all
            // using the same reward amount.
            CoinWallet.addCoins(2000);
        } else if (this.flyOne50000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyOne50000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setFlyOne50000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.flyTotal10000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyTotal10000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setFlyTotal10000State(2);
            CoinWallet.addCoins(500);
        } else if (this.flyTotal100000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyTotal100000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setFlyTotal100000State(2);
            CoinWallet.addCoins(2000);
        } else if (this.flyTotal1000000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().flyTotal1000000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setFlyTotal1000000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.coinsOne100Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsOne100State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsOne100State(2);
            // Coin branches pay in the same 500, 2000 and 10000 tiers as the coin rows drawn in
            // render.
            CoinWallet.addCoins(500);
        } else if (this.coinsOne1000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsOne1000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsOne1000State(2);
            CoinWallet.addCoins(2000);
        } else if (this.coinsOne5000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsOne5000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsOne5000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.coinsTotal1000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsTotal1000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsTotal1000State(2);
            CoinWallet.addCoins(500);
        } else if (this.coinsTotal5000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsTotal5000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsTotal5000State(2);
            CoinWallet.addCoins(2000);
        } else if (this.coinsTotal50000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().coinsTotal50000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setCoinsTotal50000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.birdsOne20Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsOne20State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsOne20State(2);
            // Bird branches follow the same order and amounts as the bird rows drawn in render.
            CoinWallet.addCoins(500);
        } else if (this.birdsOne100Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsOne100State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsOne100State(2);
            CoinWallet.addCoins(2000);
        } else if (this.birdsOne1000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsOne1000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsOne1000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.birdsTotal500Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsTotal500State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsTotal500State(2);
            CoinWallet.addCoins(500);
        } else if (this.birdsTotal1000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsTotal1000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsTotal1000State(2);
            CoinWallet.addCoins(2000);
        } else if (this.birdsTotal50000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().birdsTotal50000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBirdsTotal50000State(2);
            CoinWallet.addCoins(10000);
        } else if (this.bonusOne10Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().bonusOne10State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBonusOne10State(2);
            // Bonus branches cover only the three per-flight goals, as in render.
            CoinWallet.addCoins(500);
        } else if (this.bonusOne30Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().bonusOne30State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBonusOne30State(2);
            CoinWallet.addCoins(2000);
        } else if (this.bonusOne100Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().bonusOne100State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setBonusOne100State(2);
            CoinWallet.addCoins(10000);
        } else if (this.scoreOne100000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().scoreOne100000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setScoreOne100000State(2);
            // Score branches close the chain. A tap on no listed sprite matches none of the
            // branches and changes nothing.
            CoinWallet.addCoins(500);
        } else if (this.scoreOne1000000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().scoreOne1000000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setScoreOne1000000State(2);
            CoinWallet.addCoins(2000);
        } else if (this.scoreOne50000000Claimable.contains(this.touchPoint.a, this.touchPoint.b)
                && GameData.getInstance().scoreOne50000000State.intValue() == 1) {
            AudioHelper.playIfSoundOn(this.assets.titleTexture);
            GameData.getInstance().setScoreOne50000000State(2);
            CoinWallet.addCoins(10000);
        }
        // Returns false even after a reward is claimed or the back button is tapped.
        return false;
    }
}
