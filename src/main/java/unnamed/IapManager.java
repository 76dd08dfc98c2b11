/*
 * Handles the in-app purchase of one product and keeps the unlocked state across launches. The
 * constructor registers itself as the payment listener and creates a random user id on first run.
 * It sets GameMIDlet.iap when the stored status equals a code computed from that id. startPurchase
 * either opens the payment setup or requests the product, and the payment library reports back
 * through purchaseCompleted. For status 0 or 2 on the matching product, purchaseCompleted sets the
 * flag and stores the code so the next launch unlocks again.
 */
package unnamed;

import com.nokia.payment.NPayListener;
import com.nokia.payment.NPayManager;
import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;

import java.util.Random;

public class IapManager extends GameLayer implements NPayListener {

    /**
     * Product id sent by startPurchase and compared with the id in each purchase result.
     */
    private String purchaseProductId;
    private String[] otherProductIds = new String[0];
    /**
     * Static, so every instance shares one manager and each construction replaces it.
     */
    private static NPayManager payManager;
    /**
     * Becomes true only after setNPayListener has returned without throwing; both callbacks wait
     * on it.
     */
    private boolean listenerReady;

    public IapManager() {
        this.purchaseProductId = "success-1";
        this.listenerReady = false;
        try {
            // If the property is absent, toLowerCase throws and the empty catch leaves
            // purchaseProductId as already set.
            String mnc = System.getProperty("com.nokia.mid.mnc");
            if (mnc.toLowerCase().indexOf("404") != -1 || mnc.toLowerCase().indexOf("405") != -1) {
                this.purchaseProductId = "success-1";
            }
        } catch (Exception e) {
        }

        try {
            payManager = new NPayManager(GameMIDlet.instance);
            payManager.setNPayListener(this);
            this.listenerReady = true;
        } catch (Exception e2) {
        }
        try {
            // On first run there is no stored id, so a non-negative random id is saved with status
            // "0", which keeps the unlock check below from passing yet.
            if (Storage.get("iap_uid") == null) {
                final Random rng = new Random(System.currentTimeMillis());
                rng.nextInt();
                rng.nextInt();
                rng.nextInt();
                Storage.put("iap_uid", Math.abs(rng.nextInt()) + "");
                Storage.put("iap_status", "0");
            }
            // A missing or unparsable value throws here and is caught, leaving GameMIDlet.iap
            // unchanged.
            final int uid = Integer.parseInt(Storage.get("iap_uid"));
            final String status = Storage.get("iap_status");
            if (status.equals(computeCode(uid) + "")) {
                GameMIDlet.iap = true;
            }
        } catch (Exception e3) {
        }
    }

    private void waitForListener() {
        while (!this.listenerReady) {
            Button.sleep(500);
        }
    }

    public void purchaseCompleted(final PurchaseData purchaseData) {
        this.waitForListener();
        try {
            // Results with any status other than 0 or 2 are ignored.
            if (purchaseData.getStatus() != 0 && purchaseData.getStatus() != 2) {
                return;
            }
            if (purchaseData.getProductId().equals(this.purchaseProductId)) {
                GameMIDlet.iap = true;
                final int uid = Integer.parseInt(Storage.get("iap_uid"));
                // Storing the code derived from the id makes the constructor's check pass on later
                // launches.
                Storage.put("iap_status", computeCode(uid) + "");
            } else {
                for (int i = 0; i < this.otherProductIds.length; ++i) {
                    purchaseData.getProductId().equals(this.otherProductIds[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void productDataReceived(final ProductData[] productData) {
        this.waitForListener();
        if (productData == null) {
            Debug.print("Product data is null");
            return;
        }
    }

    public final void startPurchase() {
        try {
            // When payment is not available, only the setup is launched and no purchase is
            // requested in this call.
            if (!payManager.isNPayAvailable()) {
                payManager.launchNPaySetup();
            } else {
                payManager.purchaseProduct(this.purchaseProductId);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Integer division by 3 truncates, so neighbouring ids can give the same code.
     */
    private static long computeCode(final long n) {
        long n2 = n;
        n2 /= 3L;
        n2 += 500L;
        n2 -= 445L;
        n2 <<= 1;
        n2 /= 3L;
        n2 -= 776L;
        return n2;
    }
}
