/*
 * Builds the store screen's item sprites and buy areas, and answers level-based questions through
 * static methods that read the GameData singleton. The constructor creates six MovingSprite
 * objects per upgrade kind and places every sprite of a kind with the same reset pair. It then
 * derives five i objects from the first sprite of each kind. The static methods need no instance.
 * The isMaxed checks and price lookups map a stored level to a boolean or a cost, and
 * applyUpgradeValues copies level-dependent numbers into the static value fields of the five
 * button classes.
 */
package com.velbefen.wingless.store;

import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;
import com.badlogic.gdx.math.i;

public final class StoreItems
{
    StoreAssets assets;

    /**
     * Six sprites per upgrade kind, suffixed 00 to 05. That suffix range matches the six level
     * values 0 to 5 handled by each switch in applyUpgradeValues.
     */
    public MovingSprite speedItem00;
    public MovingSprite speedItem01;
    public MovingSprite speedItem02;
    public MovingSprite speedItem03;
    public MovingSprite speedItem04;
    public MovingSprite speedItem05;

    public MovingSprite magnetItem00;
    public MovingSprite magnetItem01;
    public MovingSprite magnetItem02;
    public MovingSprite magnetItem03;
    public MovingSprite magnetItem04;
    public MovingSprite magnetItem05;

    public MovingSprite iceItem00;
    public MovingSprite iceItem01;
    public MovingSprite iceItem02;
    public MovingSprite iceItem03;
    public MovingSprite iceItem04;
    public MovingSprite iceItem05;

    public MovingSprite shootItem00;
    public MovingSprite shootItem01;
    public MovingSprite shootItem02;
    public MovingSprite shootItem03;
    public MovingSprite shootItem04;
    public MovingSprite shootItem05;

    public MovingSprite doubleCoinItem00;
    public MovingSprite doubleCoinItem01;
    public MovingSprite doubleCoinItem02;
    public MovingSprite doubleCoinItem03;
    public MovingSprite doubleCoinItem04;
    public MovingSprite doubleCoinItem05;

    /**
     * Built once in the constructor from values read off the matching 00 sprite's position at that
     * moment.
     */
    public i speedBounds;
    public i magnetBounds;
    public i iceBounds;
    public i shootBounds;
    public i doubleCoinBounds;

    public StoreItems(StoreAssets assets)
    {
        this.assets = assets;

        // The six paths of a kind differ only in the two-digit suffix. Adding a level therefore
        // means adding a field, a path here and a reset call below with that kind's pair.
        speedItem00 = new MovingSprite("storeScreen/items/speed/speedItem00.png");
        speedItem01 = new MovingSprite("storeScreen/items/speed/speedItem01.png");
        speedItem02 = new MovingSprite("storeScreen/items/speed/speedItem02.png");
        speedItem03 = new MovingSprite("storeScreen/items/speed/speedItem03.png");
        speedItem04 = new MovingSprite("storeScreen/items/speed/speedItem04.png");
        speedItem05 = new MovingSprite("storeScreen/items/speed/speedItem05.png");

        magnetItem00 = new MovingSprite("storeScreen/items/magnet/magnetItem00.png");
        magnetItem01 = new MovingSprite("storeScreen/items/magnet/magnetItem01.png");
        magnetItem02 = new MovingSprite("storeScreen/items/magnet/magnetItem02.png");
        magnetItem03 = new MovingSprite("storeScreen/items/magnet/magnetItem03.png");
        magnetItem04 = new MovingSprite("storeScreen/items/magnet/magnetItem04.png");
        magnetItem05 = new MovingSprite("storeScreen/items/magnet/magnetItem05.png");

        iceItem00 = new MovingSprite("storeScreen/items/ice/iceItem00.png");
        iceItem01 = new MovingSprite("storeScreen/items/ice/iceItem01.png");
        iceItem02 = new MovingSprite("storeScreen/items/ice/iceItem02.png");
        iceItem03 = new MovingSprite("storeScreen/items/ice/iceItem03.png");
        iceItem04 = new MovingSprite("storeScreen/items/ice/iceItem04.png");
        iceItem05 = new MovingSprite("storeScreen/items/ice/iceItem05.png");

        shootItem00 = new MovingSprite("storeScreen/items/shoot/shootItem00.png");
        shootItem01 = new MovingSprite("storeScreen/items/shoot/shootItem01.png");
        shootItem02 = new MovingSprite("storeScreen/items/shoot/shootItem02.png");
        shootItem03 = new MovingSprite("storeScreen/items/shoot/shootItem03.png");
        shootItem04 = new MovingSprite("storeScreen/items/shoot/shootItem04.png");
        shootItem05 = new MovingSprite("storeScreen/items/shoot/shootItem05.png");

        doubleCoinItem00 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem00.png");
        doubleCoinItem01 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem01.png");
        doubleCoinItem02 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem02.png");
        doubleCoinItem03 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem03.png");
        doubleCoinItem04 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem04.png");
        doubleCoinItem05 = new MovingSprite("storeScreen/items/doubleCoin/doubleCoinItem05.png");

        // Every sprite of a kind gets the same reset pair. This gives two columns, with first
        // argument 80 or 700, and three rows, with second argument 480, 380 and 280, each 100
        // apart. Double coin is alone in the third row.
        speedItem00.reset(80, 480);
        speedItem01.reset(80, 480);
        speedItem02.reset(80, 480);
        speedItem03.reset(80, 480);
        speedItem04.reset(80, 480);
        speedItem05.reset(80, 480);

        magnetItem00.reset(700, 480);
        magnetItem01.reset(700, 480);
        magnetItem02.reset(700, 480);
        magnetItem03.reset(700, 480);
        magnetItem04.reset(700, 480);
        magnetItem05.reset(700, 480);

        iceItem00.reset(80, 380);
        iceItem01.reset(80, 380);
        iceItem02.reset(80, 380);
        iceItem03.reset(80, 380);
        iceItem04.reset(80, 380);
        iceItem05.reset(80, 380);

        shootItem00.reset(700, 380);
        shootItem01.reset(700, 380);
        shootItem02.reset(700, 380);
        shootItem03.reset(700, 380);
        shootItem04.reset(700, 380);
        shootItem05.reset(700, 380);

        doubleCoinItem00.reset(80, 280);
        doubleCoinItem01.reset(80, 280);
        doubleCoinItem02.reset(80, 280);
        doubleCoinItem03.reset(80, 280);
        doubleCoinItem04.reset(80, 280);
        doubleCoinItem05.reset(80, 280);

        // Buy areas sit 360 units to the right of each item row
        speedBounds = new i(speedItem00.position.d + 360, speedItem00.position.e, 140, 70);

        // Like speedBounds, each buy area takes its first two arguments from the 00 sprite only,
        // so changing the reset pair of any other level sprite does not move it. All five areas
        // share the fixed 140 and 70.
        magnetBounds = new i(magnetItem00.position.d + 360, magnetItem00.position.e, 140, 70);

        iceBounds = new i(iceItem00.position.d + 360, iceItem00.position.e, 140, 70);

        shootBounds = new i(shootItem00.position.d + 360, shootItem00.position.e, 140, 70);

        doubleCoinBounds = new i(doubleCoinItem00.position.d + 360, doubleCoinItem00.position.e,
                140, 70);
    }

