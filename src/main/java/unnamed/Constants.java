package unnamed;

/** Screen ids, sound keys and the team tables. */
public final class Constants {
    public static final int SCREEN_MAIN_MENU = 1;
    public static final int PREVIOUS_SCREEN = SCREEN_MAIN_MENU;
    public static final int HELP_SCREEN = 2;
    public static final int CREDITS_SCREEN = 3;
    /** Match settings; from the team pick, back returns there too. */
    public static final int NEXT_SCREEN = 4;
    /** The team table with wins and losses, also shown for the record button. */
    public static final int TEAM_VIEW_SCREEN = 5;
    public static final int RECORD_SCREEN = TEAM_VIEW_SCREEN;
    /** BatsmanSelectScreen: openers, next batsman, scorecard and bowler statistics. */
    public static final int MATCH_SCREEN = 6;
    public static final int SCREEN_SCORECARD = MATCH_SCREEN;
    /** The batting screen, once the batsmen are picked. */
    public static final int ACTION_NEXT = 7;
    public static final int SCREEN_RESULT = 8;
    /** From the scorecard and the statistics back to the result. */
    public static final int ACTION_BACK = SCREEN_RESULT;
    public static final int SCREEN_NEXT_MATCH = 9;
    public static final int EXIT = 102;

    public static final String SOUND_BOUNDARY = "boundary";
    public static final String SOUND_CHEER = "cheer";
    public static final String SOUND_HIT = "hit";
    public static final String SHOT_SOUND = SOUND_HIT;

    public static final String[] teamNames = TeamData.names;
    public static final String[] TEAMS = TeamData.names;
    public static final Color[] TEAM_COLORS = TeamData.colors;

    public static void onTeamPicked() {
        GameState.battingTeam = GameState.selectedTeam;
        setKit(GameState.primaryColor, GameState.battingTeam);
    }

    public static void onOpponentPicked() {
        GameState.bowlingTeam = GameState.selectedOpponent;
        setKit(GameState.secondaryColor, GameState.bowlingTeam);
    }

    static void setKit(Color kit, int team) {
        kit.red = TEAM_COLORS[team].red;
        kit.green = TEAM_COLORS[team].green;
        kit.blue = TEAM_COLORS[team].blue;
    }
}
