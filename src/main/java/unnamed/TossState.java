/*
 * A single static flag with no behaviour of its own here.
 */
package unnamed;

public final class TossState {
    public static boolean resultShown;
}