    /**
     * Compares the stored level with 5 exactly and reads the singleton on every call. A level
     * above 5 returns false, and getSpeedPrice then also gives 0.
     */
    public static boolean isSpeedMaxed()
    {
        return GameData.getInstance().speedLevel == 5;
    }

    /**
     * Same exact test against 5, applied to the magnet level.
     */
    public static boolean isMagnetMaxed()
    {
        return GameData.getInstance().magnetLevel == 5;
    }

    /**
     * Same exact test against 5, applied to the ice level.
     */
    public static boolean isIceMaxed()
    {
        return GameData.getInstance().iceLevel == 5;
    }

    /**
     * Same exact test against 5, applied to the shoot level.
     */
    public static boolean isShootMaxed()
    {
        return GameData.getInstance().shootLevel == 5;
    }

    /**
     * Same exact test against 5, applied to the double coin level.
     */
    public static boolean isDoubleCoinMaxed()
    {
        return GameData.getInstance().doubleCoinLevel == 5;
    }

    // Price of the next upgrade level; 0 when no further level exists
    public static float getSpeedPrice()
    {
        // Maps the current level to a fixed price: 0 gives 250, 1 gives 1000, 2 gives 5000, 3
        // gives 20000 and 4 gives 100000, so buying all five levels from 0 costs 126250. Level 5,
        // negative levels and anything above 5 fall to the default and keep 0. A 0 result alone
        // therefore cannot tell a maxed level from a negative one.
        float price = 0;

        switch (GameData.getInstance().speedLevel)
        {
            case 0:
                price = 250;
                break;

            case 1:
                price = 1000;
                break;

            case 2:
                price = 5000;
                break;

            case 3:
                price = 20000;
                break;

            case 4:
                price = 100000;
                break;

            default:
                break;
        }

        return price;
    }

    public static float getMagnetPrice()
    {
        // Repeats the speed table rather than sharing it, so a price change must be made in each
        // of the five methods; at level 2 this returns 5000.
        float price = 0;

        switch (GameData.getInstance().magnetLevel)
        {
            case 0:
                price = 250;
                break;

            case 1:
                price = 1000;
                break;

            case 2:
                price = 5000;
                break;

            case 3:
                price = 20000;
                break;

            case 4:
                price = 100000;
                break;

            default:
                break;
        }

        return price;
    }

    public static float getIcePrice()
    {
        // Same five-step table, keyed on the ice level; level 5 or any value outside 0 to 4
        // returns 0.
        float price = 0;

        switch (GameData.getInstance().iceLevel)
        {
            case 0:
                price = 250;
                break;

            case 1:
                price = 1000;
                break;

            case 2:
                price = 5000;
                break;

            case 3:
                price = 20000;
                break;

            case 4:
                price = 100000;
                break;

            default:
                break;
        }

        return price;
    }

