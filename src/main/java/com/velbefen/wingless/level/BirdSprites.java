/*
 * Builds per-colour Arrays from fixed PNG paths for eight colours in three states (normal,
 * freezed, shot), plus one shared iceBreaking Array, then creates sixteen columns of twenty Drones
 * from them and stores the columns in game.viewport. pickColumn records a column number in
 * pickedColumns. hasPlayerCollision, strikeCubes and shatterCubes then scan only the landed Drones
 * of recorded columns for hitbox overlap with the player or a ship, changing Drone kind, ship
 * flags, sounds and game.stats.birdHits. freezeAll and stop walk every column, zeroing Drone
 * positions and the shared Drone.spawnAnchor.x. Every method after construction relies on the
 * columns that createIceCubes places in game.viewport.
 */
package com.velbefen.wingless.level;

import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.Ship;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * All state sits in public mutable fields, so other code can read or replace the frame Arrays,
 * pickedColumns and frozen directly. The frame Arrays built here go by reference into the Drones,
 * so eight colour sets serve all 320 Drones made in createIceCubes.
 */
public final class BirdSprites {

    public final int delayFrames = 12;
    public final int sizeLimit = 23;
    public final int spawnInterval = 16;
    /**
     * Each normal* Array holds six entries after construction, built from files 01 to 06 of that
     * colour's normal folder in that order. The same Array object is handed to the Drones of two
     * columns.
     */
    public Array normalBlue;
    public Array normalOrange;
    public Array normalGreen;
    public Array normalPurple;
    public Array normalLightGreen;
    public Array normalPink;
    public Array normalRed;
    public Array normalBrown;
    /**
     * Shared game object. The constructor replaces its viewport, and the scan methods read its
     * player, stats and sound fields, so those must be set before any scan runs.
     */
    public StoreAssets game;
    /**
     * Built with this before any frame Array is loaded; see the constructor.
     */
    public PatternSpawner spawner;
    /**
     * Boxed Boolean starting at false. Within this class only freezeAll changes it, always to
     * true, and stop does not reset it.
     */
    public Boolean frozen;
    /**
     * Raw List of Float column numbers added by pickColumn. The three collision scans cast it to
     * List<Float> and unbox each entry, so a non-Float entry put there by other code fails with a
     * ClassCastException, and a null entry fails with a NullPointerException.
     */
    public List pickedColumns;
    /**
     * Six entries each, loaded from the freezed folders, whose file names use the normal_bird
     * prefix; asset renames must keep these literal paths in step.
     */
    public Array freezedBlue;
    public Array freezedOrange;
    public Array freezedGreen;
    public Array freezedPurple;
    public Array freezedLightGreen;
    public Array freezedPink;
    public Array freezedRed;
    public Array freezedBrown;
    /**
     * One Array object handed to all 320 Drones; there is no per-colour iceBreaking set.
     */
    public Array iceBreaking;
    /**
     * Twenty-six entries each, from files 01 to 26 of the colour's shot folder, against six for
     * the normal and freezed sets.
     */
    public Array shotBlue;
    public Array shotOrange;
    public Array shotGreen;
    public Array shotPurple;
    public Array shotLightGreen;
    public Array shotPink;
    public Array shotRed;
    public Array shotBrown;
    public float cameraX;
    public float delta;

    /**
     * Order matters: the load methods fill the frame Arrays before createIceCubes reads them.
     * Because pickedColumns starts empty, each scan returns false or does nothing until pickColumn
     * runs.
     */
    public BirdSprites(StoreAssets game) {
        this.game = game;
        // PatternSpawner receives this while every frame Array is still null and game.viewport has
        // not yet been replaced. Anything its constructor reads from this or from game therefore
        // sees that earlier state.
        spawner = new PatternSpawner(this, game);
        frozen = false;
        pickedColumns = new ArrayList();

        // The four load calls each fill only their own fields, so their order among themselves can
        // change without effect.
        loadNormalBirds();
        loadFreezedBirds();
        loadIceBreaking();
        loadShotBirds();

        // Must come after all four loads, because Drones are built from the normal, freezed,
        // iceBreaking and shot fields. Calling it first would hand each Drone null for all of
        // them.
        createIceCubes();
    }

