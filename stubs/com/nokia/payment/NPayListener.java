// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.payment;

/**
 * Receives billing results.
 */
public interface NPayListener {
    void purchaseCompleted(PurchaseData purchaseData);

    void productDataReceived(ProductData[] productData);
}
