package unnamed;

/** Screen size (from Screen2), screen ids and team names under the names HelpScreen and others use. */
public final class GameConstants extends Screen2 {
    public static final int MAIN_MENU = Constants.SCREEN_MAIN_MENU;
    /** The next innings starts with its opening batsmen. */
    public static final int GAMEPLAY = Constants.MATCH_SCREEN;
    public static final String[] TEAM_NAMES = TeamData.names;
}
