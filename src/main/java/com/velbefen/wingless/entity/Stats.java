package com.velbefen.wingless.entity;

/**
 * game stats
 */
public final class Stats {
    public float fallSpeed;
    public int health;
    public int score;
    public int level;
    public int lives;
    public Boolean invincible;
    public int phase;

    /**
     * Every counter starts at zero and the phase at READY.
     */
    public Stats() {
        fallSpeed = 0;
        health = 0;
        score = 0;
        level = 0;
        lives = 0;
        invincible = false;
        phase = GamePhase.READY;
    }
}
