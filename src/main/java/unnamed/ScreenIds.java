package unnamed;

public final class ScreenIds {
    public static final int MAIN_MENU = Constants.SCREEN_MAIN_MENU;
}
