package unnamed;

/** Screen ids, sound keys and the kits of the picked teams. */
public final class Constants {
    public static final int SCREEN_MAIN_MENU = 1;
    public static final int HELP_SCREEN = 2;
    public static final int CREDITS_SCREEN = 3;
    /** From the team pick, back returns here too. */
    public static final int SCREEN_MATCH_SETTINGS = 4;
    /** The team table with wins and losses, also shown for the record button. */
    public static final int TEAM_VIEW_SCREEN = 5;
    /** BatsmanSelectScreen: openers, next batsman, scorecard and bowler statistics. */
    public static final int SCREEN_BATSMAN_SELECT = 6;
    /** The batting screen, once the batsmen are picked. */
    public static final int SCREEN_BATTING = 7;
    /** Also where the scorecard and the statistics go back to. */
    public static final int SCREEN_RESULT = 8;
    public static final int SCREEN_INNINGS_BREAK = 9;
    public static final int EXIT = 102;

    public static final String SOUND_BOUNDARY = "boundary";
    public static final String SOUND_CHEER = "cheer";
    public static final String SOUND_HIT = "hit";

    public static void onTeamPicked() {
        GameState.battingTeam = GameState.selectedTeam;
        setKit(GameState.primaryColor, GameState.battingTeam);
    }

    public static void onOpponentPicked() {
        GameState.bowlingTeam = GameState.selectedOpponent;
        setKit(GameState.secondaryColor, GameState.bowlingTeam);
    }

    static void setKit(Color kit, int team) {
        kit.red = TeamData.colors[team].red;
        kit.green = TeamData.colors[team].green;
        kit.blue = TeamData.colors[team].blue;
    }
}
