package com.velbefen.wingless.level;

import com.velbefen.wingless.entity.Ship;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.utils.a_2;

public final class BulletManager {
    public a_2 bullets;
    public r bulletTexture;
    public com.badlogic.gdx.b.a shootSound;
    public Boolean firing;

    public BulletManager() {
        bulletTexture = new r(com.badlogic.gdx.h.e.b("gameScreen/bonuses/bullet.png"));

        shootSound = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b("sounds/shoot.mp3"));
        shootSound.d();
        shootSound.a(0.3f);

        firing = false;

        bullets = new a_2();
        // Pre-fills a fixed pool of 200 bullets, so firing never allocates; once all are spent or
        // not ready, no further bullet can launch.
        for (int b = 0; b < 200; b++){
            this.bullets.a(new Ship(bulletTexture));
        }
    }

    public final void updateBullets(float cameraX, j playerPosition, float delta){
        for (Ship b : (Iterable<Ship>) bullets){
            // A fired bullet moves and then skips the launch check. Leaving the edge clears both
            // fired and armed, so it will not relaunch until something arms it again.
            if (b.fired) {
                b.hitbox.move(b.velocity, delta);
                if (SpawnUtil.isBeyondRight(cameraX, b.hitbox.position.x)) {
                    b.fired = false;
                    b.armed = false;
                }
                continue;
            }
            // launch a ready bullet from just in front of the player once it passes the trigger point
            if (this.firing && b.armed && playerPosition.d > b.triggerX) {
                b.fired = true;
                // Places the bullet 20 units ahead of the player and 10 below.
                b.hitbox.setPositionXY(playerPosition.d + 20, playerPosition.e - 10);
            }
        }
    }

}