    public static float getShootPrice()
    {
        // Same five-step table, keyed on the shoot level; level 4 returns 100000.
        float price = 0;

        switch (GameData.getInstance().shootLevel)
        {
            case 0:
                price = 250;
                break;

            case 1:
                price = 1000;
                break;

            case 2:
                price = 5000;
                break;

            case 3:
                price = 20000;
                break;

            case 4:
                price = 100000;
                break;

            default:
                break;
        }

        return price;
    }

    public static float getDoubleCoinPrice()
    {
        // Same five-step table, keyed on the double coin level; level 0 returns 250.
        float price = 0;

        switch (GameData.getInstance().doubleCoinLevel)
        {
            case 0:
                price = 250;
                break;

            case 1:
                price = 1000;
                break;

            case 2:
                price = 5000;
                break;

            case 3:
                price = 20000;
                break;

            case 4:
                price = 100000;
                break;

            default:
                break;
        }

        return price;
    }

    // Sets the shared effect values from the stored upgrade levels
    public static void applyUpgradeValues()
    {
        // Stored level 0 gives 2000 and each level adds 400, so level 3 gives 3200 and level 5
        // gives 4000. A level outside 0 to 5 hits the empty default and leaves the static as it
        // was. That is Java's initial 0 if no earlier call has set it.
        switch (GameData.getInstance().speedLevel)
        {
            case 0:
                DoubleCoinUpgradeButton.doubleCoinValue = 2000;
                break;
            case 1:
                DoubleCoinUpgradeButton.doubleCoinValue = 2400;
                break;
            case 2:
                DoubleCoinUpgradeButton.doubleCoinValue = 2800;
                break;
            case 3:
                DoubleCoinUpgradeButton.doubleCoinValue = 3200;
                break;
            case 4:
                DoubleCoinUpgradeButton.doubleCoinValue = 3600;
                break;
            case 5:
                DoubleCoinUpgradeButton.doubleCoinValue = 4000;
                break;
            default:
                break;
        }

        // The result here is 8 plus the level read, so level 0 gives 8 and level 5 gives 13.
        // Out-of-range levels leave the value untouched.
        switch (GameData.getInstance().magnetLevel)
        {
            case 0:
                SpeedUpgradeButton.speedValue = 8;
                break;
            case 1:
                SpeedUpgradeButton.speedValue = 9;
                break;
            case 2:
                SpeedUpgradeButton.speedValue = 10;
                break;
            case 3:
                SpeedUpgradeButton.speedValue = 11;
                break;
            case 4:
                SpeedUpgradeButton.speedValue = 12;
                break;
            case 5:
                SpeedUpgradeButton.speedValue = 13;
                break;
            default:
                break;
        }

        // 4 plus the level read: level 2 gives 6 and level 5 gives 9.
        switch (GameData.getInstance().iceLevel)
        {
            case 0:
                MagnetUpgradeButton.magnetValue = 4;
                break;
            case 1:
                MagnetUpgradeButton.magnetValue = 5;
                break;
            case 2:
                MagnetUpgradeButton.magnetValue = 6;
                break;
            case 3:
                MagnetUpgradeButton.magnetValue = 7;
                break;
            case 4:
                MagnetUpgradeButton.magnetValue = 8;
                break;
            case 5:
                MagnetUpgradeButton.magnetValue = 9;
                break;
            default:
                break;
        }

        // Same 4-plus-level table as the previous switch, written into a different static field;
        // level 4 gives 8.
        switch (GameData.getInstance().shootLevel)
        {
            case 0:
                IceUpgradeButton.iceValue = 4;
                break;
            case 1:
                IceUpgradeButton.iceValue = 5;
                break;
            case 2:
                IceUpgradeButton.iceValue = 6;
                break;
            case 3:
                IceUpgradeButton.iceValue = 7;
                break;
            case 4:
                IceUpgradeButton.iceValue = 8;
                break;
            case 5:
                IceUpgradeButton.iceValue = 9;
                break;
            default:
                break;
        }

        // 6 plus the level read, from 6 at level 0 to 11 at level 5. The levels are read only when
        // this method runs, so a level changed afterwards reaches these statics only on the next
        // call.
        switch (GameData.getInstance().doubleCoinLevel)
        {
            case 0:
                ShootUpgradeButton.shootValue = 6;
                break;
            case 1:
                ShootUpgradeButton.shootValue = 7;
                break;
            case 2:
                ShootUpgradeButton.shootValue = 8;
                break;
            case 3:
                ShootUpgradeButton.shootValue = 9;
                break;
            case 4:
                ShootUpgradeButton.shootValue = 10;
                break;
            case 5:
                ShootUpgradeButton.shootValue = 11;
                break;
            default:
                break;
        }
    }
}
