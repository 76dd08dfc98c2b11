/*
 * Draws the batting controls and score panel and turns touches on them into batting actions. The
 * static screenState picks the mode: 1 shows the four shot buttons and the loft toggle, 2 shows
 * the two movement arrows and loft, 3 shows run and back, and any other value shows no controls.
 * paint chooses pressed or released images from flags in Controls, while handleTouch and
 * isFreeTouch test the same image rectangles and set those flags or call the current batsman.
 * Every position is fixed from ScreenSize, so positions do not follow later size changes.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class BattingHud
{
	/**
	 * Evaluates to 0, so each subtraction of originOffset below leaves its value unchanged.
	 */
	private static int originOffset	= (int) (ScreenSize.screenHeight * 0.000F);
	/**
	 * These statics are computed once at class load, so ScreenSize must already hold the real
	 * screen size when this class is first used.
	 */
	private static final float statusY	= (ScreenSize.screenHeight * 0.100F) - originOffset;
	private static float targetY		= (ScreenSize.screenHeight * 0.168F) - originOffset;
	
	/**
	 * One gap, measured from the height, serves both axes, so the shot buttons sit the same
	 * distance from the cross centre horizontally and vertically.
	 */
	private static final int buttonGap	= (int) (ScreenSize.screenHeight * 0.1667F);
	private static final float scoreY	= (ScreenSize.screenHeight * 0.0243F) - originOffset;
	/**
	 * On a 240x320 screen, buttonCenterX is 48, buttonGap 53 and centerY 224, giving button
	 * centres left (-5,224), right (101,224), up (48,171) and down (48,277).
	 */
	private static final int buttonCenterX = (int) (ScreenSize.screenWidth * 0.2000F);
	
	// VERTICAL POSITIONS
	private static final float lowerRowY = ScreenSize.screenHeight * 0.8500F;
	private static final float bottomRowY = ScreenSize.screenHeight * 0.9000F;
	private static final int centerY	= (int) (ScreenSize.screenHeight * 0.7000F);
	
	// HORIZONTAL POSITIONS
	private static final float rightX = ScreenSize.screenWidth * 0.8000F;
	private static final float leftX = ScreenSize.screenWidth * 0.2000F;
	private static final float rightColumnX = ScreenSize.screenWidth * 0.8000F;
	
	
	
	private int overY = (int) (ScreenSize.screenHeight * 0.90f);
	
	
	private static int hudTopY = (int) (ScreenSize.screenHeight * 0.013f);
	private static int hudRowY = (int) (ScreenSize.screenHeight * 0.088f);
	private static int targetTextY = (int) (ScreenSize.screenHeight * 0.150f);

	
	private static final float hudX = (ScreenSize.screenWidth * 0.72f);
	private static final float targetX = (ScreenSize.screenWidth * 0.75f);
	private int scoreLineOffset =  (int) (ScreenSize.screenHeight * 0.01f);
	
	// Arrow positions using screen-relative values
	private static final float arrowLeftX = ScreenSize.screenWidth * 0.4000F;    // Left arrow X
	private static final float arrowRightX = ScreenSize.screenWidth * 0.6000F;   // Right arrow X
	private static final float arrowY = ScreenSize.screenHeight * 0.2000F;      // Arrow Y

	/**
	 * Static and public, so it is shared by every instance; the setters at the end of the class
	 * name its values.
	 */
	public static int screenState;
	
	private Bitmap arrowLeftImage;
	private Point2D arrowLeftPos;
	private Bitmap arrowRightImage;
	private Point2D arrowRightPos;
	private Bitmap leftButton;
	private Point2D leftButtonPos;
	private Bitmap leftButtonPressed;
	private Point2D leftPressedPos;
	private Bitmap rightButton;
	private Point2D rightButtonPos;
	private Bitmap rightButtonPressed;
	private Point2D rightPressedPos;
	private Bitmap upButton;
	private Point2D upButtonPos;
	private Bitmap upButtonPressed;
	private Point2D upPressedPos;
	private Bitmap downButton;
	private Point2D downButtonPos;
	private Bitmap downButtonPressed;
	private Point2D downPressedPos;
	private Bitmap loftButton;
	private Point2D loftButtonPos;
	private Bitmap loftButtonPressed;
	private Point2D loftPressedPos;
	private Bitmap backButton;
	private Point2D backButtonPos;
	private Bitmap backButtonPressed;
	private Point2D backPressedPos;
	private Bitmap runButton;
	private Point2D runButtonPos;
	private Bitmap runButtonPressed;
	private Point2D runPressedPos;
	private BitmapFont scoreFont;
	private Point2D teamTextPos;
	private Point2D scorePos;
	private Bitmap whiteHud;
	private Bitmap blackHud;
	/**
	 * Counts handleTouch calls; nothing in this class resets it.
	 */
	public int pressCount;
	/**
	 * Read when the instance is built, before the constructor body runs, so CricketScreen.instance
	 * and its batsmanManager must already exist; this reference is kept even if
	 * CricketScreen.instance changes later.
	 */
	private BatsmanManager batsmanManager = CricketScreen.instance.batsmanManager;

	public BattingHud()
	{
		leftButton = new Bitmap("gui/left");
		leftButtonPressed = new Bitmap("gui/left-press");
		downButton = new Bitmap("gui/down");
		downButtonPressed = new Bitmap("gui/down-press");
		upButton = new Bitmap("gui/up");
		upButtonPressed = new Bitmap("gui/up-press");
		rightButton = new Bitmap("gui/right");
		rightButtonPressed = new Bitmap("gui/right-press");

		// Touch devices load the plain assets and key devices the ones under keyButtons; both sets
		// use the same names, so the layout code below serves either set.
		if (GameMIDlet.instance.isTouchSupported()) {
			loftButton = new Bitmap("gui/loft.png");
			loftButtonPressed = new Bitmap("gui/loft-pressed.png");
			runButton = new Bitmap("gui/run.png");
			runButtonPressed = new Bitmap("gui/run-press.png");
			backButton = new Bitmap("gui/back.png");
			backButtonPressed = new Bitmap("gui/back-press.png");
		} else {
			loftButton = new Bitmap("gui/keyButtons/loft.png");
			loftButtonPressed = new Bitmap("gui/keyButtons/loft-pressed.png");
			runButton = new Bitmap("gui/keyButtons/run.png");
			runButtonPressed = new Bitmap("gui/keyButtons/run-press.png");
			backButton = new Bitmap("gui/keyButtons/back.png");
			backButtonPressed = new Bitmap("gui/keyButtons/back-press.png");
		}
		arrowLeftImage = new Bitmap("gui/arrow-player-left.png");
		arrowRightImage = new Bitmap("gui/arrow-player-right.png");
		this.whiteHud = new Bitmap("gui/whiteHud.png");
		this.blackHud = new Bitmap("gui/blackHud.png");
		this.scoreFont = new BitmapFont("font/blackScoreFont");

		// Each image, pressed or released, is centred on its anchor by subtracting half its own
		// size, so a pressed image of a different size still lines up with its released one.
		this.leftButtonPos = new Point2D();
		this.leftButtonPos.x = buttonCenterX - buttonGap - (leftButton.getWidth() / 2);
		this.leftButtonPos.y = centerY - (leftButton.getHeight() / 2);
		this.leftPressedPos = new Point2D();
		this.leftPressedPos.x = buttonCenterX - buttonGap - (leftButtonPressed.getWidth() / 2);
		this.leftPressedPos.y = centerY - (leftButtonPressed.getHeight() / 2);
		this.rightButtonPos = new Point2D();
		this.rightButtonPos.x = buttonCenterX + buttonGap - (rightButton.getWidth() / 2);
		this.rightButtonPos.y = centerY - (rightButton.getHeight() / 2);
		this.rightPressedPos = new Point2D();
		this.rightPressedPos.x = buttonCenterX + buttonGap - (rightButtonPressed.getWidth() / 2);
		this.rightPressedPos.y = centerY - (rightButtonPressed.getHeight() / 2);
		this.upButtonPos = new Point2D();
		this.upButtonPos.x = buttonCenterX - (upButton.getWidth() / 2);
		this.upButtonPos.y = centerY - buttonGap - (upButton.getHeight() / 2);
		this.upPressedPos = new Point2D();
		this.upPressedPos.x = buttonCenterX - (upButtonPressed.getWidth() / 2);
		this.upPressedPos.y = centerY - buttonGap - (upButtonPressed.getHeight() / 2);
		this.downButtonPos = new Point2D();
		this.downButtonPos.x = buttonCenterX - (downButton.getWidth() / 2);
		this.downButtonPos.y = centerY + buttonGap - (downButton.getHeight() / 2);
		this.downPressedPos = new Point2D();
		this.downPressedPos.x = buttonCenterX - (downButtonPressed.getWidth() / 2);
		this.downPressedPos.y = centerY + buttonGap - (downButtonPressed.getHeight() / 2);
		this.loftButtonPos = new Point2D();
		this.loftButtonPos.x = rightColumnX - (loftButton.getWidth() / 2);
		this.loftButtonPos.y = lowerRowY - (loftButton.getHeight() / 2);
		this.loftPressedPos = new Point2D();
		this.loftPressedPos.x = rightColumnX - (loftButtonPressed.getWidth() / 2);
		this.loftPressedPos.y = lowerRowY - (loftButtonPressed.getHeight() / 2);
		// Arrows are centered on their anchor points
		this.arrowLeftPos = new Point2D();
		this.arrowLeftPos.x = arrowLeftX - (arrowLeftImage.getWidth() / 2);
		this.arrowLeftPos.y = arrowY - (arrowLeftImage.getHeight() / 2);
		this.arrowRightPos = new Point2D();
		this.arrowRightPos.x = arrowRightX - (arrowRightImage.getWidth() / 2);
		this.arrowRightPos.y = arrowY - (arrowRightImage.getHeight() / 2);
		// Run sits at 20% and back at 80% of the width, both on the bottom row at 90% of the
		// height.
		this.runButtonPos = new Point2D();
		this.runButtonPos.x = leftX - (runButton.getWidth() / 2);
		this.runButtonPos.y = bottomRowY - (runButton.getHeight() / 2);
		this.runPressedPos = new Point2D();
		this.runPressedPos.x = leftX - (runButtonPressed.getWidth() / 2);
		this.runPressedPos.y = bottomRowY - (runButtonPressed.getHeight() / 2);
		this.backButtonPos = new Point2D();
		this.backButtonPos.x = rightX - (backButton.getWidth() / 2);
		this.backButtonPos.y = bottomRowY - (backButton.getHeight() / 2);
		this.backPressedPos = new Point2D();
		this.backPressedPos.x = rightX - (backButtonPressed.getWidth() / 2);
		this.backPressedPos.y = bottomRowY - (backButtonPressed.getHeight() / 2);
		// Team name and score share the first text line, and overs and batsman name the second;
		// both lines start at targetX.
		this.teamTextPos = new Point2D();
		this.teamTextPos.x = targetX;
		this.teamTextPos.y = scoreY;
		this.scorePos = new Point2D();
		this.scorePos.x = targetX;
		this.scorePos.y = statusY;
	}

	public final void release()
	{
		// Positions are kept; release must come after the last paint, since paint and the hit
		// tests read these image fields.
		this.leftButton = this.leftButtonPressed = this.downButton = this.downButtonPressed = this.upButton = this.upButtonPressed = this.rightButton = this.rightButtonPressed = this.loftButton = this.loftButtonPressed = this.arrowLeftImage = this.arrowRightImage = this.runButton = this.runButtonPressed = this.backButton = this.backButtonPressed = null;
		this.whiteHud = this.blackHud = null;
		this.scoreFont = null;
	}

	public final void paint(Graphics graphics)
	{
		switch (BattingHud.screenState )
		{
		case 1:
			// Shot buttons appear only on touch devices with gestures off; key devices and gesture
			// play still get the loft toggle below.
			if ( GameMIDlet.instance.isTouchSupported() && !CricketScreen.gesturesEnabled) {
				if (!Controls.downShot) {
					Bitmap.drawBitmap(graphics, this.downButton, (int) this.downButtonPos.x, (int) this.downButtonPos.y);
				} else {
					Bitmap.drawBitmap(graphics, this.downButtonPressed, (int) this.downPressedPos.x, (int) this.downPressedPos.y);
				}

				if (!Controls.upShot) {
					Bitmap.drawBitmap(graphics, this.upButton, (int) this.upButtonPos.x, (int) this.upButtonPos.y);
				} else {
					Bitmap.drawBitmap(graphics, this.upButtonPressed, (int) this.upPressedPos.x, (int) this.upPressedPos.y);
				}

				if (!Controls.rightShot) {
					Bitmap.drawBitmap(graphics, this.rightButton, (int) this.rightButtonPos.x, (int) this.rightButtonPos.y);
				} else {
					Bitmap.drawBitmap(graphics, this.rightButtonPressed, (int) this.rightPressedPos.x, (int) this.rightPressedPos.y);
				}

				if (!Controls.leftShot) {
					Bitmap.drawBitmap(graphics, this.leftButton, (int) this.leftButtonPos.x, (int) this.leftButtonPos.y);
				} else {
					Bitmap.drawBitmap(graphics, this.leftButtonPressed, (int) this.leftPressedPos.x, (int) this.leftPressedPos.y);
				}
			}
			paintLoftButton(graphics);
			break;
		case 2:
			Bitmap.drawBitmap(graphics, this.arrowLeftImage, (int) this.arrowLeftPos.x, (int) this.arrowLeftPos.y);
			Bitmap.drawBitmap(graphics, this.arrowRightImage, (int) this.arrowRightPos.x, (int) this.arrowRightPos.y);
			
			// The hint is shown only while MatchStats.overs is below 2. It is centred at half the
			// screen width minus half the text width.
			if(GameMIDlet.instance.isTouchSupported() && MatchStats.overs < 2)
				MenuItem.menuFont.drawString("Tap to Defend", graphics, (int)((float)ScreenSize.screenWidth*0.5f-(MenuItem.menuFont.stringWidth("Tap to Defend")/2)), (int)((float)ScreenSize.screenHeight*0.65f));
			else if(MatchStats.overs < 2)
				MenuItem.menuFont.drawString("Press 0 to Defend", graphics, (int)((float)ScreenSize.screenWidth*0.5f-(MenuItem.menuFont.stringWidth("Press 0 to Defend")/2)), (int)((float)ScreenSize.screenHeight*0.65f));
			paintLoftButton(graphics);
			break;
		// Run and back show their pressed images while Controls.runHeld or Controls.backHeld is
		// set, and handleTouch sets those flags.
		case 3:
			if (!Controls.runHeld)
				Bitmap.drawBitmap(graphics, this.runButton, (int) this.runButtonPos.x, (int) this.runButtonPos.y);
			else
				Bitmap.drawBitmap(graphics, this.runButtonPressed, (int) this.runPressedPos.x, (int) this.runPressedPos.y);
			if (!Controls.backHeld)
				Bitmap.drawBitmap(graphics, this.backButton, (int) this.backButtonPos.x, (int) this.backButtonPos.y);
			else
				Bitmap.drawBitmap(graphics, this.backButtonPressed, (int) this.backPressedPos.x, (int) this.backPressedPos.y);
			break;

		}
	}

	/**
	 * Shared by states 1 and 2. handleTouch toggles Controls.loftedShot, so the pressed image
	 * marks loft as switched on rather than a finger being down.
	 */
	private void paintLoftButton(Graphics graphics) {
		if (!Controls.loftedShot) {
			Bitmap.drawBitmap(graphics, this.loftButton, (int) this.loftButtonPos.x, (int) this.loftButtonPos.y);
		} else {
			Bitmap.drawBitmap(graphics, this.loftButtonPressed, (int) this.loftPressedPos.x, (int) this.loftPressedPos.y);
		}
	}

	
	final void paintHud(Graphics graphics)
	{	
		// The target line appears only in a New Match chase (game mode 1 after the toss). The
		// block below is drawn every time.
		if(GameState.gameMode == 1 && TossScreen.tossDone)
		{
			Bitmap.drawBitmap(graphics, this.whiteHud, (int) hudX, targetTextY);
			scoreFont.drawString("target "+ GameState.targetText,graphics, (int) targetX, (int) targetY);
		}
		{
			Bitmap.drawBitmap(graphics, this.whiteHud, (int) hudX, hudRowY);
			Bitmap.drawBitmap(graphics, this.blackHud, (int) hudX, hudTopY);			
			// substring(0, 3) needs each name in TeamData.names to have at least three characters,
			// or it throws.
			MenuItem.scoreFont.drawString(TeamData.names[GameState.battingTeam].substring(0, 3), graphics, (int) this.teamTextPos.x, (int) this.teamTextPos.y);
			// The runs/wickets text starts after the width that menuFont gives the three letters
			// plus four spaces, even though it is drawn with scoreFont.
			MenuItem.scoreFont.drawString(MatchStats.runs+"/"+MatchStats.wickets, graphics, (int) this.teamTextPos.x+MenuItem.menuFont.stringWidth(TeamData.names[GameState.battingTeam].substring(0, 3)+"    "), (int) this.teamTextPos.y);
			scoreFont.drawString("overs " + MatchStats.overs + "."+MatchStats.ballsBowled, graphics, (int) this.scorePos.x, (int) this.scorePos.y);
			// The bracketed batsman name follows the overs text, offset by scoreFont's width of
			// that same string.
			if(!MainMenuScreen.isNewMatch)
			scoreFont.drawString("["+BatsmanSprite.currentBatsman.name+"]", graphics, (int) this.scorePos.x + scoreFont.stringWidth("overs " + MatchStats.overs + "."+MatchStats.ballsBowled), (int) this.scorePos.y);

		}
		
		// Three blackHud tiles form a strip behind the bowler-to-batsman line. One is at 29% of
		// the width; the others are at 30%, plus half a whiteHud width and plus a whole whiteHud
		// width. Each is shifted left by half the text's menuFont width and placed scoreLineOffset
		// above overY. The text starts at 35% less that half-width: on a 240-wide screen with
		// 100-pixel text it starts at x 34.
		if(!BowlerEntity.hideBanner)
		{
			// Build the "X to Y" text
			String bowlingText = BowlerEntity.selectedPlayer.name + " to " + BatsmanSprite.currentBatsman.name;
			// Draw black background behind text (centered)
			Bitmap.drawBitmap(graphics, blackHud, 
			    (int) (ScreenSize.screenWidth * 0.3f - MenuItem.menuFont.stringWidth(bowlingText) / 2) + whiteHud.getWidth(), 
			    overY - scoreLineOffset);
			Bitmap.drawBitmap(graphics, blackHud, 
					(int) (ScreenSize.screenWidth * 0.3f - MenuItem.menuFont.stringWidth(bowlingText) / 2) + (int)(whiteHud.getWidth() * 0.5f), 
					overY - scoreLineOffset);
			Bitmap.drawBitmap(graphics, blackHud, 
				    (int) (ScreenSize.screenWidth * 0.29f - MenuItem.menuFont.stringWidth(bowlingText) / 2), 
				    overY - scoreLineOffset);
			// Draw text (centered)
			MenuItem.scoreFont.drawString(
			    bowlingText, 
			    graphics, 
			    (int) (ScreenSize.screenWidth * 0.35f - MenuItem.menuFont.stringWidth(bowlingText) / 2), 
			    overY);
		}
	}

	/**
	 * Tests regions in a fixed order and acts on at most one of the arrows, the shot buttons or
	 * loft. The run/back test after that chain runs on every tap, whatever the chain did.
	 */
	public final void handleTouch(int x, int y) {
		Point2D touch = new Point2D(x, y);

		Debug.print("couneter of tab" + pressCount);
			// Check for hits on different areas
			if (isArrowHit(touch)) {
				if (Painter.hitImageRange(arrowLeftImage, arrowLeftPos, touch, 0,
						batsmanManager.batsman.shotImage.getHeight() / 2) && screenState == 2) {
					batsmanManager.batsman.moveLeft();
				} else if (Painter.hitImageRange(arrowRightImage, arrowRightPos, touch, 0,
						batsmanManager.batsman.shotImage.getHeight() / 2) && screenState == 2) {
					batsmanManager.batsman.moveRight();
				}
			} else if (isFieldingHit(touch) && !CricketScreen.gesturesEnabled && !batsmanManager.batsman.isShotPending) {

				// Check loft button
				Painter.hitImage(loftButton, loftButtonPos, touch, 0);

				// Check fielding buttons
				if (Painter.hitImage(upButton, upButtonPos, touch, 0) && screenState == 1) {
					Controls.clearMoves();
					Controls.upShot = true;
					batsmanManager.batsman.playShot(4);
				} else if (Painter.hitImage(downButton, downButtonPos, touch, 0) && screenState == 1) {
					Controls.clearMoves();
					Controls.downShot = true;
					batsmanManager.batsman.playShot(1);
				} else if (Painter.hitImage(leftButton, leftButtonPos, touch, 0) && screenState == 1) {
					Controls.clearMoves();
					Controls.leftShot = true;
					batsmanManager.batsman.playShot(2);
				} else if (Painter.hitImage(rightButton, rightButtonPos, touch, 0) && screenState == 1) {
					Controls.clearMoves();
					Controls.rightShot = true;
					batsmanManager.batsman.playShot(3);
				}
			} else if (isLoftHit(touch)) {
				if (Painter.hitImage(loftButton, loftButtonPos, touch, 0)) {
					// Each tap flips the flag, so a second tap turns loft off again.
					Controls.loftedShot = !Controls.loftedShot;
				}
			}

			// After all touch checks, check if the touch is on the run or back button
			if (Painter.hitImage(runButton, runButtonPos, touch, 0) && CricketScreen.instance.paused) {
				Controls.clearShots();
				Controls.runHeld = true;
			} else if (Painter.hitImage(backButton, backButtonPos, touch, 0) && CricketScreen.instance.paused) {
				Controls.clearShots();
				Controls.backHeld = true;
			}
			pressCount++;
	}

	/**
	 * True when the tap is on no active control: direction buttons only count in state 1, arrows
	 * only in state 2, and loft in states 1 and 2.
	 */
	public final boolean isFreeTouch(int x, int y)
	{
		
		// Run and back are not part of this test, so a tap on them still counts as free.
		Point2D touch = new Point2D(x, y);

		// Free touch if not in any special area
		if (!isFieldingHit(touch) && !isLoftHit(touch) && !isArrowHit(touch)) {
			return true;
		}
		return false;
	}

	/**
	 * The loft toggle answers taps only in states 1 and 2, where it is drawn.
	 */
	private boolean isLoftHit(Point2D touch) {
		return Painter.hitImage(loftButton, loftButtonPos, touch, 0) && (screenState == 1 || screenState == 2);
	}

	/**
	 * Needs state 1 for every button but does not repeat paint's touch-support and gesture checks,
	 * so undrawn buttons can still register here.
	 */
	private boolean isFieldingHit(Point2D touch) {
		return (Painter.hitImage(upButton, upButtonPos, touch, 0) && screenState == 1) ||
				(Painter.hitImage(downButton, downButtonPos, touch, 0) && screenState == 1) ||
				(Painter.hitImage(leftButton, leftButtonPos, touch, 0) && screenState == 1) ||
				(Painter.hitImage(rightButton, rightButtonPos, touch, 0) && screenState == 1);
	}

	private boolean isArrowHit(Point2D touch) {
		return (Painter.hitImageRange(arrowLeftImage, arrowLeftPos, touch, 0,
				batsmanManager.batsman.shotImage.getHeight() / 2) && screenState == 2) ||
				(Painter.hitImageRange(arrowRightImage, arrowRightPos, touch, 0,
						batsmanManager.batsman.shotImage.getHeight() / 2) && screenState == 2);
	}
	public static void setDefendState()
	{
		screenState = 2;
	}
	public static void setFieldingState()
	{
		screenState = 1;
	}
	public static void setRunningState()
	{
		screenState = 3;
	}
	/**
	 * State 4 matches no case in paint and no test in the hit helpers, so no controls show and
	 * only run/back, while paused, can react to taps.
	 */
	public static void setIdleState()
	{
		screenState = 4;
	}
	
}
