package unnamed;

/** Home of the game settings and the match state, and of the screen changes. */
public final class GameState {
    /** Sound effects and, on the main menu, the menu music. */
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static int totalOvers = 5;
    public static int innings = 1;
    public static boolean colouredKits = true;
    public static int currentMode;
    /** 1 New Match (the second side chases a target), 2 Test Series. */
    public static int gameMode = 1;
    public static boolean assetsLoaded;
    public static int targetScore;
    public static String targetText = "";
    public static boolean teamPending;

    /** Teams are the rows of TeamData; the batting and bowling sides swap for a chase. */
    public static int selectedTeam;
    public static int selectedOpponent = 1;
    public static int battingTeam;
    public static int bowlingTeam = 1;

    /** Kit colours of the batting and the bowling side, changed in place when a team is picked. */
    public static Color primaryColor = new Color(255, 255, 255);
    public static Color secondaryColor = new Color(255, 255, 255);
    public static final Color DEFAULT = primaryColor;

    public static final float scaleFactor = Screen2.screenWidth / 240f;

    /** Which side's players Batsman.loadPlayers and loadBatsmen read. */
    public static final int PLAYER_LIST_KEY = 0;
    public static final int BATSMAN_LIST_KEY = 1;

    public static void goTo(int screenId) {
        new ScreenTransition(screenId).apply();
    }

    /** Test Series. */
    public static void startTestSeries() {
        gameMode = 2;
        newMatch();
    }

    /** New Match. */
    public static void startNewMatch() {
        gameMode = 1;
        newMatch();
    }

    private static void newMatch() {
        totalOvers = 5;
        innings = 1;
        targetScore = 0;
        assetsLoaded = false;
        TossScreen.tossDone = false;
        MatchStats.resetState();
        MatchStats.roundOver = false;
        BatsmanData.playerList = null;
        BatsmanData.batsmanList = null;
        BatsmanSelectScreen.currentScreen = BatsmanSelectScreen.SCREEN_OPENING;
        BatsmanSelectScreen.releaseTables();
        BowlerEntity.selectedPlayer = null;
        MatchResultScreen.showingVictory = false;
    }

    /** The select click is the hit sound, heard where the batting screen has it loaded. */
    public static void playSelectSound() {
        SoundManager.playSound(Constants.SOUND_HIT);
    }
}