    /**
     * Creates the eight normal* Arrays with six entries per colour, 48 in all.
     */
    private void loadNormalBirds() {
        String[] normalBlueTexturePath =
                {"gameScreen/birds/normal/blue/normal_bird_blue_01.png",
                        "gameScreen/birds/normal/blue/normal_bird_blue_02.png",
                        "gameScreen/birds/normal/blue/normal_bird_blue_03.png",
                        "gameScreen/birds/normal/blue/normal_bird_blue_04.png",
                        "gameScreen/birds/normal/blue/normal_bird_blue_05.png",
                        "gameScreen/birds/normal/blue/normal_bird_blue_06.png"};

        String[] normalOrangeTexturePath =
                {"gameScreen/birds/normal/orange/normal_bird_orange_01.png",
                        "gameScreen/birds/normal/orange/normal_bird_orange_02.png",
                        "gameScreen/birds/normal/orange/normal_bird_orange_03.png",
                        "gameScreen/birds/normal/orange/normal_bird_orange_04.png",
                        "gameScreen/birds/normal/orange/normal_bird_orange_05.png",
                        "gameScreen/birds/normal/orange/normal_bird_orange_06.png"};

        String[] normalGreenTexturePath =
                {"gameScreen/birds/normal/green/normal_bird_green_01.png",
                        "gameScreen/birds/normal/green/normal_bird_green_02.png",
                        "gameScreen/birds/normal/green/normal_bird_green_03.png",
                        "gameScreen/birds/normal/green/normal_bird_green_04.png",
                        "gameScreen/birds/normal/green/normal_bird_green_05.png",
                        "gameScreen/birds/normal/green/normal_bird_green_06.png"};

        String[] normalPurpleTexturePath =
                {"gameScreen/birds/normal/purple/normal_bird_purple_01.png",
                        "gameScreen/birds/normal/purple/normal_bird_purple_02.png",
                        "gameScreen/birds/normal/purple/normal_bird_purple_03.png",
                        "gameScreen/birds/normal/purple/normal_bird_purple_04.png",
                        "gameScreen/birds/normal/purple/normal_bird_purple_05.png",
                        "gameScreen/birds/normal/purple/normal_bird_purple_06.png"};

        String[] normalLightGreenTexturePath =
                {"gameScreen/birds/normal/lightGreen/normal_bird_light_green_01.png",
                        "gameScreen/birds/normal/lightGreen/normal_bird_light_green_02.png",
                        "gameScreen/birds/normal/lightGreen/normal_bird_light_green_03.png",
                        "gameScreen/birds/normal/lightGreen/normal_bird_light_green_04.png",
                        "gameScreen/birds/normal/lightGreen/normal_bird_light_green_05.png",
                        "gameScreen/birds/normal/lightGreen/normal_bird_light_green_06.png"};

        String[] normalPinkTexturePath =
                {"gameScreen/birds/normal/pink/normal_bird_pink_01.png",
                        "gameScreen/birds/normal/pink/normal_bird_pink_02.png",
                        "gameScreen/birds/normal/pink/normal_bird_pink_03.png",
                        "gameScreen/birds/normal/pink/normal_bird_pink_04.png",
                        "gameScreen/birds/normal/pink/normal_bird_pink_05.png",
                        "gameScreen/birds/normal/pink/normal_bird_pink_06.png"};

        String[] normalRedTexturePath =
                {"gameScreen/birds/normal/red/normal_bird_red_01.png",
                        "gameScreen/birds/normal/red/normal_bird_red_02.png",
                        "gameScreen/birds/normal/red/normal_bird_red_03.png",
                        "gameScreen/birds/normal/red/normal_bird_red_04.png",
                        "gameScreen/birds/normal/red/normal_bird_red_05.png",
                        "gameScreen/birds/normal/red/normal_bird_red_06.png"};

        String[] normalBrownTexturePath =
                {"gameScreen/birds/normal/brown/normal_bird_brown_01.png",
                        "gameScreen/birds/normal/brown/normal_bird_brown_02.png",
                        "gameScreen/birds/normal/brown/normal_bird_brown_03.png",
                        "gameScreen/birds/normal/brown/normal_bird_brown_04.png",
                        "gameScreen/birds/normal/brown/normal_bird_brown_05.png",
                        "gameScreen/birds/normal/brown/normal_bird_brown_06.png"};

        // Fresh Arrays are assigned before filling, so the loop appends to empty lists and each
        // ends with exactly six entries.
        normalBlue = new Array();
        normalOrange = new Array();
        normalGreen = new Array();
        normalPurple = new Array();
        normalLightGreen = new Array();
        normalPink = new Array();
        normalRed = new Array();
        normalBrown = new Array();

        // The bound 6 must match every path array's length. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a longer one has its extra paths ignored. Index
        // texture = 2 takes the _03 file of each colour, making it entry 2 of each Array.
        for (int texture = 0; texture < 6; texture++) {
            normalBlue.add(new r(Gdx.files.b(normalBlueTexturePath[texture])));
            normalOrange.add(new r(Gdx.files.b(normalOrangeTexturePath[texture])));
            normalGreen.add(new r(Gdx.files.b(normalGreenTexturePath[texture])));
            normalPurple.add(new r(Gdx.files.b(normalPurpleTexturePath[texture])));
            normalLightGreen.add(new r(Gdx.files.b(normalLightGreenTexturePath[texture])));
            normalPink.add(new r(Gdx.files.b(normalPinkTexturePath[texture])));
            normalRed.add(new r(Gdx.files.b(normalRedTexturePath[texture])));
            normalBrown.add(new r(Gdx.files.b(normalBrownTexturePath[texture])));
        }

    }

