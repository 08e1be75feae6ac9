package com.velbefen.wingless.assets;

/**
 * Where a store purchase stands. The screen sets PENDING when it starts one, billing writes
 * SUCCEEDED or FAILED, and the screen sets it back to IDLE once it has handled the result.
 */
public enum PurchaseState {
    IDLE,
    /**
     * It stays PENDING until billing writes SUCCEEDED or FAILED.
     */
    PENDING,
    SUCCEEDED,
    FAILED
}
