/*
 * Builds three pools of 500 coin objects each (type Boss), which share the coin and double-coin
 * textures and an eight-frame disappear animation. nextCoinPool claims one of the three slot
 * indices in activeSpawns and hands out the matching pool. Each frame, update walks every claimed
 * pool: it resets coins past the left edge, advances attack animations and pulls coins toward the
 * player during SPEED or SPEED_ENDING. A slot leaves activeSpawns once no coin in its pool is both
 * active and still on screen.
 */
package com.velbefen.wingless.level;

import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.BossState;
import com.velbefen.wingless.entity.GameConstants;
import com.velbefen.wingless.entity.Level;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.List;

public final class CoinManager {
    public a_2 coinPoolA;
    public a_2 coinPoolB;
    public a_2 coinPoolC;
    public a_2 coinFrames;
    public a_2 coinPoolLists;
    public r coinTexture;
    private r doubleCoinTexture;
    private final int columns = 3;
    public LevelBuilder spawner;
    public List activeSpawns;

    public CoinManager(StoreAssets shopAssets){
        // spawner is created before initCoins runs, so at that moment coinTexture, coinFrames and
        // the three pools are still null.
        spawner = new LevelBuilder(this,shopAssets);
        activeSpawns = new ArrayList();
        coinFrames = new a_2();
        initCoins();
    }

    private void initCoins(){
        coinTexture = new r(com.badlogic.gdx.h.e.b("gameScreen/coins/coin.png"));
        doubleCoinTexture = new r(com.badlogic.gdx.h.e.b("gameScreen/coins/doubleCoin.png"));

        String[] filePaths = {
                "gameScreen/coins/coinDisappear/01.png",
                "gameScreen/coins/coinDisappear/02.png",
                "gameScreen/coins/coinDisappear/03.png",
                "gameScreen/coins/coinDisappear/04.png",
                "gameScreen/coins/coinDisappear/05.png",
                "gameScreen/coins/coinDisappear/06.png",
                "gameScreen/coins/coinDisappear/07.png",
                "gameScreen/coins/coinDisappear/08.png"
        };

        coinFrames = new a_2();

        for (int f = 0; f < filePaths.length; f++) {
            coinFrames.a(new r(com.badlogic.gdx.h.e.b(filePaths[f])));
        }
        // Boss takes its frames as a real-named Array, so the loaded frames are handed over once.
        Array<Texture> frames = new Array<Texture>();
        for (Object frame : coinFrames) {
            frames.add((Texture) frame);
        }

        coinPoolA = new a_2();
        coinPoolB = new a_2();
        coinPoolC = new a_2();
        // That makes 1500 coins in total, and every one refers to the same two textures and the
        // same frames array.
        for (int c = 0; c < 500; c++){
            coinPoolA.a(new Boss(coinTexture,doubleCoinTexture,frames));
            coinPoolB.a(new Boss(coinTexture,doubleCoinTexture,frames));
            coinPoolC.a(new Boss(coinTexture,doubleCoinTexture,frames));
        }

        // add each pool as a single element
        coinPoolLists = new a_2();
        coinPoolLists.a((Object) coinPoolA);
        coinPoolLists.a((Object) coinPoolB);
        coinPoolLists.a((Object) coinPoolC);

    }

    /**
     * The slot is stored as a float in activeSpawns and cast back to an int index here and in
     * update. Recording it means update keeps processing this pool until it is released.
     */
    public final a_2 nextCoinPool(){
        float a = SpawnUtil.pickRandomFreeSlot(columns, activeSpawns);
        activeSpawns.add(a);
        return (a_2) coinPoolLists.a((int) a);
    }
    public final void update(float minEdge, float stateTime, Level player){
        List whetherPicked = new ArrayList<>();
        // Finished slots are gathered in whetherPicked and removed after the loop, because
        // removing from an ArrayList while iterating it would throw
        // ConcurrentModificationException.
        for (float a : (List<Float>) activeSpawns){
            a_2 coinPool = (a_2) coinPoolLists.a((int) a);
            Boolean picked = true;
            for (Boss coin : (Iterable<Boss>) coinPool){
                // A coin past the left edge is reset to inactive, IDLE and not dead. Such a coin
                // never clears picked, so an off-screen coin cannot hold its pool's slot.
                if (SpawnUtil.isBeyondLeft(minEdge,coin.hitbox.position.x,coin.width)){
                    coin.active = false;
                    coin.state = BossState.IDLE;
                    coin.dead = false;
                } else {
                    if (coin.active){
                        picked = false;
                    }
                }
                // attackTime grows by stateTime each frame and is passed to coin.animation;
                // stopAttack runs once that check returns true.
                if (coin.state == BossState.ATTACK){
                    coin.attackTime += stateTime;
                    if (coin.animation.c(coin.attackTime)) {
                        coin.stopAttack();
                    }
                }
                j coinLocation = new j(player.spawnPoint().x, player.spawnPoint().y);

                int state = player.state;

                // The target is the coin's position shifted by 15 on both axes, so a coin at (100,
                // 200) gets a target of (115, 215).
                coin.target.x = coin.hitbox.position.x + 15;
                coin.target.y = coin.hitbox.position.y + 15;

                // The distance test is strict. With dx 180 and dy 240 the distance is exactly 300,
                // so the coin is not flagged. Outside the two speed states, dead is cleared.
                // Inside them it is only ever set, so a flagged coin stays flagged even after it
                // leaves the 300-unit range.
                if (state == GameConstants.SPEED || state == GameConstants.SPEED_ENDING) {
                    // coins within magnet range start following the player
                    j target = new j(coin.target.x, coin.target.y);
                    float dx = coinLocation.d - target.d;
                    float dy = coinLocation.e - target.e;
                    if ((float) Math.sqrt(dy * dy + dx * dx) < 300) {
                        coin.dead = true;
                    }
                }
                else {
                    coin.dead = false;
                }

                Vector2 locationA = player.spawnPoint();
                Vector2 cursor = player.cursor;

                if (coin.dead) {
                    // A flagged coin moves toward the player. The x gap is scaled by cursor.x and
                    // divided by 45; the y gap is multiplied by 7. For example, a 90 unit x gap
                    // with cursor.x equal to 1 gives an x velocity of 2.
                    coin.velocity.x = cursor.x * (locationA.x - coin.target.x) / 45;
                    coin.velocity.y = 7 * (locationA.y - coin.target.y);
                    coin.hitbox.move(coin.velocity, stateTime);
                }
            }
            // picked stays true only when every coin in the pool was off the left edge or
            // inactive.
            if (picked){
                whetherPicked.add(a);
            }
        }
        activeSpawns.removeAll(whetherPicked);

    }
}