    /**
     * Same shape as loadNormalBirds but reading the freezed folders: eight Arrays of six entries,
     * 48 in all.
     */
    private void loadFreezedBirds() {
        String[] freezedBlueTexturePath =
                {"gameScreen/birds/freezed/blue/normal_bird_blue_01.png",
                        "gameScreen/birds/freezed/blue/normal_bird_blue_02.png",
                        "gameScreen/birds/freezed/blue/normal_bird_blue_03.png",
                        "gameScreen/birds/freezed/blue/normal_bird_blue_04.png",
                        "gameScreen/birds/freezed/blue/normal_bird_blue_05.png",
                        "gameScreen/birds/freezed/blue/normal_bird_blue_06.png"};

        String[] freezedOrangeTexturePath =
                {"gameScreen/birds/freezed/orange/normal_bird_orange_01.png",
                        "gameScreen/birds/freezed/orange/normal_bird_orange_02.png",
                        "gameScreen/birds/freezed/orange/normal_bird_orange_03.png",
                        "gameScreen/birds/freezed/orange/normal_bird_orange_04.png",
                        "gameScreen/birds/freezed/orange/normal_bird_orange_05.png",
                        "gameScreen/birds/freezed/orange/normal_bird_orange_06.png"};

        String[] freezedGreenTexturePath =
                {"gameScreen/birds/freezed/green/normal_bird_green_01.png",
                        "gameScreen/birds/freezed/green/normal_bird_green_02.png",
                        "gameScreen/birds/freezed/green/normal_bird_green_03.png",
                        "gameScreen/birds/freezed/green/normal_bird_green_04.png",
                        "gameScreen/birds/freezed/green/normal_bird_green_05.png",
                        "gameScreen/birds/freezed/green/normal_bird_green_06.png"};

        String[] freezedPurpleTexturePath =
                {"gameScreen/birds/freezed/purple/normal_bird_purple_01.png",
                        "gameScreen/birds/freezed/purple/normal_bird_purple_02.png",
                        "gameScreen/birds/freezed/purple/normal_bird_purple_03.png",
                        "gameScreen/birds/freezed/purple/normal_bird_purple_04.png",
                        "gameScreen/birds/freezed/purple/normal_bird_purple_05.png",
                        "gameScreen/birds/freezed/purple/normal_bird_purple_06.png"};

        String[] freezedLightGreenTexturePath =
                {"gameScreen/birds/freezed/lightGreen/normal_bird_light_green_01.png",
                        "gameScreen/birds/freezed/lightGreen/normal_bird_light_green_02.png",
                        "gameScreen/birds/freezed/lightGreen/normal_bird_light_green_03.png",
                        "gameScreen/birds/freezed/lightGreen/normal_bird_light_green_04.png",
                        "gameScreen/birds/freezed/lightGreen/normal_bird_light_green_05.png",
                        "gameScreen/birds/freezed/lightGreen/normal_bird_light_green_06.png"};

        String[] freezedPinkTexturePath =
                {"gameScreen/birds/freezed/pink/normal_bird_pink_01.png",
                        "gameScreen/birds/freezed/pink/normal_bird_pink_02.png",
                        "gameScreen/birds/freezed/pink/normal_bird_pink_03.png",
                        "gameScreen/birds/freezed/pink/normal_bird_pink_04.png",
                        "gameScreen/birds/freezed/pink/normal_bird_pink_05.png",
                        "gameScreen/birds/freezed/pink/normal_bird_pink_06.png"};

        String[] freezedRedTexturePath =
                {"gameScreen/birds/freezed/red/normal_bird_red_01.png",
                        "gameScreen/birds/freezed/red/normal_bird_red_02.png",
                        "gameScreen/birds/freezed/red/normal_bird_red_03.png",
                        "gameScreen/birds/freezed/red/normal_bird_red_04.png",
                        "gameScreen/birds/freezed/red/normal_bird_red_05.png",
                        "gameScreen/birds/freezed/red/normal_bird_red_06.png"};

        String[] freezedBrownTexturePath =
                {"gameScreen/birds/freezed/brown/normal_bird_brown_01.png",
                        "gameScreen/birds/freezed/brown/normal_bird_brown_02.png",
                        "gameScreen/birds/freezed/brown/normal_bird_brown_03.png",
                        "gameScreen/birds/freezed/brown/normal_bird_brown_04.png",
                        "gameScreen/birds/freezed/brown/normal_bird_brown_05.png",
                        "gameScreen/birds/freezed/brown/normal_bird_brown_06.png"};

        freezedBlue = new Array();
        freezedOrange = new Array();
        freezedGreen = new Array();
        freezedPurple = new Array();
        freezedLightGreen = new Array();
        freezedPink = new Array();
        freezedRed = new Array();
        freezedBrown = new Array();

        // Bound 6 again ties to each path array's length. Entry k of a freezed Array comes from
        // the file numbered k + 1, lining up with entry k of the same colour's normal Array.
        for (int texture = 0; texture < 6; texture++) {
            freezedBlue.add(new r(Gdx.files.b(freezedBlueTexturePath[texture])));
            freezedOrange.add(new r(Gdx.files.b(freezedOrangeTexturePath[texture])));
            freezedGreen.add(new r(Gdx.files.b(freezedGreenTexturePath[texture])));
            freezedPurple.add(new r(Gdx.files.b(freezedPurpleTexturePath[texture])));
            freezedLightGreen.add(new r(Gdx.files.b(freezedLightGreenTexturePath[texture])));
            freezedPink.add(new r(Gdx.files.b(freezedPinkTexturePath[texture])));
            freezedRed.add(new r(Gdx.files.b(freezedRedTexturePath[texture])));
            freezedBrown.add(new r(Gdx.files.b(freezedBrownTexturePath[texture])));
        }
    }

