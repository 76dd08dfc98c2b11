/*
 * Checks that starting the game stores a numeric purchase id and leaves the game unbought.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.renderedideas.platform.GameHarness;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;

import org.junit.Test;

public class PurchaseTest {
    /** The payment stand-in answers unpaid, so the game stays unbought. */
    @Test
    public void theStartKeepsAPurchaseIdAndNoPurchase() {
        GameHarness.start();
        String uid = Storage.get("iap_uid");
        assertNotNull(uid);
        // parseInt throws if the stored id is not a decimal number, which fails the test.
        Integer.parseInt(uid);
        assertFalse(GameMIDlet.iap);
    }
}
