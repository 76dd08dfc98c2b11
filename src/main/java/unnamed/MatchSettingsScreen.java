/*
 * Shows the match settings panel and turns presses on its rows into changes of shared static game
 * state. The layout depends on MainMenuScreen.isNewMatch: when set, an innings row replaces the
 * overs row and the kits value is not shown. The constructor creates labels only for the current
 * mode, so paint and pointerPressed rely on the flag keeping its construction-time value.
 * pointerPressed toggles or cycles values in GameState, AudioSettings and MatchStats, and paint
 * reads the same fields every frame to draw each value beside its label. Key presses are turned
 * into pointerPressed calls at the cursor or at a button's position.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Match settings screen: overs or innings, kits, music, sound and difficulty level, with back and proceed buttons.
 */
public final class MatchSettingsScreen extends BaseScreen {

    /**
     * Top margin at 5% of screen height; the first row is placed at this y.
     */
    private int panelPadding = (int) (Screen2.height * 0.05f);
    /**
     * Each bar is drawn this far above its label's y so the value text sits inside it; for a
     * 320-pixel-high screen this is (int) 3.84 = 3 pixels.
     */
    private int rowOffset = (int) (Screen2.height * 0.012f);
    /**
     * Label column centre at 30% of width; each label's x subtracts half its text width so the
     * text is centred here.
     */
    private int labelX = (int) (Screen2.width * 0.3f);
    /**
     * Value text is centred on this x, and valueX is the same point as an int for centring the
     * bars.
     */
    private float centerX = Screen2.width * 0.655f;
    private int valueX = (int) (Screen2.width * 0.655f);
    /**
     * Cycled by oversIndex on each press of the overs row.
     */
    private int[] oversOptions;
    private int oversIndex;
    /**
     * Flipped on each press of the innings row; it starts false, so the first press selects two
     * innings.
     */
    private boolean inningsFlag;
    private Bitmap fieldImage;
    private Bitmap headerImage;
    private Bitmap backImage;
    private Bitmap proceedImage;
    private Bitmap backImageAlt;
    private Button backButton;
    private Button proceedButton;
    private MenuItem inningsLabel;
    private MenuItem oversLabel;
    private MenuItem kitsLabel;
    private MenuItem musicLabel;
    private MenuItem soundLabel;
    private MenuItem levelLabel;
    //For displaying the setting values
    private BitmapFont font;
    /**
     * Set just before moving to the team view; nothing in this class clears it.
     */
    public static boolean proceedRequested;
    private Bitmap grayPanelImage;
    /**
     * Small bar is drawn for each line. IT is behind the value of the setting from the player
     */
    private Bitmap smallBarImage;
    /**
     * Each index gives the text names for the difficulty levels*
     */
    private final String[] difficultyNames;
    /**
     * Static, so the chosen level survives when the screen is rebuilt; it indexes difficultyNames
     * and stays in 0..3.
     */
    static int difficultyIndex;