    /**
     * Loads the six-step iceBreaking sequence once; unlike the bird sets it has no colour
     * variants.
     */
    private void loadIceBreaking() {
        String[] iceBreakingTexturePaths
            = {"gameScreen/bonuses/iceBreaking/01.png",
               "gameScreen/bonuses/iceBreaking/02.png",
               "gameScreen/bonuses/iceBreaking/03.png",
               "gameScreen/bonuses/iceBreaking/04.png",
               "gameScreen/bonuses/iceBreaking/05.png",
               "gameScreen/bonuses/iceBreaking/06.png"};

        iceBreaking = new Array();

        // Entries stay in file order 01 to 06, so entry 0 comes from the first file.
        for (int texture = 0; texture < 6; texture++) {
            iceBreaking.add(new r(Gdx.files.b(iceBreakingTexturePaths[texture])));
        }
    }

    /**
     * Builds eight Arrays of 26 entries each, 208 in all. Together with the 48 normal, 48 freezed
     * and 6 iceBreaking entries, the constructor creates 310 objects through new r.
     */
    private void loadShotBirds() {
        String[] shotBlueTexturePath =
                {"gameScreen/birds/shot/blue/01.png",
                        "gameScreen/birds/shot/blue/02.png",
                        "gameScreen/birds/shot/blue/03.png",
                        "gameScreen/birds/shot/blue/04.png",
                        "gameScreen/birds/shot/blue/05.png",
                        "gameScreen/birds/shot/blue/06.png",
                        "gameScreen/birds/shot/blue/07.png",
                        "gameScreen/birds/shot/blue/08.png",
                        "gameScreen/birds/shot/blue/09.png",
                        "gameScreen/birds/shot/blue/10.png",
                        "gameScreen/birds/shot/blue/11.png",
                        "gameScreen/birds/shot/blue/12.png",
                        "gameScreen/birds/shot/blue/13.png",
                        "gameScreen/birds/shot/blue/14.png",
                        "gameScreen/birds/shot/blue/15.png",
                        "gameScreen/birds/shot/blue/16.png",
                        "gameScreen/birds/shot/blue/17.png",
                        "gameScreen/birds/shot/blue/18.png",
                        "gameScreen/birds/shot/blue/19.png",
                        "gameScreen/birds/shot/blue/20.png",
                        "gameScreen/birds/shot/blue/21.png",
                        "gameScreen/birds/shot/blue/22.png",
                        "gameScreen/birds/shot/blue/23.png",
                        "gameScreen/birds/shot/blue/24.png",
                        "gameScreen/birds/shot/blue/25.png",
                        "gameScreen/birds/shot/blue/26.png"};

        String[] shotOrangeTexturePath =
                {"gameScreen/birds/shot/orange/01.png",
                        "gameScreen/birds/shot/orange/02.png",
                        "gameScreen/birds/shot/orange/03.png",
                        "gameScreen/birds/shot/orange/04.png",
                        "gameScreen/birds/shot/orange/05.png",
                        "gameScreen/birds/shot/orange/06.png",
                        "gameScreen/birds/shot/orange/07.png",
                        "gameScreen/birds/shot/orange/08.png",
                        "gameScreen/birds/shot/orange/09.png",
                        "gameScreen/birds/shot/orange/10.png",
                        "gameScreen/birds/shot/orange/11.png",
                        "gameScreen/birds/shot/orange/12.png",
                        "gameScreen/birds/shot/orange/13.png",
                        "gameScreen/birds/shot/orange/14.png",
                        "gameScreen/birds/shot/orange/15.png",
                        "gameScreen/birds/shot/orange/16.png",
                        "gameScreen/birds/shot/orange/17.png",
                        "gameScreen/birds/shot/orange/18.png",
                        "gameScreen/birds/shot/orange/19.png",
                        "gameScreen/birds/shot/orange/20.png",
                        "gameScreen/birds/shot/orange/21.png",
                        "gameScreen/birds/shot/orange/22.png",
                        "gameScreen/birds/shot/orange/23.png",
                        "gameScreen/birds/shot/orange/24.png",
                        "gameScreen/birds/shot/orange/25.png",
                        "gameScreen/birds/shot/orange/26.png"};

        String[] shotGreenTexturePath =
                {"gameScreen/birds/shot/green/01.png",
                        "gameScreen/birds/shot/green/02.png",
                        "gameScreen/birds/shot/green/03.png",
                        "gameScreen/birds/shot/green/04.png",
                        "gameScreen/birds/shot/green/05.png",
                        "gameScreen/birds/shot/green/06.png",
                        "gameScreen/birds/shot/green/07.png",
                        "gameScreen/birds/shot/green/08.png",
                        "gameScreen/birds/shot/green/09.png",
                        "gameScreen/birds/shot/green/10.png",
                        "gameScreen/birds/shot/green/11.png",
                        "gameScreen/birds/shot/green/12.png",
                        "gameScreen/birds/shot/green/13.png",
                        "gameScreen/birds/shot/green/14.png",
                        "gameScreen/birds/shot/green/15.png",
                        "gameScreen/birds/shot/green/16.png",
                        "gameScreen/birds/shot/green/17.png",
                        "gameScreen/birds/shot/green/18.png",
                        "gameScreen/birds/shot/green/19.png",
                        "gameScreen/birds/shot/green/20.png",
                        "gameScreen/birds/shot/green/21.png",
                        "gameScreen/birds/shot/green/22.png",
                        "gameScreen/birds/shot/green/23.png",
                        "gameScreen/birds/shot/green/24.png",
                        "gameScreen/birds/shot/green/25.png",
                        "gameScreen/birds/shot/green/26.png"};

        String[] shotPurpleTexturePath =
                {"gameScreen/birds/shot/purple/01.png",
                        "gameScreen/birds/shot/purple/02.png",
                        "gameScreen/birds/shot/purple/03.png",
                        "gameScreen/birds/shot/purple/04.png",
                        "gameScreen/birds/shot/purple/05.png",
                        "gameScreen/birds/shot/purple/06.png",
                        "gameScreen/birds/shot/purple/07.png",
                        "gameScreen/birds/shot/purple/08.png",
                        "gameScreen/birds/shot/purple/09.png",
                        "gameScreen/birds/shot/purple/10.png",
                        "gameScreen/birds/shot/purple/11.png",
                        "gameScreen/birds/shot/purple/12.png",
                        "gameScreen/birds/shot/purple/13.png",
                        "gameScreen/birds/shot/purple/14.png",
                        "gameScreen/birds/shot/purple/15.png",
                        "gameScreen/birds/shot/purple/16.png",
                        "gameScreen/birds/shot/purple/17.png",
                        "gameScreen/birds/shot/purple/18.png",
                        "gameScreen/birds/shot/purple/19.png",
                        "gameScreen/birds/shot/purple/20.png",
                        "gameScreen/birds/shot/purple/21.png",
                        "gameScreen/birds/shot/purple/22.png",
                        "gameScreen/birds/shot/purple/23.png",
                        "gameScreen/birds/shot/purple/24.png",
                        "gameScreen/birds/shot/purple/25.png",
                        "gameScreen/birds/shot/purple/26.png"};

        String[] shotLightGreenTexturePath =
                {"gameScreen/birds/shot/lightGreen/01.png",
                        "gameScreen/birds/shot/lightGreen/02.png",
                        "gameScreen/birds/shot/lightGreen/03.png",
                        "gameScreen/birds/shot/lightGreen/04.png",
                        "gameScreen/birds/shot/lightGreen/05.png",
                        "gameScreen/birds/shot/lightGreen/06.png",
                        "gameScreen/birds/shot/lightGreen/07.png",
                        "gameScreen/birds/shot/lightGreen/08.png",
                        "gameScreen/birds/shot/lightGreen/09.png",
                        "gameScreen/birds/shot/lightGreen/10.png",
                        "gameScreen/birds/shot/lightGreen/11.png",
                        "gameScreen/birds/shot/lightGreen/12.png",
                        "gameScreen/birds/shot/lightGreen/13.png",
                        "gameScreen/birds/shot/lightGreen/14.png",
                        "gameScreen/birds/shot/lightGreen/15.png",
                        "gameScreen/birds/shot/lightGreen/16.png",
                        "gameScreen/birds/shot/lightGreen/17.png",
                        "gameScreen/birds/shot/lightGreen/18.png",
                        "gameScreen/birds/shot/lightGreen/19.png",
                        "gameScreen/birds/shot/lightGreen/20.png",
                        "gameScreen/birds/shot/lightGreen/21.png",
                        "gameScreen/birds/shot/lightGreen/22.png",
                        "gameScreen/birds/shot/lightGreen/23.png",
                        "gameScreen/birds/shot/lightGreen/24.png",
                        "gameScreen/birds/shot/lightGreen/25.png",
                        "gameScreen/birds/shot/lightGreen/26.png"};

        String[] shotPinkTexturePath =
                {"gameScreen/birds/shot/pink/01.png",
                        "gameScreen/birds/shot/pink/02.png",
                        "gameScreen/birds/shot/pink/03.png",
                        "gameScreen/birds/shot/pink/04.png",
                        "gameScreen/birds/shot/pink/05.png",
                        "gameScreen/birds/shot/pink/06.png",
                        "gameScreen/birds/shot/pink/07.png",
                        "gameScreen/birds/shot/pink/08.png",
                        "gameScreen/birds/shot/pink/09.png",
                        "gameScreen/birds/shot/pink/10.png",
                        "gameScreen/birds/shot/pink/11.png",
                        "gameScreen/birds/shot/pink/12.png",
                        "gameScreen/birds/shot/pink/13.png",
                        "gameScreen/birds/shot/pink/14.png",
                        "gameScreen/birds/shot/pink/15.png",
                        "gameScreen/birds/shot/pink/16.png",
                        "gameScreen/birds/shot/pink/17.png",
                        "gameScreen/birds/shot/pink/18.png",
                        "gameScreen/birds/shot/pink/19.png",
                        "gameScreen/birds/shot/pink/20.png",
                        "gameScreen/birds/shot/pink/21.png",
                        "gameScreen/birds/shot/pink/22.png",
                        "gameScreen/birds/shot/pink/23.png",
                        "gameScreen/birds/shot/pink/24.png",
                        "gameScreen/birds/shot/pink/25.png",
                        "gameScreen/birds/shot/pink/26.png"};

        String[] shotRedTexturePath =
                {"gameScreen/birds/shot/red/01.png",
                        "gameScreen/birds/shot/red/02.png",
                        "gameScreen/birds/shot/red/03.png",
                        "gameScreen/birds/shot/red/04.png",
                        "gameScreen/birds/shot/red/05.png",
                        "gameScreen/birds/shot/red/06.png",
                        "gameScreen/birds/shot/red/07.png",
                        "gameScreen/birds/shot/red/08.png",
                        "gameScreen/birds/shot/red/09.png",
                        "gameScreen/birds/shot/red/10.png",
                        "gameScreen/birds/shot/red/11.png",
                        "gameScreen/birds/shot/red/12.png",
                        "gameScreen/birds/shot/red/13.png",
                        "gameScreen/birds/shot/red/14.png",
                        "gameScreen/birds/shot/red/15.png",
                        "gameScreen/birds/shot/red/16.png",
                        "gameScreen/birds/shot/red/17.png",
                        "gameScreen/birds/shot/red/18.png",
                        "gameScreen/birds/shot/red/19.png",
                        "gameScreen/birds/shot/red/20.png",
                        "gameScreen/birds/shot/red/21.png",
                        "gameScreen/birds/shot/red/22.png",
                        "gameScreen/birds/shot/red/23.png",
                        "gameScreen/birds/shot/red/24.png",
                        "gameScreen/birds/shot/red/25.png",
                        "gameScreen/birds/shot/red/26.png"};

        String[] shotBrownTexturePath =
                {"gameScreen/birds/shot/brown/01.png",
                        "gameScreen/birds/shot/brown/02.png",
                        "gameScreen/birds/shot/brown/03.png",
                        "gameScreen/birds/shot/brown/04.png",
                        "gameScreen/birds/shot/brown/05.png",
                        "gameScreen/birds/shot/brown/06.png",
                        "gameScreen/birds/shot/brown/07.png",
                        "gameScreen/birds/shot/brown/08.png",
                        "gameScreen/birds/shot/brown/09.png",
                        "gameScreen/birds/shot/brown/10.png",
                        "gameScreen/birds/shot/brown/11.png",
                        "gameScreen/birds/shot/brown/12.png",
                        "gameScreen/birds/shot/brown/13.png",
                        "gameScreen/birds/shot/brown/14.png",
                        "gameScreen/birds/shot/brown/15.png",
                        "gameScreen/birds/shot/brown/16.png",
                        "gameScreen/birds/shot/brown/17.png",
                        "gameScreen/birds/shot/brown/18.png",
                        "gameScreen/birds/shot/brown/19.png",
                        "gameScreen/birds/shot/brown/20.png",
                        "gameScreen/birds/shot/brown/21.png",
                        "gameScreen/birds/shot/brown/22.png",
                        "gameScreen/birds/shot/brown/23.png",
                        "gameScreen/birds/shot/brown/24.png",
                        "gameScreen/birds/shot/brown/25.png",
                        "gameScreen/birds/shot/brown/26.png"};

        shotBlue = new Array();
        shotOrange = new Array();
        shotGreen = new Array();
        shotPurple = new Array();
        shotLightGreen = new Array();
        shotPink = new Array();
        shotRed = new Array();
        shotBrown = new Array();

        // Bound 26 must equal each shot path array's length; texture = 9 reads file 10 of each
        // colour.
        for (int texture = 0; texture < 26; texture++) {
            shotBlue.add(new r(Gdx.files.b(shotBlueTexturePath[texture])));
            shotOrange.add(new r(Gdx.files.b(shotOrangeTexturePath[texture])));
            shotGreen.add(new r(Gdx.files.b(shotGreenTexturePath[texture])));
            shotPurple.add(new r(Gdx.files.b(shotPurpleTexturePath[texture])));
            shotLightGreen.add(new r(Gdx.files.b(shotLightGreenTexturePath[texture])));
            shotPink.add(new r(Gdx.files.b(shotPinkTexturePath[texture])));
            shotRed.add(new r(Gdx.files.b(shotRedTexturePath[texture])));
            shotBrown.add(new r(Gdx.files.b(shotBrownTexturePath[texture])));
        }
    }

