package unnamed;

/** A bonus waiting to be credited to the bowler when the innings ends on ten wickets. */
public final class BonusFlag {
    public static boolean pending;
}
