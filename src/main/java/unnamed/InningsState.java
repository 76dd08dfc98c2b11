package unnamed;

import com.renderedideas.platform.Debug;

import javax.microedition.lcdui.Graphics;

/**
 * The innings break: a ten-second countdown, the players of the next innings to be loaded
 * afresh, and after a New Match's first innings the chase it sets up (the sides swap, the target
 * is one more than the runs made). targetText holds the target that the HUD shows once the break
 * is over.
 */
public final class InningsState {
    private static final int BREAK_SECONDS = 10;
    /** Seconds of the break gone by. */
    static int timer;
    /** Seconds of the break left. */
    int countdown;
    boolean dismissed;
    String targetText = "";
    private long lastSecond;

    public InningsState() {
        timer = 0;
        countdown = BREAK_SECONDS;
        lastSecond = System.currentTimeMillis();
        BatsmanData.playerList = null;
        BatsmanData.batsmanList = null;
        if (GameState.gameMode == 1 && !TossScreen.tossDone) {
            GameState.targetScore = MatchStats.runs + 1;
            targetText = "" + GameState.targetScore;
            int firstBatting = GameState.battingTeam;
            GameState.battingTeam = GameState.bowlingTeam;
            GameState.bowlingTeam = firstBatting;
            Constants.setKit(GameState.primaryColor, GameState.battingTeam);
            Constants.setKit(GameState.secondaryColor, GameState.bowlingTeam);
            MatchStats.resetState();
            GameState.teamPending = true;
            TossScreen.tossDone = true;
            Debug.log("Chase: " + TeamData.names[GameState.battingTeam] + " need " + GameState.targetScore);
        }
    }

    public void update() {
        if (countdown > 0 && System.currentTimeMillis() - lastSecond >= 1000) {
            lastSecond += 1000;
            countdown--;
            timer++;
        }
    }

    public void paint(Graphics g) {
        String title = "Innings Break";
        MenuItem.menuFont.drawText(title, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getTextWidth(title) / 2, (int) (Screen2.screenHeight * 0.15f));
        if (TossScreen.tossDone) {
            String need = TeamData.names[GameState.battingTeam] + " need " + GameState.targetScore;
            MenuItem.scoreFont.drawText(need, g, Screen2.screenWidth / 2 - MenuItem.scoreFont.getTextWidth(need) / 2, (int) (Screen2.screenHeight * 0.35f));
        }
        if (countdown > 0) {
            String wait = "" + countdown;
            MenuItem.menuFont.drawText(wait, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getTextWidth(wait) / 2, (int) (Screen2.screenHeight * 0.5f));
        }
    }
}
