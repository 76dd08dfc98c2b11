// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.payment;

import javax.microedition.midlet.MIDlet;

/**
 * A billing service that is never available: nothing is ever paid.
 */
public class NPayManager {
    private NPayListener listener;

    public NPayManager(MIDlet midlet) {
    }

    public void setNPayListener(NPayListener listener) {
        this.listener = listener;
    }

    public boolean isNPayAvailable() {
        return false;
    }

    public void launchNPaySetup() {
        System.out.println("NPay: no billing service on this device");
    }

    public void purchaseProduct(String productId) {
        System.out.println("NPay: purchase of " + productId + " failed, no billing service");
        if (listener != null) {
            listener.purchaseCompleted(new PurchaseData(productId));
        }
    }
}
