package unnamed;

/** Another name for Screen2's screen size. */
public final class ScreenInfo extends Screen2 {
}
