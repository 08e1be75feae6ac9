package com.velbefen.wingless.game;

import org.junit.Test;
import com.velbefen.wingless.entity.*;
import com.velbefen.wingless.level.CollisionHelper;

public class DebugTest extends RunDriver {
    @Test
    public void debug() {
        play();
        calm();
        fly(500);
        Drone d = bird(10, -10);
        System.out.println("px " + x() + "," + y() + " bird " + d.hitbox.position.x + "," + d.hitbox.position.y + " overl " + CollisionHelper.overlaps(w.player.hitbox.shape, d.hitbox.shape) + " cols " + w.speedItems.pickedColumns + " landed " + d.landed);
        System.out.println(java.util.Arrays.toString(w.player.hitbox.shape.getVertices()) + " / " + java.util.Arrays.toString(d.hitbox.shape.getVertices()));
        run(20);
        System.out.println("px " + x() + "," + y() + " bird " + d.hitbox.position.x + "," + d.hitbox.position.y + " phase " + w.stats.phase + " cols " + w.speedItems.pickedColumns + " landed " + d.landed);
        w.player.doubleCoinButton.listener.setPositionXY(x() + 10, y() - 5);
        System.out.println(java.util.Arrays.toString(w.player.doubleCoinButton.listener.shape.getVertices()) + " overl " + CollisionHelper.overlaps(w.player.hitbox.shape, w.player.doubleCoinButton.listener.shape));
        run(20);
        System.out.println("state " + w.player.state);
    }
}
