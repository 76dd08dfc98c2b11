package unnamed;

/**
 * The batting input: the shot direction chosen (by keys, on-screen buttons or swipes), the loft
 * toggle, and the run and back calls of the running phase.
 */
public final class Controls {
    /** Shot directions, as playShot numbers them: down 1, left 2, right 3, up 4. */
    public static boolean downShot;
    public static boolean leftShot;
    public static boolean rightShot;
    public static boolean upShot;
    public static boolean loftedShot;
    public static boolean runHeld;
    public static boolean backHeld;
    public static boolean keyLeftHeld;
    public static boolean keyRightHeld;
    /** Set while a lofted shot is in the air. */
    public static boolean locked;

    public static void clearShotFlags() {
        downShot = false;
        leftShot = false;
        rightShot = false;
        upShot = false;
    }

    public static void resetShots() {
        clearShotFlags();
    }

    public static void clearMoves() {
        clearShotFlags();
    }

    /** Clears the run and back calls. */
    public static void clearRequests() {
        runHeld = false;
        backHeld = false;
    }

    public static void clearShots() {
        clearRequests();
    }

    public static void onLoftedShot() {
        locked = true;
    }

    /** A new over starts with no shot chosen, the loft off and no call. */
    public static void resetOver() {
        clearShotFlags();
        clearRequests();
        loftedShot = false;
    }
}
