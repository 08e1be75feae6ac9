package com.velbefen.wingless.assets;

/**
 * Values shared between the billing side and the screens: the state of each purchase and the
 * store prices of the four coin packs.
 */
public final class Defaults {

    /** Small coins pile (10,000 coins). */
    public static PurchaseState defaultOne = PurchaseState.IDLE;
    /** Medium coins pile (50,000 coins). */
    public static PurchaseState defaultTwo = PurchaseState.IDLE;
    /** Big coins pile (100,000 coins). */
    public static PurchaseState defaultThree = PurchaseState.IDLE;
    /** Huge coins pile (1,000,000 coins). */
    public static PurchaseState defaultFour = PurchaseState.IDLE;
    /** The no-ads purchase, read by the main menu. */
    public static PurchaseState purchaseState = PurchaseState.IDLE;

    /**
     * Localized store prices of the four packs; "?" until billing has returned them, and never
     * null because the coin shop compares them with equals.
     */
    public static String labelOne = "?";
    public static String labelTwo = "?";
    public static String labelThree = "?";
    public static String labelFour = "?";

    /**
     * Only static state. The purchase states start IDLE, and the billing listeners set FAILED or
     * SUCCEEDED.
     */
    private Defaults() {
    }
}
