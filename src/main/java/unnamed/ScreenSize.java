package unnamed;

/** Another name for Screen2's screen size. */
public final class ScreenSize extends Screen2 {
}