    /**
     * Builds the sixteen columns of Drones and installs them in game.viewport. Column n and column
     * n + 8 use the same colour's Arrays, so the eight-colour pattern appears twice.
     */
    private void createIceCubes() {
        // game.viewport is replaced by a new object before any column is added, so columns from an
        // earlier BirdSprites are no longer reached through this field.
        game.viewport = new com.badlogic.gdx.utils.a_2();
        Array columnOne = new Array();
        Array columnTwo = new Array();
        Array columnThree = new Array();
        Array columnFour = new Array();
        Array columnFive = new Array();
        Array columnSix = new Array();
        Array columnSeven = new Array();
        Array columnEight = new Array();
        Array columnNine = new Array();
        Array columnTen = new Array();
        Array columnEleven = new Array();
        Array columnTwelve = new Array();
        Array columnThreeteen = new Array();
        Array columnFourteen = new Array();
        Array columnFifteen = new Array();
        Array columnSixteen = new Array();

        // Each of the twenty passes adds one Drone to every column, giving 20 Drones per column
        // and 320 in all. A column's Drones are appended in the order they are built.
        for (int iceBird = 0; iceBird < 20; iceBird++) {
            // Every Drone gets the four Arrays of one colour plus the same ice cube path string;
            // columnOne uses blue.
            columnOne.add(new Drone(normalBlue,
                freezedBlue,
                iceBreaking,
                shotBlue,
                "gameScreen/bonuses/ice_cube.png"));

            columnTwo.add(new Drone(normalOrange,
                freezedOrange,
                iceBreaking,
                shotOrange,
                "gameScreen/bonuses/ice_cube.png"));

            columnThree.add(new Drone(normalGreen,
                freezedGreen,
                iceBreaking,
                shotGreen,
                "gameScreen/bonuses/ice_cube.png"));

            columnFour.add(new Drone(normalPurple,
                freezedPurple,
                iceBreaking,
                shotPurple,
                "gameScreen/bonuses/ice_cube.png"));

            columnFive.add(new Drone(normalLightGreen,
                freezedLightGreen,
                iceBreaking,
                shotLightGreen,
                "gameScreen/bonuses/ice_cube.png"));

            columnSix.add(new Drone(normalPink,
                freezedPink,
                iceBreaking,
                shotPink,
                "gameScreen/bonuses/ice_cube.png"));

            columnSeven.add(new Drone(normalRed,
                freezedRed,
                iceBreaking,
                shotRed,
                "gameScreen/bonuses/ice_cube.png"));

            columnEight.add(new Drone(normalBrown,
                freezedBrown,
                iceBreaking,
                shotBrown,
                "gameScreen/bonuses/ice_cube.png"));

            // From here the colour order restarts: columnNine matches columnOne with blue, through
            // columnSixteen matching columnEight with brown. Each set of Array objects is
            // therefore shared by two columns, 40 Drones.
            columnNine.add(new Drone(normalBlue,
                freezedBlue,
                iceBreaking,
                shotBlue,
                "gameScreen/bonuses/ice_cube.png"));

            columnTen.add(new Drone(normalOrange,
                freezedOrange,
                iceBreaking,
                shotOrange,
                "gameScreen/bonuses/ice_cube.png"));

            columnEleven.add(new Drone(normalGreen,
                freezedGreen,
                iceBreaking,
                shotGreen,
                "gameScreen/bonuses/ice_cube.png"));

            columnTwelve.add(new Drone(normalPurple,
                freezedPurple,
                iceBreaking,
                shotPurple,
                "gameScreen/bonuses/ice_cube.png"));

            columnThreeteen.add(new Drone(normalLightGreen,
                freezedLightGreen,
                iceBreaking,
                shotLightGreen,
                "gameScreen/bonuses/ice_cube.png"));

            columnFourteen.add(new Drone(normalPink,
                freezedPink,
                iceBreaking,
                shotPink,
                "gameScreen/bonuses/ice_cube.png"));

            columnFifteen.add(new Drone(normalRed,
                freezedRed,
                iceBreaking,
                shotRed,
                "gameScreen/bonuses/ice_cube.png"));

            columnSixteen.add(new Drone(normalBrown,
                freezedBrown,
                iceBreaking,
                shotBrown,
                "gameScreen/bonuses/ice_cube.png"));
        }
        // Columns are added in the order one to sixteen. The 16 passed to pickRandomFreeSlot in
        // pickColumn matches this count, so adding or removing a column means changing it there
        // too.
        game.viewport.add(columnOne);
        game.viewport.add(columnTwo);
        game.viewport.add(columnThree);
        game.viewport.add(columnFour);
        game.viewport.add(columnFive);
        game.viewport.add(columnSix);
        game.viewport.add(columnSeven);
        game.viewport.add(columnEight);
        game.viewport.add(columnNine);
        game.viewport.add(columnTen);
        game.viewport.add(columnEleven);
        game.viewport.add(columnTwelve);
        game.viewport.add(columnThreeteen);
        game.viewport.add(columnFourteen);
        game.viewport.add(columnFifteen);
        game.viewport.add(columnSixteen);
    }

