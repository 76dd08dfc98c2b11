// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.payment;

/**
 * The result of a purchase; this stand-in only ever reports FAILED.
 */
public class PurchaseData {
    public static final int FAILED = 1;

    private final String productId;

    PurchaseData(String productId) {
        this.productId = productId;
    }

    public int getStatus() {
        return FAILED;
    }

    public String getProductId() {
        return productId;
    }
}
