package unnamed;

public final class GameData {
    public static final int menuScreenId = Constants.SCREEN_MAIN_MENU;
    public static final int proceedScreenId = Constants.TEAM_VIEW_SCREEN;
    public static final String[] teamNames = TeamData.names;
}
