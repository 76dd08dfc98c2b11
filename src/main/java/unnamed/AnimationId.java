/*
 * Holds the game's shared animation frames, bitmaps and buttons as static fields, which screens
 * load and drop in groups. Each load method reads bitmaps from asset paths and then places Buttons
 * at fractions of Screen2.screenWidth and Screen2.screenHeight, so those sizes must be set before
 * any load call. Each release method only nulls references. Several groups share fields such as
 * fieldImage and pauseBackground, so releasing one group also drops a bitmap that another group
 * loaded. loadPauseAssets calls loadPanelImage itself, so the panel needs no separate load before
 * the pause menu.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;

public final class AnimationId {
	public static Frame[] bowlerFrames;
	public static Frame[] batsmanFrames;
	public static Frame[] wicketKeeperFrames;
	public static Frame[] fielderFrames;
	public static Frame[] ballFrames;
	public static Frame[] bowlerRunFrames;
	public static Frame[] batsmanSwingFrames;
	public static Frame[] batsmanHitFrames;
	public static Frame[] batsmanLeftFrames;
	public static Frame[] batsmanRightFrames;
	public static Frame[] umpireFrames;
	public static Frame[] crowdFrames;
	public static Frame[] scoreboardFrames;
	public static Frame[] wicketFrames;
	public static Frame[] runFrames;
	public static Frame[] catchFrames;
	public static Frame[] boundaryFrames;
	public static Frame[] sixFrames;
	public static Frame[] appealFrames;
	public static Frame[] celebrationFrames;
	public static Frame[] tossFrames;
	public static Frame[] pitchFrames;
	public static Frame[] dustFrames;
	public static Frame[] shadowFrames;
	public static Frame[] iconFrames;

	public static Bitmap swipeHint;
	public static Bitmap buttonsImage;
	private static Bitmap quitButtonImage;
	public static Button quitButton;
	public static Button swipeControlButton;
	public static Button buttonControlButton;
	private static Bitmap resumeButtonImage;
	public static Bitmap pauseBackground;
	public static Bitmap pauseImage;
	public static Button resumeButton;
	private static Bitmap soundOnImage;
	private static Bitmap soundOffImage;
	private static Point2D soundButtonPosition;
	private static Bitmap settingImage;
	/**
	 * Spot of the settings button, at 85% width and 35% height, below the sound buttons in the
	 * same column.
	 */
	private static Point2D settingTouchArea;
	public static Button controlOnButton;
	public static Button controlOffButton;
	public static Button settingsButton;
	public static Bitmap cursorImage;
	public static Bitmap fieldImage;
	public static Bitmap fieldImageAlt;
	public static Bitmap swipeImage;
	public static Bitmap controlButtonsImage;
	public static Frame[] ballFramesReversed;
	public static Frame[] idleFrames;
	public static Frame[] straightShotFrames;
	public static Frame[] offShotFrames;
	public static Frame[] legShotFrames;
	public static Frame[] backShotFrames;
	public static Frame[] straightLoftFrames;
	public static Frame[] offLoftFrames;
	public static Frame[] legLoftFrames;
	public static Frame[] backLoftFrames;
	public static Frame[] defendFrames;
	public static Frame[] fielderRunStraight;
	public static Frame[] fielderRunUp;
	public static Frame[] fielderRunDown;
	public static Frame[] fielderThrow;
	public static Frame[] fielderStand;
	public static Frame[] fielderStandReverse;
	public static Frame[] stumpFrames;
	public static Frame[] specialFielderFrames;
	public static Frame[] runnerFrames;
	public static Bitmap targetImage;
	public static Bitmap shadowImage;
	public static Bitmap umpireBody;
	public static Bitmap pauseButtonImage;
	public static Bitmap headerSmallImage;
	public static Bitmap matchAsset;
	public static Bitmap matchOverlay;

	/**
	 * Drops the field, panel and header of the over summary.
	 */
	public static void releaseOverlayAssets() {
		fieldImage = null;
		pauseBackground = null;
		headerSmallImage = null;
	}

	/**
	 * Clears only the two field bitmaps. The control-selection images stay until
	 * releaseTouchAssets.
	 */
	public static void releaseControlImages() {
		fieldImage = null;
		fieldImageAlt = null;
	}

	/**
	 * The swipe button sits at 73% width and the button-control button at 28%, both at half
	 * height. For example, on a 240 wide screen the casts give x values of 175 and 67.
	 */
	public static void loadTouchAssets() {
		fieldImage = new Bitmap("field.png");
		swipeImage = new Bitmap("controlSelection/swipe.png");
		controlButtonsImage = new Bitmap("controlSelection/buttons.png");

		swipeControlButton = new Button((int) (0.73f * Screen2.screenWidth), Screen2.screenHeight / 2, swipeImage);
		buttonControlButton = new Button((int) (0.28f * Screen2.screenWidth), Screen2.screenHeight / 2, controlButtonsImage);
	}

	/**
	 * Only the three bitmaps are cleared. swipeControlButton and buttonControlButton keep their
	 * values until loadTouchAssets builds them again.
	 */
	public static void releaseTouchAssets() {
		fieldImage = null;
		swipeImage = null;
		controlButtonsImage = null;
	}

	/**
	 * Fills the same field that releaseOverlayAssets and releasePauseAssets clear.
	 */
	public static void loadPanelImage() {
		pauseBackground = new Bitmap("menu/panels/grayPanel.png");
	}

	public static void loadPauseAssets() {
		loadPanelImage();

		// Both sound buttons share the spot at 85% width and 20% height.
		soundButtonPosition = new Point2D();

		resumeButtonImage = new Bitmap("menu/buttons/pause/resume.png");
		settingTouchArea = new Point2D();
		settingTouchArea.x = 0.85f * Screen2.screenWidth;
		settingTouchArea.y = 0.35f * Screen2.screenHeight;

		// Resume sits at the screen centre at 50% height and quit sits below it at 70%, both at
		// half width.
		resumeButton = new Button(Screen2.screenWidth / 2, (int) (Screen2.screenHeight * 0.5f), resumeButtonImage);
		quitButtonImage = new Bitmap("menu/buttons/quit.png");
		quitButton = new Button(Screen2.screenWidth / 2, (int) (Screen2.screenHeight * 0.7f), quitButtonImage);
		
		soundButtonPosition.x = 0.85f * Screen2.screenWidth;
		soundButtonPosition.y = 0.2f * Screen2.screenHeight;

		soundOnImage = new Bitmap("menu/buttons/pause/soundOn.png");
		soundOffImage = new Bitmap("menu/buttons/pause/soundOff.png");
		settingImage = new Bitmap("menu/buttons/pause/setting.png");

		// The buttons are built only after both positions are filled. The casts truncate, so on a
		// 320 wide screen the x is 272.
		settingsButton = new Button((int) settingTouchArea.x, (int) settingTouchArea.y, settingImage);
		controlOnButton = new Button((int) soundButtonPosition.x, (int) soundButtonPosition.y, soundOnImage);
		controlOffButton = new Button((int) soundButtonPosition.x, (int) soundButtonPosition.y, soundOffImage);
	}

	/**
	 * settingsButton, controlOnButton, controlOffButton and the two Point2D fields keep their
	 * values. A later loadPauseAssets rebuilds all of them.
	 */
	public static void releasePauseAssets() {
		pauseBackground = null;
		quitButtonImage = null;
		resumeButtonImage = null;
		quitButton = null;
		resumeButton = null;
		soundOnImage = null;
		soundOffImage = null;
		settingImage = null;
	}
}
