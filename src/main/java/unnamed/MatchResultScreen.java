/*
 * Shows the end-of-innings or end-of-match summary, or a victory splash, and routes the player
 * onward. The constructor builds every text line once from the static GameState, MatchStats,
 * TeamData and TossScreen values, so those must be final before the screen is created. paint draws
 * the victory splash while showingVictory is set, and otherwise draws the summary rows and three
 * buttons. Fire keys are turned into presses at the Input cursor. Presses lead to the menu, the
 * innings break or the batsman-select screen.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class MatchResultScreen extends BaseScreen {

	/**
	 * While true, paint shows the victory splash and the next press only clears it.
	 */
	static boolean showingVictory;
	static boolean isDraw;
	private int titleY;
	private int resultY;
	private int row1Y;
	private int row2Y;
	private int buttonRow1Y;
	private int buttonRow2Y;
	private int buttonRow3Y;

	/**
	 * Chooses whether battingTeam or bowlingTeam is named as the winner.
	 */
	public static boolean firstTeamWon;

	private String resultText;
	private String scoreLine;
	private String bowlerLine;
	private String matchupText;

	private MenuItem showScoreCardButton;
	private MenuItem backToMenuButton;
	private MenuItem bowlerStatsButton;
	private Bitmap fieldImage;
	private Bitmap longStripImage;
	private Bitmap grayPanelImage;
	private Bitmap headerBigImage;
	private Bitmap headerSmallImage;
	private Bitmap victoryImage;
	private MenuItem continueButton;

	private Bitmap backgroundImage;

	/**
	 * Offsets that raise strips and headers above their text rows. On a 320 high screen they are
	 * 4.8 and 7.36 px.
	 */
	private float smallGap = Screen2.screenHeight * 0.015f;
	private float bigGap = Screen2.screenHeight * 0.023f;

	public MatchResultScreen() {
		titleY = (int) (Screen2.screenHeight * 0.06f);
		resultY = (int) (Screen2.screenHeight * 0.15f);
		row1Y = (int) (Screen2.screenHeight * 0.33f);
		row2Y = (int) (Screen2.screenHeight * 0.43f);
		buttonRow1Y = (int) (Screen2.screenHeight * 0.58f);
		buttonRow2Y = (int) (Screen2.screenHeight * 0.7f);
		buttonRow3Y = (int) (Screen2.screenHeight * 0.82f);

		// The outer test fails only for a finished toss with a draw. Toss done gives "X Won the
		// Match". Without a toss, innings 2 gives "X made N runs" and innings 1 gives the target:
		// 45 runs gives "needs 46". Any other innings gives an empty line.
		if (!TossScreen.tossDone || (TossScreen.tossDone && !isDraw)) {
			if (TossScreen.tossDone) {
				resultText = TeamData.names[firstTeamWon ? GameState.battingTeam : GameState.bowlingTeam] + " Won the Match";
			} else if (!TossScreen.tossDone && GameState.innings == 2) {
				resultText = TeamData.names[GameState.battingTeam] + " made " + MatchStats.runs + " runs";
				// The single-team texts sit lower, at 20% instead of 15%.
				resultY = (int) (Screen2.screenHeight * 0.2);
			} else if (GameState.innings == 1) {
				resultText = TeamData.names[GameState.bowlingTeam] + " needs " + (MatchStats.runs + 1);
				resultY = (int) (Screen2.screenHeight * 0.2);
			} else {
				resultText = "";
			}
		} else {
			resultText = " Match Draw";
		}
		// Shows runs and completed overs, e.g. "Name     45 / 3".
		scoreLine = TeamData.names[GameState.battingTeam] + "     " + MatchStats.runs + " / " + MatchStats.overs;
		// Shows the balls bowled against the balls of the innings, e.g. "12 / 30" after two overs
		// of five.
		bowlerLine = TeamData.names[GameState.bowlingTeam] + "     " + (MatchStats.overs * 6 + MatchStats.ballsBowled) + " / " + GameState.totalOvers * 6;
		matchupText = TeamData.names[GameState.battingTeam] + "  V/S  " + TeamData.names[GameState.bowlingTeam];

		// Each button is centred by subtracting half its text width. On a 240 wide screen, text
		// 100 px wide starts at 70. Back To Menu and Continue share buttonRow3Y, and tossDone
		// picks which one is drawn and which one reacts.
		showScoreCardButton = new MenuItem((int) (0.5f * Screen2.screenWidth) - MenuItem.menuFont.getStringWidth("Show ScoreCard") / 2, buttonRow1Y, false, "Show ScoreCard", (byte) 0);
		bowlerStatsButton = new MenuItem((int) (0.5f * Screen2.screenWidth) - MenuItem.menuFont.getStringWidth("Bowler Stats") / 2, buttonRow2Y, false, "Bowler Stats", (byte) 0);
		backToMenuButton = new MenuItem((int) (0.5f * Screen2.screenWidth) - MenuItem.menuFont.getStringWidth("Back To Menu") / 2, buttonRow3Y, false, "Back To Menu", (byte) 0);
		continueButton = new MenuItem((int) (0.5f * Screen2.screenWidth) - MenuItem.menuFont.getStringWidth("Continue") / 2, buttonRow3Y, false, "Continue", (byte) 0);

		fieldImage = new Bitmap("field.png");
		longStripImage = new Bitmap("menu/panels/longStrip.png");
		grayPanelImage = new Bitmap("menu/panels/grayPanel");
		headerBigImage = new Bitmap("menu/panels/headerBig.png");
		headerSmallImage = new Bitmap("menu/panels/headerSmall.png");
		victoryImage = new Bitmap("victoryImage.png");
		// Only the victory image is scaled by GameState.scaleFactor. The other bitmaps draw at their
		// own size.
		victoryImage = Bitmap.scale(victoryImage, GameState.scaleFactor);
		backgroundImage = new Bitmap("menu/menuBackground/backGround.png");
	}

	public void update() {
		Input.update();
	}

	public void paint(Graphics g) {
		// The field and panel are always drawn first. In victory mode the full background covers
		// them.
		Bitmap.drawImage(g, fieldImage, 0, 0);
		Bitmap.drawImage(g, grayPanelImage, Screen2.screenWidth / 2 - grayPanelImage.getWidth() / 2, Screen2.screenHeight / 2 - grayPanelImage.getHeight() / 2);

		if (showingVictory) {
			Bitmap.drawImage(g, backgroundImage, 0, 0);
			Bitmap.drawImage(g, victoryImage, (int) (0.5f * Screen2.screenWidth - victoryImage.getWidth() / 2), Screen2.screenHeight - victoryImage.getHeight());
			if (GameMIDlet.instance.isTouchSupported()) {
				MenuItem.menuFont.drawString("Click to continue", g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth("Click to continue") / 2, Screen2.screenHeight - 2 * MenuItem.menuFont.getHeight());
			} else {
				MenuItem.menuFont.drawString("Press Any Key", g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth("Press Any Key") / 2, Screen2.screenHeight - 2 * MenuItem.menuFont.getHeight());
			}
		}

		if (!showingVictory) {
			Bitmap.drawImage(g, headerBigImage, Screen2.screenWidth / 2 - headerBigImage.getWidth() / 2, (int) (titleY - bigGap));
			MenuItem.menuFont.drawString(matchupText, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth(matchupText) / 2, titleY);
			MenuItem.scoreFont.drawString(resultText, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth(resultText) / 2, resultY);

			// In innings 2 both score strips are hidden. The bowler line appears only once the
			// toss is done.
			if (GameState.innings != 2) {
				Bitmap.drawImage(g, longStripImage, Screen2.screenWidth / 2 - longStripImage.getWidth() / 2, (int) (row1Y - smallGap));
				MenuItem.scoreFont.drawString(scoreLine, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth(scoreLine) / 2, row1Y);

				if (TossScreen.tossDone) {
					Bitmap.drawImage(g, longStripImage, Screen2.screenWidth / 2 - longStripImage.getWidth() / 2, (int) (row2Y - smallGap));
					MenuItem.scoreFont.drawString(bowlerLine, g, Screen2.screenWidth / 2 - MenuItem.menuFont.getStringWidth(bowlerLine) / 2, row2Y);
				}
			}

			// Each button label gets a small header drawn two small gaps above its row.
			Bitmap.drawImage(g, headerSmallImage, Screen2.screenWidth / 2 - headerSmallImage.getWidth() / 2, (int) (buttonRow3Y - smallGap * 2));

			if (TossScreen.tossDone) {
				backToMenuButton.drawScoreText(g, 2);
			} else {
				continueButton.drawScoreText(g, 2);
			}

			Bitmap.drawImage(g, headerSmallImage, Screen2.screenWidth / 2 - headerSmallImage.getWidth() / 2, (int) (buttonRow1Y - smallGap * 2));
			showScoreCardButton.drawScoreText(g, 2);

			Bitmap.drawImage(g, headerSmallImage, Screen2.screenWidth / 2 - headerSmallImage.getWidth() / 2, (int) (buttonRow2Y - smallGap * 2));
			bowlerStatsButton.drawScoreText(g, 2);
		}

		Input.render(g);
	}

	public void keyPressed(int keyCode) {
		Input.keyPressed(keyCode);

		// Fire keys act as a tap at the current cursor position
		if (keyCode == 103 || keyCode == 108) {
			pointerPressed(keyCode, (int) Input.pointer.x, (int) Input.pointer.y);
		}
	}

	public void keyReleased(int keyCode) {
		Input.keyReleased(keyCode);

		if (keyCode == 103 || keyCode == 108) {
			pointerReleased(keyCode, (int) Input.pointer.x, (int) Input.pointer.y);
		}
	}

	public void pointerPressed(int pointerId, int x, int y) {
		if (!showingVictory) {
			// Before returning to the menu, CricketScreen's input handler, pause overlay,
			// background and batsman manager are dropped.
			if (TossScreen.tossDone && backToMenuButton.hitTest(x, y)) {
				Debug.log("Exit");
				CricketScreen.instance.inputHandler = null;
				CricketScreen.instance.pauseOverlay = null;
				CricketScreen.instance.background = null;
				CricketScreen.instance.batsmanManager = null;
				showingVictory = false;
				CricketScreen.returnToMenu();
			}

			// Continue resets the match state and moves on to the innings break.
			if (!TossScreen.tossDone && continueButton.hitTest(x, y)) {
				CricketScreen.resetMatchState();
				GameState.goTo(Constants.SCREEN_INNINGS_BREAK);
			}

			if (showScoreCardButton.hitTest(x, y)) {
				Debug.log("scoreCard");
				// Both stat buttons open the same screen id. currentScreen picks the page and must
				// be set before goTo.
				BatsmanSelectScreen.currentScreen = BatsmanSelectScreen.SCREEN_SCORECARD;
				GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
			}

			if (bowlerStatsButton.hitTest(x, y)) {
				Debug.log("BOwler Stats");
				BatsmanSelectScreen.currentScreen = BatsmanSelectScreen.SCREEN_STATS;
				GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
			}
		} else if (showingVictory) {
			showingVictory = false;
		}
	}

	public void pointerDragged(int x, int y) {}

	public void pointerReleased(int pointerId, int x, int y) {}

	public void onPause() {}

	public void onHide(int shouldDismiss) {}

	public void onResume() {}

	public void onExit() {}

	/**
	 * Only the bitmaps are released. The MenuItems and text lines stay until the screen object
	 * goes away.
	 */
	public void unload() {
		fieldImage = null;
		longStripImage = null;
		grayPanelImage = null;
		headerBigImage = null;
		headerSmallImage = null;
		victoryImage = null;
		backgroundImage = null;
	}
}