    /**
     * Loads the images and builds the setting rows and buttons
     */
    public MatchSettingsScreen() {
        grayPanelImage = new Bitmap("menu/panels/grayPanel.png");
        fieldImage = new Bitmap("field.png");
        headerImage = new Bitmap("menu/panels/headerSmall.png");
        font = new BitmapFont("font/scoreFont");
        backImage = new Bitmap("menu/buttons/back.png");
        proceedImage = new Bitmap("menu/buttons/proceed.png");
        backImageAlt = new Bitmap("menu/buttons/back.png");
        smallBarImage = new Bitmap("menu/panels/smallBar.png");
        new Button(backImageAlt.getWidth() / 2, Screen2.height - backImageAlt.getHeight(), backImageAlt);
        // Back button sits near the left edge with its centre at 95% of screen height.
        this.backButton = new Button(proceedImage.getWidth() / 2, (int) (Screen2.height * 0.95f - backImage.getHeight() / 2), backImage);
        // Proceed button is anchored to the right edge: x is the screen width minus half the image
        // width.
        this.proceedButton = new Button(Screen2.width - proceedImage.getWidth() / 2, (int) (Screen2.height * 0.95f - proceedImage.getHeight() / 2), proceedImage);
        // Only the rows for the current mode are created; in a new match oversLabel stays null and
        // every later use of it is guarded by the same flag.
        if (MainMenuScreen.isNewMatch) {
            inningsLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("Innings") / 2, panelPadding, true, "Innings");
            kitsLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth(" kits") / 2, inningsLabel.y, true, "Kits");
            musicLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("music") / 2, inningsLabel.y, true, "Music");
        } else {
            oversLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("overs") / 2, panelPadding, true, "Overs");
            // kitsLabel is created in both modes, so pointerPressed can always hit-test it.
            kitsLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth(" kits") / 2, oversLabel.y, true, "Kits");
            musicLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("music") / 2, kitsLabel.y, true, "Music");
        }
        soundLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("sound") / 2, musicLabel.y, true, "Sound");
        levelLabel = new MenuItem(labelX - MenuItem.menuFont.stringWidth("Level") / 2, soundLabel.y, true, "Level");
        // Nine choices from 5 to 50. Until the overs row is first pressed, GameState.totalOvers
        // keeps whatever value it already held.
        oversOptions = new int[]{5, 10, 15, 20, 25, 30, 35, 40, 50};
        // Display names indexed by difficultyIndex; MatchStats stores the index plus one.
        difficultyNames = new String[]{"Easy", "Medium", "Hard", "Very Hard"};
        oversIndex = 0;
    }

    /**
     * Releases the images, the font and the buttons
     */
    public final void unload() {
        // Only references are dropped; paint reads these fields, so it must not run after unload.
        smallBarImage = null;
        fieldImage = null;
        headerImage = null;
        font = null;
        backImage = null;
        backImageAlt = null;
        proceedImage = null;
        backButton = proceedButton = null;
        grayPanelImage = null;
    }

    /**
     * Only the cursor needs updating.
     */
    public final void update() {
        Input.update();
    }

    /**
     * Draws the background, the setting rows with their values and the back and proceed buttons
     */
    public final void paint(Graphics graphics) {
        Bitmap.drawBitmap(graphics, fieldImage, 0, 0);
        // Grey panel is centred on the screen.
        Bitmap.drawBitmap(graphics, grayPanelImage, (Screen2.width / 2) - (grayPanelImage.getWidth() / 2), (Screen2.height / 2) - (grayPanelImage.getHeight() / 2));
        // Header image and title text share a centre at half the width and 7% of the height.
        Bitmap.drawBitmap(graphics, headerImage, (int) (Screen2.width * 0.5f - headerImage.getWidth() / 2), (int) (Screen2.height * 0.07f - headerImage.getHeight() / 2));
        MenuItem.menuFont.drawString("Match Settings", graphics, (int) (Screen2.width * 0.5f - MenuItem.menuFont.stringWidth("Match Settings") / 2), (int) (Screen2.height * 0.07f - MenuItem.menuFont.lineHeight() / 2));
        /*
         * Render the bars behind the value of each row
         */
        if (!MainMenuScreen.isNewMatch) {
            // Bars are drawn only for rows that exist in the current mode, since oversLabel is
            // null in a new match.
            Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, oversLabel.y - rowOffset);
            Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, kitsLabel.y - rowOffset);
        } else {
            Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, inningsLabel.y - rowOffset);
        }

        Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, musicLabel.y - rowOffset);
        Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, soundLabel.y - rowOffset);
        Bitmap.drawBitmap(graphics, smallBarImage, valueX - smallBarImage.getWidth() / 2, levelLabel.y - rowOffset);

        if (!MainMenuScreen.isNewMatch) {
            // Value text is centred on centerX: its x is centerX minus half the drawn string's
            // width.
            font.drawString(GameState.totalOvers + " overs", graphics, (int) (centerX - (font.stringWidth(GameState.totalOvers + " overs") / 2)), oversLabel.y);
        } else {
            font.drawString(GameState.innings + " innings", graphics, (int) (centerX - (font.stringWidth(GameState.innings + " innings") / 2)), inningsLabel.y);
        }
        if (!MainMenuScreen.isNewMatch) {
            // The kits value appears only outside a new match, matching pointerPressed, which
            // toggles kits only then.
            if (GameState.colouredKits) {
                font.drawString("Coloured", graphics, (int) (centerX - font.stringWidth("Coloured") / 2), kitsLabel.y);
            } else {
                font.drawString("White", graphics, (int) (centerX - font.stringWidth("White") / 2), kitsLabel.y);
            }
        }
        /* Difficulty level name */
        font.drawString(difficultyNames[difficultyIndex], graphics, (int) (centerX - (font.stringWidth(difficultyNames[difficultyIndex]) / 2)), levelLabel.y);
        if (GameState.musicOn) {
            font.drawString("ON", graphics, (int) (centerX - font.stringWidth("ON") / 2), musicLabel.y);
        } else {
            font.drawString("OFF", graphics, (int) (centerX - font.stringWidth("OFF") / 2), musicLabel.y);
        }
        if (GameState.soundOn) {
            font.drawString("ON", graphics, (int) (centerX - font.stringWidth("ON") / 2), soundLabel.y);
        } else {
            font.drawString("OFF", graphics, (int) (centerX - font.stringWidth("OFF") / 2), soundLabel.y);
        }

        /*
         * Display the labels of the config settings on the left
         */
        if (MainMenuScreen.isNewMatch) {
            inningsLabel.drawSmallestHeaderAt(graphics, labelX);
            inningsLabel.drawMenuText(graphics);
        } else {
            kitsLabel.drawSmallestHeaderAt(graphics, labelX);
            kitsLabel.drawMenuText(graphics);
            oversLabel.drawSmallestHeaderAt(graphics, labelX);
            oversLabel.drawMenuText(graphics);
        }
        musicLabel.drawSmallestHeaderAt(graphics, labelX);
        musicLabel.drawMenuText(graphics);
        soundLabel.drawSmallestHeaderAt(graphics, labelX);
        soundLabel.drawMenuText(graphics);
        levelLabel.drawSmallestHeaderAt(graphics, labelX);
        levelLabel.drawMenuText(graphics);
        backButton.draw(graphics);
        proceedButton.draw(graphics);
        Input.render(graphics);
    }

    public final void keyPressed(int keyCode) {
        Input.keyPressed(keyCode);
        // Keys 103 and 108 press at the cursor; keys 101 and 102 press at the back and proceed
        // buttons' positions so the hit tests land on them.
        if (keyCode == 103 || keyCode == 108) {
            pointerPressed(keyCode, (int) Input.pointer.x, (int) Input.pointer.y);
        } else if (keyCode == 101) {
            pointerPressed(keyCode, backButton.x, backButton.y);
        } else if (keyCode == 102) {
            pointerPressed(keyCode, proceedButton.x, proceedButton.y);
        }
    }

    public final void keyReleased(int keyCode) {
        Input.keyReleased(keyCode);
    }

    public final void onPointerPressed(int _x, int _y) {
    }

    public final void onPointerDragged(int _x, int _y, int offset) {
    }

    /**
     * Handles a press at the given point on the setting rows and the buttons.
     */
    public final void pointerPressed(int type, int _x, int _y) {
        // Rows are tested in this order and only the first hit is handled; every row uses the same
        // hit-test arguments.
        if(MainMenuScreen.isNewMatch && inningsLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)){
            inningsFlag = !inningsFlag;
            /* Toggle between two innings and one innings */
                if (inningsFlag) {
                    // Two innings clears InningsBreakScreen.secondInningsReady and one innings
                    // sets it; the return keeps the one-innings branch from running after a switch
                    // to two.
                    InningsBreakScreen.secondInningsReady = false;
                    GameState.innings = 2;
                    return;
                }
                InningsBreakScreen.secondInningsReady = true;
                GameState.innings = 1;
        }else if (musicLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)) {
            GameState.musicOn = !GameState.musicOn;
            // The new music flag is applied before the menu track is stopped or restarted to match
            // it.
            AudioSettings.applyMusic();
            //If music had been turned off, stop the track
            if (!GameState.musicOn && MainMenuScreen.menuMusic != null) {
                MainMenuScreen.menuMusic.stop();
            } else if (MainMenuScreen.menuMusic != null) {
                MainMenuScreen.menuMusic.play();
            }

        } else if (kitsLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)) {
            // In a new match the kits row is still hit-tested, so a press there changes nothing
            // but also stops the search for another row.
            if (!MainMenuScreen.isNewMatch) {
                GameState.colouredKits = !GameState.colouredKits;
            }
        } else if (soundLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)) {
            GameState.soundOn = !GameState.soundOn;
            AudioSettings.applySound();
        } else if (levelLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)) {
            // Wraps from the last name back to the first, so Very Hard (3) goes to Easy (0).
            if (difficultyIndex >= difficultyNames.length - 1) {
                difficultyIndex = 0;
            } else {
                ++difficultyIndex;
            }
            // Stored one-based: Hard at index 2 becomes difficulty 3.
            MatchStats.difficulty = difficultyIndex + 1;
        } else if (!MainMenuScreen.isNewMatch && oversLabel.hitTestRange(_x, _y, 0.1f, 0.95f, 4)) {

            //Move to next entry in the array of overs
            if (oversIndex < oversOptions.length - 1) {
                // Wraps after the last option, so 50 overs goes back to 5.
                ++oversIndex;
            } else {
                oversIndex = 0;
            }
            GameState.totalOvers = oversOptions[oversIndex];
        } else if (backButton.contains(_x, _y)) {
            GameState.goTo(Constants.SCREEN_MAIN_MENU);
        } else if (proceedButton.containsWithMargin(_x, _y, 4.0f, 4.0f)) {
            //Generic proceed
            proceedRequested = true;
            GameState.goTo(Constants.TEAM_VIEW_SCREEN);
        }
    }

    public final void onKeyReleased(int keycode) {
    }

    public final void goBack() {
        GameState.goTo(Constants.SCREEN_MAIN_MENU);
    }

    public final void pause() {
        try {
            // Menu music is stopped on pause and restarted on resume only when music is turned on,
            // so a muted track stays silent.
            if (MainMenuScreen.menuMusic != null && GameState.musicOn) {
                MainMenuScreen.menuMusic.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resume() {
        try {
            if (MainMenuScreen.menuMusic != null && GameState.musicOn) {
                MainMenuScreen.menuMusic.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