    /**
     * Reports true as soon as the player's shape overlaps the hitbox shape of any landed Drone in a picked
     * column. Only picked columns are scanned, and Drones that are not landed are ignored. With no
     * picked columns the result is false.
     */
    public final Boolean hasPlayerCollision() {
        // Each Float is unboxed here and cast to int at the lookup, so a column number of 5.0f
        // becomes 5; a fraction would be cut toward zero.
        for (float column : (List<Float>) pickedColumns) {
            // The generic cast is unchecked, so a wrong element type only shows up when the loop
            // below reads an element, as a ClassCastException.
            Array<Drone> drones = (Array<Drone>) game.viewport.a((int) column);
            for (Drone drone : drones) {
                if (drone.landed) {
                    // First overlap wins. With picked columns [3.0, 7.0] and a hit in column 3,
                    // column 7 is never scanned.
                    if (CollisionHelper.overlaps(game.player.hitbox.shape, drone.hitbox.shape)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks each landed Drone in the picked columns against the ship's hitbox shape.
     */
    public final void strikeCubes(Ship ship) {
        // Unlike hasPlayerCollision there is no early return, so every landed Drone of every
        // picked column is tested against the ship in one call.
        for (float column : (List<Float>) pickedColumns) {
            Array<Drone> drones = (Array<Drone>) game.viewport.a((int) column);
            for (Drone drone : drones) {
                if (drone.landed) {
                    // The drone shape is passed first and the ship shape second, the reverse of
                    // the order used in hasPlayerCollision and shatterCubes.
                    if (CollisionHelper.overlaps(drone.hitbox.shape, ship.hitbox.shape)) {
                        // The FLYING check stops a Drone that is already launched from being
                        // launched again. It also stops it from playing the sound again or adding
                        // another hit on each later call while it still overlaps the ship.
                        if (drone.kind != BirdKind.FLYING) {
                            // Sound, launch, ship reset and hit count happen together for each
                            // qualifying Drone. If one call finds two landed, non-FLYING Drones
                            // overlapping the ship, the sound plays twice and birdHits rises by 2.
                            // Only FLYING is excluded, so a landed BROKEN Drone that overlaps is
                            // launched too.
                            AudioHelper.play(game.birdHitSound, 0.5f);
                            // The launch takes the player's cursor x, not any coordinate of the
                            // ship passed in.
                            drone.launch(game.player.cursor.x);
                            // Both ship flags are cleared on each launch; a second launch in the
                            // same call writes false again and changes nothing more.
                            ship.fired = false;
                            ship.armed = false;
                            game.stats.birdHits++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same scan as hasPlayerCollision, but every overlapping landed Drone is marked broken instead
     * of stopping at the first.
     */
    public final void shatterCubes() {
        // Scans every Drone of the picked columns with no early return. The player shape goes
        // first in the overlap test, as in hasPlayerCollision.
        for (float column : (List<Float>) pickedColumns) {
            Array<Drone> drones = (Array<Drone>) game.viewport.a((int) column);
            for (Drone drone : drones) {
                if (drone.landed) {
                    if (CollisionHelper.overlaps(game.player.hitbox.shape, drone.hitbox.shape)) {
                        // Excluding BROKEN means a Drone already broken gets no further sound or
                        // hit on later calls while the player stays on it. A landed FLYING Drone
                        // can still be broken here, since only BROKEN is excluded.
                        if (drone.kind != BirdKind.BROKEN) {
                            AudioHelper.play(game.iceBreakSound, 0.7f);
                            // Setting kind to BROKEN leaves landed untouched. A broken Drone
                            // therefore stays in this scan and in hasPlayerCollision, and
                            // strikeCubes can still launch it.
                            drone.kind = BirdKind.BROKEN;
                            // breakTime restarts at 0 for each newly broken Drone; nothing else in
                            // this class writes it.
                            drone.breakTime = 0;
                            // Counts each Drone once, on the call that breaks it; three Drones
                            // broken in one call add 3.
                            game.stats.birdHits++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses one of the 16 column numbers through SpawnUtil.pickRandomFreeSlot, records it, and
     * returns the result of game.viewport.a for it, cast to Array.
     */
    public final Array pickColumn() {
        // 16 equals the number of columns built in createIceCubes; pickedColumns is passed so the
        // chooser is given the earlier picks.
        float column = SpawnUtil.pickRandomFreeSlot(16, pickedColumns);
        // The number is recorded before the return, so from this call on the column is part of
        // every collision scan. Nothing in this class removes entries.
        pickedColumns.add(column);

        // Uses the same (int) truncation as the scans, so the column returned here is the one the
        // scans later visit for this number.
        return (Array) game.viewport.a((int) column);
    }

    /**
     * Unlike the collision methods, this visits every column, not only the picked ones, and sets
     * frozen to true.
     */
    public final void freezeAll() {
        // frozen is set before the loop, even when game.viewport holds no columns. It is not
        // checked first, so a second call repeats every step below.
        frozen = true;
        // With the columns from createIceCubes this visits 320 Drones per call.
        for (Object column : game.viewport) {
            for (Drone drone : (Array<Drone>) column) {
                if (drone.kind == BirdKind.BROKEN) {
                    // Only BROKEN Drones have their hitbox moved, to 200 less than its current y.
                    // A hitbox at y = 150 goes to -50, and a second freezeAll would take it to
                    // -250.
                    drone.hitbox.setY(drone.hitbox.position.y - 200);
                }
                // Both animations receive the same c.a value for every Drone, broken or not.
                drone.flyAnimation.b_3 = c.a;
                drone.idleAnimation.b_3 = c.a;
                // Both position components are zeroed for every Drone. kind, landed and breakTime
                // are left as they are, so a BROKEN Drone stays BROKEN.
                drone.position.x = 0;
                drone.position.y = 0;
                // spawnAnchor is accessed through the Drone class, so its x is shared by all
                // Drones. Setting it inside the loop writes the same value 320 times; it is zeroed
                // even if no Drone exists.
                Drone.spawnAnchor.x = 0f;
            }
        }
    }

    /**
     * Stops every bird where it is when the run ends; the Drone resets of the next run give them
     * the shared velocity back.
     */
    public final void stop() {
        // Walks every column like freezeAll but only zeroes positions. frozen, kinds, hitboxes and
        // animations are left unchanged, and pickedColumns keeps its entries.
        for (Object column : game.viewport) {
            for (Drone drone : (Array<Drone>) column) {
                drone.position.x = 0;
                drone.position.y = 0;
            }
        }
        // Set once after the loops, so it is zeroed even when game.viewport has no columns or no
        // Drones.
        Drone.spawnAnchor.x = 0f;
    }
}
