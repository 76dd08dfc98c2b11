package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.ObjectList;

/**
 * Keeps the score's bookkeeping on the batting screen: shows the "bowler to batsman" banner for
 * a while at the start of play, holds the ball and over logs, and opens the result when the
 * innings is over.
 */
public final class Scoreboard {
    /** Ticks of play that the banner stays up. */
    private static final int BANNER_TICKS = 60;
    /** 1 while the banner is up, 0 once play has gone on. */
    public static int lastScreen;
    private static int bannerTicks;

    public Scoreboard() {
        if (MatchStats.ballLog == null) {
            MatchStats.ballLog = new ObjectList();
            MatchStats.overLog = new ObjectList();
        }
    }

    public void init() {
        refresh();
    }

    /** Shows the banner again, for the batsman and bowler now in play. */
    public static void refresh() {
        lastScreen = 1;
        BowlerEntity.hideBanner = false;
        bannerTicks = 0;
    }

    public void update() {
        if (lastScreen == 1 && ++bannerTicks > BANNER_TICKS) {
            lastScreen = 0;
            BowlerEntity.hideBanner = true;
        }
    }

    public void release() {
        BowlerEntity.hideBanner = true;
    }

    /**
     * Once the innings is over the result opens; a chase also decides the winner here.
     */
    public static void tick() {
        if (!MatchStats.roundOver || GameMIDlet.instance.gameCanvas.activeScreen != CricketScreen.instance) {
            return;
        }
        if (TossScreen.tossDone) {
            MatchResultScreen.firstTeamWon = MatchStats.runs >= GameState.targetScore;
            MatchResultScreen.isDraw = MatchStats.runs == GameState.targetScore - 1;
            MatchResultScreen.showingVictory = !MatchResultScreen.isDraw;
        }
        GameState.goTo(Constants.SCREEN_RESULT);
    }
}
