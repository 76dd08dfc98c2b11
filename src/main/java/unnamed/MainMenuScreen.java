/*
 * Builds and runs the game's top menu, which shows one of two pages of buttons over a shared
 * background and logo: a main page with match, team-view and quit buttons, and a second page with
 * help, credits, feedback, more-games and back buttons. The constructor loads every bitmap, lays
 * the buttons out in columns and a bottom row, and resets several static match settings held by
 * other classes. Key codes and taps both end in pointerPressed, which hit-tests only the current
 * page's buttons and then switches page, opens a link or moves to another screen through
 * GameState.goTo. Quitting takes two steps: input only sets a flag, and the next update asks for
 * confirmation.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Sound;

import javax.microedition.lcdui.Graphics;

public final class MainMenuScreen extends BaseScreen {

    private Bitmap backgroundImage;
    private Bitmap testSeriesImage;
    private Bitmap newMatchImage;
    private Bitmap viewTeamsImage;
    private Bitmap moreImage;
    private Bitmap facebookImage;
    private Bitmap twitterImage;
    private Bitmap googleImage;
    private Bitmap quitImage;
    private Bitmap helpImage;
    private Bitmap creditsImage;
    private Bitmap feedbackImage;
    private Bitmap moreGamesImage;
    private Bitmap backImage;
    private Bitmap recordImage;

    private Button testSeriesButton;
    private Button newMatchButton;
    private Button viewTeamsButton;
    private Button moreButton;
    private Button quitButton;
    private Button facebookButton;
    private Button googleButton;
    private Button twitterButton;
    private Button helpButton;
    private Button creditsButton;
    private Button feedbackButton;
    private Button moreGamesButton;
    private Button backButton;
    private Button recordButton;

    private Bitmap logoImage;
    private Point2D logoPos;

    /**
     * Anchor for both left-hand columns: the main-page and second-page columns start here, so
     * their buttons overlap on screen and are told apart only by menuPage.
     */
    private Point2D left_firstButtonPos = new Point2D(Screen2.screenWidth * 0.2f, Screen2.screenHeight * 0.12f);
    /**
     * Anchor of the bottom row of social icons, at 65% of the width and 85% of the height.
     */
    private Point2D right_firstButtonPos = new Point2D(Screen2.screenWidth * 0.65f, Screen2.screenHeight * 0.85f);
    /**
     * Set by the quit button, key code 101 or back, then read and cleared by update, so the
     * confirmation dialog opens on the next frame rather than inside an input handler.
     */
    private boolean exitRequested;
    /**
     * Cleared each time this screen is built and set to true only by the test-series button.
     */
    static boolean isNewMatch = false;
    // 5 = "more" page, 6 = main page
    private int menuPage;
    /**
     * Shared by every instance and by TeamSelectScreen's pause and resume; it is created on the
     * first construction and never replaced in this class.
     */
    static Sound menuMusic;
    /**
     * When true, the next MainMenuScreen opens on page 5 and clears the flag, so only that one
     * construction sees it.
     */
    public static boolean firstRun = false;

    public MainMenuScreen() {
        if (firstRun) {
            menuPage = 5;
            firstRun = false;
        } else {
            menuPage = 6;
        }
        MatchSettingsScreen.proceedRequested = false;
        // On later visits the existing Sound is reused and play is not called again.
        if (menuMusic == null) {
            try {
                // A failure to load or start the sound is caught below and only printed, so the
                // menu still builds without music.
                if ((menuMusic = new Sound(100, "sounds/menuMusic", -1)) != null) {
                    // Playback starts only if sound is on at the time of this first construction.
                    if (GameState.soundOn) {
                        menuMusic.play();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        backgroundImage = new Bitmap("menu/menuBackground/backGround.png");
        testSeriesImage = new Bitmap("menu/buttons/testSeries.png");
        newMatchImage = new Bitmap("menu/buttons/newMatch.png");
        viewTeamsImage = new Bitmap("menu/buttons/viewTeams.png");
        moreImage = new Bitmap("menu/buttons/moreButtons/more.png");
        quitImage = new Bitmap("menu/buttons/quit.png");
        facebookImage = new Bitmap("menu/buttons/socialService/facebook.png");
        twitterImage = new Bitmap("menu/buttons/socialService/twitter.png");
        googleImage = new Bitmap("menu/buttons/socialService/google.png");
        creditsImage = new Bitmap("menu/buttons/moreButtons/credits.png");
        feedbackImage = new Bitmap("menu/buttons/moreButtons/feedback.png");
        moreGamesImage = new Bitmap("menu/buttons/moreButtons/moreGames.png");
        backImage = new Bitmap("menu/buttons/moreButtons/back.png");
        helpImage = new Bitmap("menu/buttons/moreButtons/help.png");
        logoImage = new Bitmap("gameLogo.png");
        recordImage = new Bitmap("menu/record.png");

        // Centres the logo on 70% of the screen width by subtracting half its width; e.g. on a
        // 320-pixel screen with a 100-pixel logo, x = 224 - 50 = 174.
        logoPos = new Point2D(Screen2.screenWidth * 0.7f - logoImage.getWidth() / 2, Screen2.screenHeight * 0.18f);
        recordButton = new Button((int) (Screen2.screenWidth * 0.68f), (int) (Screen2.screenHeight * 0.15f), recordImage);

        // Each main-page button sits 1.3 times its own image height below the one above, so the
        // gaps scale with the art; with 40-pixel images the buttons are 52 pixels apart.
        newMatchButton = new Button((int) left_firstButtonPos.x, (int) left_firstButtonPos.y, newMatchImage);
        testSeriesButton = new Button((int) left_firstButtonPos.x, (int) (newMatchButton.y + 1.3f * testSeriesImage.getHeight()), testSeriesImage);
        viewTeamsButton = new Button((int) left_firstButtonPos.x, (int) (testSeriesButton.y + 1.3f * viewTeamsImage.getHeight()), viewTeamsImage);
        moreButton = new Button((int) left_firstButtonPos.x, (int) (viewTeamsButton.y + 1.3f * moreImage.getHeight()), moreImage);
        quitButton = new Button((int) left_firstButtonPos.x, (int) (moreButton.y + 1.3f * quitImage.getHeight()), quitImage);

        facebookButton = new Button((int) right_firstButtonPos.x, (int) right_firstButtonPos.y, facebookImage);
        // This assignment overwrites the recordButton built above, so the record button ends up on
        // the social row, 1.25 of its width to the left of the first social icon.
        recordButton = new Button((int) (right_firstButtonPos.x - recordImage.getWidth() * 1.25f), (int) (right_firstButtonPos.y), recordImage);

        // Social icons run rightwards from the anchor, each one 1.25 of the previous icon's width
        // further on.
        googleButton = new Button((int) (facebookButton.x + 1.25f * facebookImage.getWidth()), (int) (right_firstButtonPos.y), googleImage);
        twitterButton = new Button((int) (googleButton.x + 1.25f * googleImage.getWidth()), (int) (right_firstButtonPos.y), twitterImage);

        // The second page's column starts at the same anchor as the main page's, so both pages use
        // the same area of the screen.
        helpButton = new Button((int) left_firstButtonPos.x, (int) left_firstButtonPos.y, helpImage);
        creditsButton = new Button((int) left_firstButtonPos.x, (int) (helpButton.y + 1.3f * quitImage.getHeight()), creditsImage);
        feedbackButton = new Button((int) left_firstButtonPos.x, (int) (creditsButton.y + 1.3f * feedbackImage.getHeight()), feedbackImage);
        moreGamesButton = new Button((int) left_firstButtonPos.x, (int) (feedbackButton.y + 1.3f * moreGamesImage.getHeight()), moreGamesImage);
        backButton = new Button((int) left_firstButtonPos.x, (int) (moreGamesButton.y + 1.3f * backImage.getHeight()), backImage);

        new BitmapFont("font/menuViewFonts");
        // Entering the menu resets shared match state: the test-series flag off, the
        // second-innings flag on, mode 5, and default difficulty values on the settings screen and
        // in MatchStats.
        isNewMatch = false;
        InningsBreakScreen.secondInningsReady = true;
        GameState.currentMode = 5;
        MatchSettingsScreen.difficultyIndex = 1;
        MatchStats.difficulty = 2;
    }

    public final void update() {
        Input.update();

        // The flag is cleared whether or not the player agrees, so declining returns to the menu
        // and another press is needed to ask again.
        if (exitRequested) {
            if (Button.confirm("Exit", "Do you want to quit?")) {
                Screen2.currentScreen = new ScreenTransition(Constants.EXIT);
            }
            exitRequested = false;
        }
    }

    public final void paint(Graphics g) {
        // Background and logo are drawn first, then only the current page's buttons, and Input's
        // overlay last so it sits on top.
        backgroundImage.drawBitmap(g, backgroundImage, 0, 0);
        logoImage.drawBitmap(g, logoImage, (int) logoPos.x, (int) logoPos.y);

        logoImage.drawBitmap(g, logoImage, (int) logoPos.x, (int) logoPos.y);

        // The constructor and handlers only ever set menuPage to 5 or 6; any other value would
        // draw no buttons and ignore every tap.
        switch (menuPage) {
            case 5:
                helpButton.render(g);
                creditsButton.render(g);
                moreGamesButton.render(g);
                feedbackButton.render(g);
                backButton.render(g);
                facebookButton.render(g);
                twitterButton.render(g);
                googleButton.render(g);
                recordButton.render(g);
                break;

            case 6:
                recordButton.render(g);
                viewTeamsButton.render(g);
                newMatchButton.render(g);
                testSeriesButton.render(g);
                moreButton.render(g);
                quitButton.render(g);
                facebookButton.render(g);
                twitterButton.render(g);
                googleButton.render(g);
                break;
        }

        Input.render(g);
    }

    public final void keyPressed(int code) {

        Input.keyPressed(code);
        // Codes 103 and 108 act as a tap at Input's current pointer position, so key input drives
        // the same hit tests as touch.
        if (code == 103 || code == 108) {
            int x = (int) Input.pointer.x;
            int y = (int) Input.pointer.y;

            pointerPressed(code, x, y);
        } else if (code == 101) {
            exitRequested = true;
        }
    }

    public final void keyReleased(int code) {
        Input.keyReleased(code);
        // The matching release is forwarded too, but pointerReleased does nothing on this screen.
        if (code == 103 || code == 108) {
            int x = (int) Input.pointer.x;
            int y = (int) Input.pointer.y;

            pointerReleased(code, x, y);
        }
    }

    public final void pointerPressed(int code, int x, int y) {

        // Because the pages' buttons share positions, only the current page's buttons are tested,
        // and within a page the first match in the else-if chain wins.
        switch (menuPage) {

            case 5:
                if (helpButton.hitTest(x, y)) {
                    GameState.goTo(Constants.HELP_SCREEN);
                } else if (creditsButton.hitTest(x, y)) {
                    GameState.goTo(Constants.CREDITS_SCREEN);
                } else if (moreGamesButton.hitTest(x, y)) {
                    Button.openUrl("http://www.studio.example/moreapps.php");
                } else if (feedbackButton.hitTest(x, y)) {
                    GameMIDlet.instance.showFeedbackForm();
                } else if (backButton.hitTest(x, y)) {
                    menuPage = 6;
                } else if (recordButton.hitTest(x, y)) {
                    GameState.goTo(Constants.TEAM_VIEW_SCREEN);
                }

                break;

            case 6:
                if (newMatchButton.hitTest(x, y)) {

                    // The new-match path leaves isNewMatch false and starts match state before
                    // leaving for the settings screen.
                    GameState.startNewMatch();
                    GameState.goTo(Constants.SCREEN_MATCH_SETTINGS);

                } else if (testSeriesButton.hitTest(x, y)) {
                    // Both match buttons go to the same next screen. They differ only in this flag
                    // and in calling startTestSeries rather than startNewMatch.
                    isNewMatch = true;
                    GameState.startTestSeries();
                    GameState.goTo(Constants.SCREEN_MATCH_SETTINGS);

                } else if (viewTeamsButton.hitTest(x, y)) {
                    GameState.goTo(Constants.TEAM_VIEW_SCREEN);

                } else if (facebookButton.hitTest(x, y)) {
                    Button.openUrl("http://www.facebook.com/ExampleStudio");

                } else if (twitterButton.hitTest(x, y)) {
                    Button.openUrl("https://twitter.com/ExampleStudio");

                } else if (googleButton.hitTest(x, y)) {
                    Button.openUrl("https://plus.google.com/+ExampleStudio");

                } else if (quitButton.hitTest(x, y)) {
                    // Only the flag is raised here; update shows the confirmation on its next
                    // call.
                    exitRequested = true;

                } else if (moreButton.hitTest(x, y)) {
                    // The page switch shows on the next paint, and this same tap is not tested
                    // against the other page's buttons.
                    menuPage = 5;

                } else if (recordButton.hitTest(x, y)) {
                    GameState.goTo(Constants.TEAM_VIEW_SCREEN);
                }
                break;
        }
    }

    public final void handlePointerDragged(int x, int y) {

    }

    public final void pointerReleased(int code, int x, int y) {

    }

    /**
     * Back goes through the same confirmation in update as the quit button.
     */
    public final void onBackPressed() {
        exitRequested = true;
    }

    public final void handleKeyRepeated(int code) {
    }

    /**
     * The music is paused or resumed only when it exists and sound is on, and any exception is
     * printed rather than passed to the caller.
     */
    public final void pause() {
        try {
            if (menuMusic != null) {
                if (GameState.soundOn) {
                    menuMusic.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void resume() {
        try {
            if (menuMusic != null) {
                if (GameState.soundOn) {
                    menuMusic.resume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, paint and the input handlers would reach fields that are now null, so the screen
     * must not be used again.
     */
    public final void unload() {

        backgroundImage = null;
        testSeriesImage = newMatchImage = viewTeamsImage = moreImage = quitImage = facebookImage =
                twitterImage = googleImage = creditsImage = feedbackImage = moreGamesImage = null;
        backImage = recordImage = helpImage = logoImage = recordImage = null;

        newMatchButton = testSeriesButton = viewTeamsButton = moreButton = quitButton = facebookButton = twitterButton = googleButton = null;
        creditsButton = feedbackButton = moreGamesButton = backButton = recordButton = null;

    }
}
