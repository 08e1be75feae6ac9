package com.velbefen.wingless.android.billing;

/**
 * Gets the queried product details on the thread of the Handler given to the InventoryWorker. A
 * failed query hands over an empty inventory.
 */
public interface InventoryListener {
    /**
     * Called at most once per worker run, and not at all if the helper was disposed meanwhile.
     */
    void onInventoryLoaded(Inventory inventory);
}
