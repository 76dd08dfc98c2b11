package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.ObjectList;

/**
 * Keeps the score's bookkeeping on the batting screen: shows the "bowler to batsman" banner for
 * a while at the start of play, holds the ball and over logs, and opens the result when the
 * innings is over.
 */
public final class Scoreboard {
    private static final long BANNER_TIME = 2500;
    /** 1 while the banner is up, 0 once play has gone on. */
    public static int lastScreen;
    private static long bannerStart;

    public Scoreboard() {
        if (Difficulty.ballLog == null) {
            Difficulty.ballLog = new ObjectList();
            Difficulty.overLog = new ObjectList();
        }
    }

    public void init() {
        refresh();
    }

    /** Shows the banner again, for the batsman and bowler now in play. */
    public static void refresh() {
        lastScreen = 1;
        FreeHitEntity.hideBanner = false;
        bannerStart = System.currentTimeMillis();
    }

    public void update() {
        if (lastScreen == 1 && System.currentTimeMillis() - bannerStart > BANNER_TIME) {
            lastScreen = 0;
            FreeHitEntity.hideBanner = true;
        }
    }

    public void release() {
        FreeHitEntity.hideBanner = true;
    }

    /**
     * Once the innings is over the result opens; a chase also decides the winner here.
     */
    public static void tick() {
        if (!Difficulty.roundOver || GameMIDlet.instance.gameCanvas.activeScreen != CricketScreen.instance) {
            return;
        }
        if (TossScreen.tossDone) {
            MatchResultScreen.firstTeamWon = Difficulty.runs >= GameState.targetScore;
            MatchResultScreen.isDraw = Difficulty.runs == GameState.targetScore - 1;
            MatchResultScreen.showingVictory = !MatchResultScreen.isDraw;
        }
        GameState.changeScreen(Constants.SCREEN_RESULT);
    }
}
