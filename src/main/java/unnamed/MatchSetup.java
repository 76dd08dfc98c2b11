package unnamed;

/** Another name for Easing: its fields and screen changes are Easing's. */
public final class MatchSetup extends Easing {
}
