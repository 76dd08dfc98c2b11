/*
 * Runs the batting match screen. The first build since the last reset loads the shared ball,
 * batsman, fielder and umpire animations into AnimationId statics. The screen then moves between
 * the four states kept in the static screenState. update closes an over after six balls and checks
 * MatchStats against GameState for the end of an innings or round; the scoreboard and batsman
 * logic advance only in gameplay. paint draws the background and then the layer for the current
 * state. Key and pointer events set static held-key flags, play shots through
 * BatsmanManager.batsman, or change state, loading and releasing the pause, overlay and touch
 * assets at each change; returnToMenu and the reset methods clear the match statics so the next
 * build loads everything again.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.SoundPool;
import com.renderedideas.platform.SpriteFrame;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

/**
 * The constructor sets the static instance to the newest screen. The key flags and screenState are
 * static, so they outlive any one screen object and can be read without a reference to it.
 */
public final class CricketScreen extends BaseScreen {
    /**
     * Layout positions are fixed fractions of the screen size, taken once when the object is
     * built. For example, on a 480-wide screen the over summary's left column sits at x 96 and its
     * right column at x 288.
     */
    private float leftColumnX = ((float) Screen2.WIDTH) * 0.2f;
    private float rightColumnX = ((float) Screen2.WIDTH) * 0.6f;
    /**
     * The over summary rows sit at 30% to 70% of the height, 10% apart. On an 800-high screen that
     * is y 240, 320, 400, 480 and 560.
     */
    private int row1Y = (int) (((float) Screen2.HEIGHT) * 0.3f);
    private int row2Y = (int) (((float) Screen2.HEIGHT) * 0.4f);
    private int row3Y = (int) (((float) Screen2.HEIGHT) * 0.5f);
    private int row4Y = (int) (((float) Screen2.HEIGHT) * 0.6f);
    private int row5Y = (int) (((float) Screen2.HEIGHT) * 0.7f);
    /**
     * Centres the title by taking half the screen width minus half the text width. With a 480-wide
     * screen and text 200 pixels wide, the text starts at 240 - 100 = 140. MenuItem.menuFont must
     * already be loaded before this object is built, because this initializer measures text with
     * it.
     */
    private int overCompleteX = (int) ((((float) Screen2.WIDTH) * 0.5f) - ((float) (MenuItem.menuFont.measureText("Over Complete!") / 2)));
    private int overCompleteY = (int) (((float) Screen2.HEIGHT) * 0.055f);
    private int centerX = (int) (((float) Screen2.WIDTH) * 0.5f);
    private int continueY = (int) (((float) Screen2.HEIGHT) * 0.82f);
    private int controlSelectionY = (int) (((float) Screen2.HEIGHT) * 0.06f);
    /**
     * stripOffset and headerOffset lift the strip and header images above the text y so the text
     * sits inside them. On an 800-high screen they are 8 and 22.4 pixels, and the result is
     * truncated when the subtraction is cast to int.
     */
    private float stripOffset = ((float) Screen2.HEIGHT) * 0.01f;
    private float headerOffset = ((float) Screen2.HEIGHT) * 0.028f;
    private int pauseTitleY = (int) (((float) Screen2.HEIGHT) * 0.05f);
    private int pauseCenterX = (int) (((float) Screen2.WIDTH) * 0.5f);
    /**
     * The object references below are nulled by the quit button on the pause screen.
     */
    public Background background;
    public static CricketScreen instance;
    public BatsmanManager batsmanManager;
    public BattingHud inputHandler;
    private Scoreboard scoreboard;
    public PauseOverlay pauseOverlay;
    /**
     * When paused is true, it blocks the HUD paint and the shots in keyRepeated. When
     * transitionActive is true, it hides the HUD and draws a white circle from pauseOverlay's
     * bounds over the gameplay.
     */
    boolean paused = false;
    boolean transitionActive = false;
    /**
     * While pauseScreenActive is true, keys are routed to Input, and resumeOrPause will not open
     * the pause screen a second time.
     */
    private boolean pauseScreenActive;
    private Button pauseButton;
    // 301 gameplay, 302 pause, 303 over summary, 304 control selection
    public static int screenState;
    /**
     * These held-key flags are set by keyPressed and cleared by keyReleased.
     */
    public static boolean leftKeyHeld;
    public static boolean rightKeyHeld;
    public static boolean upKeyHeld;
    public static boolean downKeyHeld;
    public static boolean leftShotHeld;
    public static boolean rightShotHeld;
    public static boolean centerShotHeld;
    /**
     * gesturesEnabled follows the last enableGestures or disableGestures call made here. It also
     * chooses which control button the pause screen draws.
     */
    public static boolean gesturesEnabled = false;
    /**
     * The long strip image is drawn behind each row of the over summary.
     */
    private Bitmap headerStrip;
    /**
     * returnState holds the Scoreboard.lastScreen value captured when showPauseScreen runs. When
     * it is 1, resuming re-initialises the scoreboard.
     */
    private int returnState;

    /**
     * Sets oversRemaining to the full match length and loads three sounds into a fresh SoundPool.
     * It loads the animations only when assetsLoaded is false, then chooses the starting state and
     * builds the match objects.
     */
    public CricketScreen() {
        MatchStats.oversRemaining = GameState.totalOvers;
        instance = this;
        this.background = new Background();
        this.background.init();
        // A new pool replaces whatever SoundManager held before. unload releases the sounds in
        // this pool and drops it.
        SoundManager.sounds = new SoundPool();

        // If a sound fails to load, the error is only printed, so the screen still opens without
        // the remaining sounds in this block.
        try {
            SoundManager.loadSound(Constants.SOUND_BOUNDARY, 100, "sounds/boundry.wav", 1);
            SoundManager.loadSound(Constants.SOUND_CHEER, 100, "sounds/cheer.wav", -1);
            SoundManager.loadSound(Constants.SOUND_HIT, 100, "sounds/hit.wav", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // assetsLoaded guards the shared AnimationId statics. They load once and then stay loaded
        // until resetStatics clears the flag.
        if (!GameState.assetsLoaded) {
            AnimationId.ballFrames = SpriteFrame.load("ball/ball");
            SpriteFrame[] frames;
            // The ball frames are loaded a second time and copied in reverse into
            // ballFramesReversed. For example, four frames f0, f1, f2, f3 become f3, f2, f1, f0.
            SpriteFrame[] reversed = new SpriteFrame[(frames = SpriteFrame.load("ball/ball")).length];

            for (int index = 0; index < frames.length; ++index) {
                reversed[index] = frames[frames.length - 1 - index];
            }

            AnimationId.ballFramesReversed = reversed;
            AnimationId.targetImage = new Bitmap("ball/target.png");
            AnimationId.shadowImage = new Bitmap("shadow");
            AnimationId.shadowFrames = SpriteFrame.load("ball/shadow");
            AnimationId.idleFrames = SpriteFrame.load("batsman/idle/idle");
            AnimationId.straightShotFrames = SpriteFrame.load("batsman/straightShot/straightShot");
            AnimationId.offShotFrames = SpriteFrame.load("batsman/offShot/offShot");
            AnimationId.legShotFrames = SpriteFrame.load("batsman/legShot/legShot");
            AnimationId.backShotFrames = SpriteFrame.load("batsman/backShot/backShot");
            AnimationId.straightLoftFrames = SpriteFrame.load("batsman/straightLoftShot/straightLoftShot");
            AnimationId.offLoftFrames = SpriteFrame.load("batsman/offShot/offShot");
            AnimationId.legLoftFrames = SpriteFrame.load("batsman/legLoftShot/legLoftShot");
            AnimationId.backLoftFrames = SpriteFrame.load("batsman/backShot/backShot");
            AnimationId.defendFrames = SpriteFrame.load("batsman/defend/defend");
            AnimationId.bowlerFrames = SpriteFrame.load("bowler/bowler");
            AnimationId.fielderRunStraight = SpriteFrame.load("fielder/run/run_straight");
            AnimationId.fielderRunUp = SpriteFrame.load("fielder/run/run_upward");
            AnimationId.fielderRunDown = SpriteFrame.load("fielder/run/run_downwards");
            AnimationId.fielderThrow = SpriteFrame.load("fielder/throw/throw");
            AnimationId.fielderStand = SpriteFrame.load("fielder/stand/stand");
            AnimationId.fielderStandReverse = SpriteFrame.load("fielder/stand/stand_reverse");
            new Bitmap("gui/mini-pitch.png");
            AnimationId.stumpFrames = SpriteFrame.load("stumps/stump");
            AnimationId.umpireFrames = SpriteFrame.load("umpire/umpire");
            AnimationId.umpireBody = new Bitmap("umpire/umpireBody");
            AnimationId.specialFielderFrames = SpriteFrame.load("specialFielder/specialFielder");
            AnimationId.wicketKeeperFrames = SpriteFrame.load("wkeeper/wkeeper");
            AnimationId.runnerFrames = SpriteFrame.load("runner/runner");
            AnimationId.pauseButtonImage = new Bitmap("menu/buttons/pause/pause.png");
            GameState.assetsLoaded = true;
            // On touch devices, the first build opens on control selection with the touch assets
            // and panel image loaded, and no cheer plays yet. On other devices, play starts at
            // once with the cheer.
            if(GameMIDlet.instance.isTouchSupported()){
                AnimationId.loadTouchAssets();
                AnimationId.loadPanelImage();
                screenState = 304;
            } else {
                screenState = 301;
                SoundManager.playSound(Constants.SOUND_CHEER);
            }
        } else {
            screenState = 301;
            SoundManager.playSound(Constants.SOUND_CHEER);
        }

        // The match objects are built after the state is chosen. The scoreboard is initialised
        // here, and again each time play resumes after an over summary.
        this.batsmanManager = new BatsmanManager();
        this.inputHandler = new BattingHud();
        this.scoreboard = new Scoreboard();
        this.pauseOverlay = new PauseOverlay();
        this.scoreboard.init();
        this.headerStrip = new Bitmap("menu/panels/longStrip.png");
        // The pause button sits 5% in from the left and 7% down. It uses pauseButtonImage, which
        // is set only in the loading block above, so that block must have run since the last
        // reset.
        pauseButton = new Button((int) (Screen2.WIDTH * 0.05f), (int) (Screen2.HEIGHT * 0.07f), AnimationId.pauseButtonImage);

    }

    /**
     * Advances the match by one frame. The end-of-over and end-of-match checks run first and are
     * skipped while an out animation shows. The scoreboard and batsmen update only in gameplay,
     * and Input.update runs in every state.
     */
    public final void update() {
        if (!OutAnimationEntity.isShowing) {
            // End-of-over handling runs only while no out animation is active. overs is
            // incremented before oversRemaining is recomputed, e.g. 5 total overs after the second
            // over gives 3.
            if (MatchStats.ballsBowled >= 6) {
                ++MatchStats.overs;
                // The batsman switch, the bowler progress increment and the next bowler pick all
                // happen before the summary is drawn, so its "Next Bowler" row already shows the
                // new pick.
                BatsmanManager.batsman.switchBatsman(1);
                ++BowlerEntity.selectedPlayer.progress;
                BowlerEntity.pickNextBowler();
                MatchStats.ballsBowled = 0;
                MatchStats.oversRemaining = GameState.totalOvers - MatchStats.overs;
                Controls.resetOver();
                // These images are what the over summary paint needs. pointerPressed drops
                // pauseBackground and calls releaseOverlayAssets when the summary is dismissed.
                AnimationId.loadPanelImage();
                AnimationId.fieldImage = new Bitmap("field.png");
                AnimationId.headerSmallImage = new Bitmap("menu/panels/headerSmall.png");
                new Bitmap("menu/panels/headerBig.png");
                SoundManager.stopSound(Constants.SOUND_CHEER);
                // Switching to 303 stops the scoreboard and batsman updates until a press
                // dismisses the summary.
                screenState = 303;
            }

            // The match ends on ten wickets or when no overs are left. In game mode 2 after the
            // toss, that sends the game to the result screen.
            if ((MatchStats.wickets == 10 || MatchStats.oversRemaining <= 0) && GameState.gameMode == 2 && TossScreen.tossDone) {
                GameState.goTo(Constants.SCREEN_RESULT);
            } else if (!TossScreen.tossDone && (MatchStats.wickets == 10 || MatchStats.oversRemaining <= 0)) {
                if (MatchStats.wickets == 10) {
                    BowlerEntity.selectedPlayer.progress = (float) MatchStats.ballsBowled / 10.0F;
                    if (BowlerEntity.selectedPlayer.progress >= 0.6D) {
                        BowlerEntity.selectedPlayer.progress = 1.0F;
                    }

                    // A pending bonus is added to the bowler once and the flag is cleared, so
                    // later frames that still meet the end condition do not count it again.
                    if (BonusFlag.pending) {
                        ++BowlerEntity.selectedPlayer.bonusCount;
                        BonusFlag.pending = false;
                    }
                }

                // roundOver is set on every frame while the condition holds; resetMatchState
                // clears it.
                MatchStats.roundOver = true;
            } else if (TossScreen.tossDone && (MatchStats.wickets == 10 || MatchStats.oversRemaining <= 0 || MatchStats.runs >= GameState.targetScore) && GameState.gameMode == 1) {
                // Progress is set only when ten wickets fall or the target is reached, not when
                // the overs simply run out.
                if (MatchStats.wickets == 10 || MatchStats.runs >= GameState.targetScore) {
                    BowlerEntity.selectedPlayer.progress = (float)  MatchStats.ballsBowled / 10.0F;
                    if ((double) BowlerEntity.selectedPlayer.progress >= 0.6D) {
                        BowlerEntity.selectedPlayer.progress = 1.0F;
                    }
                }

                // In this branch the bonus is counted only on ten wickets, not when the target is
                // reached.
                if (MatchStats.wickets == 10 && BonusFlag.pending) {
                    ++BowlerEntity.selectedPlayer.bonusCount;
                    BonusFlag.pending = false;
                }

                MatchStats.roundOver = true;
            }

            // Scoreboard.tick runs on each frame without an out animation, in every screenState.
            Scoreboard.tick();
        }

        // Only the gameplay state advances the scoreboard and the batsman logic. The pause,
        // summary and selection states leave them frozen.
        if (screenState == 301) {
            this.scoreboard.update();
            this.batsmanManager.update();
        }

        Input.update();
    }

    /**
     * Draws the background, then the layer for the current screenState. A state outside 301 to 304
     * draws the background only.
     */
    public final void paint(Graphics graphics) {
        Background bg;
        // The background image is drawn at 0, and again at its scroll offset while that offset is
        // left of the right edge. Once the offset is zero or less, scrollCount is reset.
        Bitmap.draw(graphics, (bg = this.background).image, 0, 0);
        if (0 + bg.scrollX < Screen2.WIDTH) {
            Bitmap.draw(graphics, bg.image, 0 + bg.scrollX, 0);
            if (0 + bg.scrollX <= 0) {
                bg.scrollCount = 0;
            }
        }

        switch (screenState) {
            case 301:
                if (this.transitionActive) {
                    PauseOverlay overlay = this.pauseOverlay;
                    graphics.setColor(255, 255, 255);
                    graphics.drawArc((int) overlay.topLeft.x, (int) overlay.topLeft.y, (int) overlay.width, (int) overlay.height, 0, 360);
                }

                BallSprite ball = BatsmanManager.ball;
                // The ball is centred on its position by subtracting half the image size. For
                // example, a 16-pixel image with x at 100 is drawn from x 92.
                if (!BallSprite.hidden) {
                    Bitmap.draw(graphics, ball.image, (int) (ball.position.x - (float) (ball.image.getWidth() / 2)), (int) (ball.position.y - (float) (ball.image.getHeight() / 2)));
                }

                // Draw order sets the layering: ball, then the batsman scene, then the input
                // handler, then the HUD, with the touch pause button on top.
                this.batsmanManager.render(graphics);
                this.inputHandler.paint(graphics);
                if (!this.paused && !this.transitionActive) {
                    this.inputHandler.paintHud(graphics);
                }

                if(GameMIDlet.instance.isTouchSupported()) {
                    pauseButton.draw(graphics);
                }
                break;
            case 302:
                // The pause panel is centred on the screen. The header and the "Pause Screen"
                // title are centred on pauseCenterX at pauseTitleY.
                Bitmap.draw(graphics, AnimationId.pauseBackground, (Screen2.WIDTH / 2) - (AnimationId.pauseBackground.getWidth() / 2), (Screen2.HEIGHT / 2) - (AnimationId.pauseBackground.getHeight() / 2));
                Bitmap.draw(graphics, MenuItem.headerImage, (int) (this.pauseCenterX - (MenuItem.headerImage.getWidth() / 2)), (int) (this.pauseTitleY - this.headerOffset));
                MenuItem.menuFont.drawText("Pause Screen", graphics, this.pauseCenterX - (MenuItem.menuFont.measureText("Pause Screen") / 2), this.pauseTitleY);
                // Only one of the two control buttons is drawn, matching gesturesEnabled.
                if (gesturesEnabled) {
                    AnimationId.controlOnButton.draw(graphics);
                } else {
                    AnimationId.controlOffButton.draw(graphics);
                }

                AnimationId.quitButton.draw(graphics);
                AnimationId.resumeButton.draw(graphics);
                if(GameMIDlet.instance.isTouchSupported()){
                    AnimationId.settingsButton.draw(graphics);
                }
                // Input.render draws last, over the buttons.
                Input.render(graphics);
                break;
            case 303:
                // The over summary redraws the field over the match scene, then draws the centred
                // panel and its header.
                Bitmap.draw(graphics, AnimationId.fieldImage, 0, 0);
                Bitmap.draw(graphics, AnimationId.pauseBackground, (Screen2.WIDTH / 2) - (AnimationId.pauseBackground.getWidth() / 2), (Screen2.HEIGHT / 2) - (AnimationId.pauseBackground.getHeight() / 2));
                Bitmap.draw(graphics, AnimationId.headerSmallImage, (Screen2.WIDTH / 2) - (AnimationId.headerSmallImage.getWidth() / 2), (int) (this.overCompleteY - this.headerOffset));
                MenuItem.menuFont.drawText("Over Complete!", graphics, this.overCompleteX, this.overCompleteY);
                Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row1Y - this.stripOffset));
                // The right column shows runs with balls faced in brackets. For example, 23 runs
                // from 17 balls show as "23 (17)".
                MenuItem.scoreFont.drawText(BatsmanSprite.defaultBatsman.name, graphics, (int) this.leftColumnX, this.row1Y);
                MenuItem.scoreFont.drawText(BatsmanSprite.defaultBatsman.runs + " (" + BatsmanSprite.defaultBatsman.balls + ")", graphics, (int) this.rightColumnX, this.row1Y);
                Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row2Y - this.stripOffset));
                MenuItem.scoreFont.drawText(BatsmanSprite.alternateBatsman.name, graphics, (int) this.leftColumnX, this.row2Y);
                MenuItem.scoreFont.drawText(BatsmanSprite.alternateBatsman.runs + " (" + BatsmanSprite.alternateBatsman.balls + ")", graphics, (int) this.rightColumnX, this.row2Y);
                Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row3Y - this.stripOffset));
                MenuItem.scoreFont.drawText("Next Bowler", graphics, (int) this.leftColumnX, this.row3Y);
                // The row labelled "Next Bowler" shows the bowler picked by pickNextBowler at
                // the end of each over.
                MenuItem.scoreFont.drawText(BowlerEntity.selectedPlayer.name, graphics, (int) this.rightColumnX, this.row3Y);
                // The prompt text depends only on touch support. On this screen any key or any
                // press dismisses the summary.
                Bitmap.draw(graphics, AnimationId.headerSmallImage, (Screen2.WIDTH / 2) - (AnimationId.headerSmallImage.getWidth() / 2), (int) (this.continueY - this.headerOffset));
                if (GameMIDlet.instance.isTouchSupported()) {
                    MenuItem.scoreFont.drawText("Click to continue", graphics, this.centerX - (MenuItem.scoreFont.measureText("Click to continue") / 2), this.continueY);
                } else {
                    MenuItem.scoreFont.drawText("Press any key", graphics, this.centerX - (MenuItem.scoreFont.measureText("Press any key") / 2), this.continueY);
                }

                // In a game mode 1 chase after the toss, row four shows targetScore minus runs;
                // for example, 120 - 87 = 33. The overs remaining appear in row five only when
                // isNewMatch is false.
                if (GameState.gameMode == 1 && TossScreen.tossDone) {
                    Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row4Y - this.stripOffset));
                    MenuItem.scoreFont.drawText("Required Score:", graphics, (int) this.leftColumnX, this.row4Y);
                    MenuItem.scoreFont.drawText(GameState.targetScore - MatchStats.runs + "", graphics, (int) this.rightColumnX, this.row4Y);
                    if (!MainMenuScreen.isNewMatch) {
                        Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row5Y - this.stripOffset));
                        MenuItem.scoreFont.drawText("Overs Remaining:", graphics, (int) this.leftColumnX, this.row5Y);
                        MenuItem.scoreFont.drawText(MatchStats.oversRemaining + "", graphics, (int) this.rightColumnX, this.row5Y);
                    }
                } else if (GameState.gameMode == 1 && !TossScreen.tossDone && !MainMenuScreen.isNewMatch) {
                    Bitmap.draw(graphics, this.headerStrip, (Screen2.WIDTH / 2) - (this.headerStrip.getWidth() / 2), (int) (this.row4Y - this.stripOffset));
                    MenuItem.scoreFont.drawText("Overs Remaining:", graphics, (int) this.leftColumnX, this.row4Y);
                    MenuItem.scoreFont.drawText(MatchStats.oversRemaining + "", graphics, (int) this.rightColumnX, this.row4Y);
                }
                break;
            case 304:
                Bitmap.draw(graphics, AnimationId.fieldImage, 0, 0);
                AnimationId.buttonControlButton.draw(graphics);
                AnimationId.swipeControlButton.draw(graphics);
                // A black bar 1% of the width wide starts at the horizontal centre and spans the
                // panel height. The panel is drawn after it.
                Bitmap.fillRect(graphics, Screen2.WIDTH / 2, Screen2.HEIGHT / 2 - AnimationId.pauseBackground.getHeight() / 2, (int) (Screen2.WIDTH * 0.01f), AnimationId.pauseBackground.getHeight(), 0, 0, 0);
                Bitmap.draw(graphics, AnimationId.pauseBackground, (Screen2.WIDTH / 2) - (AnimationId.pauseBackground.getWidth() / 2), (Screen2.HEIGHT / 2) - (AnimationId.pauseBackground.getHeight() / 2));
                // The two labels are centred at 70% and 30% of the width, at 80% of the height.
                MenuItem.menuFont.drawText("Swipe Control", graphics, (int) (Screen2.WIDTH * 0.7f - MenuItem.menuFont.measureText("Swipe Control") / 2), (int) (Screen2.HEIGHT * 0.8f));
                MenuItem.menuFont.drawText("Button Control", graphics, (int) (Screen2.WIDTH * 0.3f - MenuItem.menuFont.measureText("Button Control") / 2), (int) (Screen2.HEIGHT * 0.8f));
                Bitmap.draw(graphics, MenuItem.headerImage, (int) ((Screen2.WIDTH / 2) - (MenuItem.headerImage.getWidth() / 2)), (int) (this.controlSelectionY - this.headerOffset));
                MenuItem.menuFont.drawText("Control Selection", graphics, (int) ((Screen2.WIDTH / 2) - (MenuItem.menuFont.measureText("Control Selection") / 2)), this.controlSelectionY);
                Input.render(graphics);
                break;
        }

    }

    /**
     * Routes one key code. Key 101 opens pause. In the summary any key acts as a press. In
     * gameplay, keys set flags or play shots. On the pause and control selection screens, keys go
     * to Input, and 103 or 108 also count as a press at Input.pointer.
     */
    public final void keyPressed(int key) {
        // 101 toggles the pause screen
        if (key == 101) {
            this.resumeOrPause();
        }

        // When 101 opens the pause screen above, screenState is already 302, so that key skips
        // these state branches.
        if (screenState == 303) {
            this.pointerPressed(key, (int) Input.pointer.x, (int) Input.pointer.y);
        } else if (screenState == 301) {
            // Movement and shot keys are ignored while a shot is pending. The run and back keys
            // below are still taken.
            if (!BatsmanManager.batsman.isShotPending) {
                // Key 113 clears the shot flags, sets isDefending and plays shot 5 straight away.
                if (key == 113) {
                    Controls.clearShotFlags();
                    BatsmanManager.batsman.isDefending = true;
                    BatsmanManager.batsman.playShot(5);
                } else if (key == 105 || key == 114) {
                    upKeyHeld = true;
                } else if (key == 111 || key == 115) {
                    downKeyHeld = true;
                } else if ((key == 107 || key == 116) && BattingHud.screenState == 2) {
                    leftShotHeld = true;
                    rightShotHeld = false;
                } else if ((key == 109 || key == 117) && BattingHud.screenState == 2) {
                    leftShotHeld = false;
                    rightShotHeld = true;
                } else if (key == 107 || key == 116) {
                    leftKeyHeld = true;
                } else if (key == 109 || key == 117) {
                    rightKeyHeld = true;
                } else if (key == 104) {
                    leftShotHeld = true;
                    rightShotHeld = false;
                } else if (key == 106) {
                    leftShotHeld = false;
                    rightShotHeld = true;
                } else if (key == 108 || key == 103) {
                    centerShotHeld = true;
                }
            }

            // Keys 110 and 112 clear any earlier request before setting runHeld or backHeld, so
            // the last of the two pressed wins.
            if (key == 110) {
                Controls.clearRequests();
                Controls.runHeld = true;
            }

            if (key == 112) {
                Controls.clearRequests();
                Controls.backHeld = true;
            }
        }

        // This runs after the state checks, so a 101 that has just opened the pause screen is also
        // handed to Input.
        if (pauseScreenActive || screenState == 304) {
            Input.keyPressed(key);
            if (key == 103 || key == 108) {
                pointerPressed(key, (int) Input.pointer.x, (int) Input.pointer.y);
            }
        }

    }

    /**
     * Clears the flag each key set, in every state, so a key released after a state change does
     * not stay held.
     */
    public final void keyReleased(int key) {
        if (key == 105 || key == 114) {
            upKeyHeld = false;
        }

        if (key == 111 || key == 115) {
            downKeyHeld = false;
        }

        // Releasing left or right clears both shot flags, since either key may have set one side
        // while BattingHud.screenState was 2.
        if (key == 107 || key == 116) {
            leftKeyHeld = false;
            leftShotHeld = false;
            rightShotHeld = false;
        }

        if (key == 109 || key == 117) {
            rightKeyHeld = false;
            leftShotHeld = false;
            rightShotHeld = false;
        }

        // Keys 104 and 106 clear only their own side's shot flag.
        if (key == 104) {
            leftShotHeld = false;
        }

        if (key == 106) {
            rightShotHeld = false;
        }

        if (key == 108 || key == 103) {
            centerShotHeld = false;
        }

        // On the pause and control selection screens, 103 and 108 finish the press that keyPressed
        // started, passing the key as the pointer id.
        if (pauseScreenActive || screenState == 304) {
            Input.keyReleased(key);
            if (key == 103 || key == 108) {
                pointerReleased(key, (int) Input.pointer.x, (int) Input.pointer.y);
            }
        }

    }

    /**
     * Handles a press at x, y according to screenState. Presses in states outside 301 to 304 are
     * ignored.
     */
    public final void pointerPressed(int key, int x, int y) {
        switch (screenState) {
            case 301:
                Debug.log("game play screen..........");
                // The HUD sees the touch before the pause button is tested, with a padding of 2 on
                // each axis.
                this.inputHandler.handleTouch(x, y);
                if (pauseButton.hitTestPadded(x, y, 2.0F, 2.0F)) {
                    showPauseScreen();
                }
                break;
            case 302:
                // Quit releases the HUD and calls returnToMenu, which resets the statics and
                // switches screens. Only after that does it drop this screen's references and
                // release the pause assets.
                if (AnimationId.quitButton.hitTest(x, y)) {
                    AnimationId.pauseButtonImage = null;
                    this.inputHandler.release();
                    returnToMenu();
                    this.inputHandler = null;
                    this.scoreboard = null;
                    this.pauseOverlay = null;
                    this.background = null;
                    this.batsmanManager = null;
                    AnimationId.releasePauseAssets();
                } else if (AnimationId.resumeButton.hitTest(x, y)) {
                    AnimationId.releasePauseAssets();
                    this.pauseScreenActive = false;
                    SoundManager.playSound(Constants.SOUND_CHEER);
                    screenState = 301;
                    if (this.returnState == 1) {
                        this.scoreboard.init();
                    }
                } else if (AnimationId.controlOnButton.hitTest(x, y)) {
                    // Each hit flips swipe control, which selects the on or off button drawn in
                    // the pause screen.
                    if (gesturesEnabled) {
                        GameMIDlet.instance.disableGestures();
                        gesturesEnabled = false;
                    } else {
                        GameMIDlet.instance.enableGestures();
                        gesturesEnabled = true;
                    }
                } else if (GameMIDlet.instance.isTouchSupported()) {
                    if (AnimationId.settingsButton.hitTest(x, y)) {
                        AnimationId.loadTouchAssets();
                        AnimationId.loadPanelImage();
                        SoundManager.stopSound(Constants.SOUND_CHEER);
                        this.pauseScreenActive = false;
                        screenState = 304;
                    }
                    break;
                }
                break;
            case 303:
                // Any press dismisses the summary: its images are dropped, the cheer restarts,
                // play resumes and the scoreboard is initialised for the new over.
                AnimationId.pauseBackground = null;
                AnimationId.releaseOverlayAssets();
                SoundManager.playSound(Constants.SOUND_CHEER);
                screenState = 301;
                this.scoreboard.init();
                break;
            case 304:
                // Picking swipe or button control turns gestures on or off to match, releases the
                // selection assets and starts play with the cheer. A press anywhere else keeps
                // this screen.
                if (AnimationId.swipeControlButton.hitTest(x, y)) {
                    GameMIDlet.instance.enableGestures();
                    gesturesEnabled = true;
                    AnimationId.releaseTouchAssets();
                    AnimationId.pauseBackground = null;
                    SoundManager.playSound(Constants.SOUND_CHEER);
                    screenState = 301;
                    return;
                } else if (AnimationId.buttonControlButton.hitTest(x, y)) {
                    GameMIDlet.instance.disableGestures();
                    gesturesEnabled = false;
                    AnimationId.releaseTouchAssets();
                    AnimationId.pauseBackground = null;
                    SoundManager.playSound(Constants.SOUND_CHEER);
                    screenState = 301;
                }
                break;
        }

    }

    public final void pointerReleased(int pointerId, int x, int y) {
        // a tap without dragging plays a defensive shot
        if (GameMIDlet.instance.isTouchSupported() && this.inputHandler.isFreeTouch(x, y) && this.inputHandler.pressCount == 1 && screenState == 301 && !BatsmanManager.batsman.isShotPending) {
            Controls.clearShotFlags();
            BatsmanManager.batsman.isDefending = true;
            BatsmanManager.batsman.playShot(5);
        }

        // pressCount goes back to zero on every release, so the next gesture counts from zero.
        this.inputHandler.pressCount = 0;

    }

    /**
     * Each drag event adds one to pressCount, which pointerReleased then checks.
     */
    public final void pointerDragged(int pointerId, int x, int y) {
        ++this.inputHandler.pressCount;

    }

    /**
     * Only opens the pause screen. While pause is active the call does nothing; leaving pause goes
     * through the resume button.
     */
    public final void resumeOrPause() {
        if (!this.pauseScreenActive) {
            this.showPauseScreen();
        }

    }

    /**
     * Repeated keys 118, 119, 120 and 121 each clear the shot flags, set one direction flag and
     * play shot 2, 3, 4 or 1. They are blocked only by paused, not by screenState.
     */
    public final void keyRepeated(int key) {
        if (key == 118 && !this.paused) {
            Controls.clearShotFlags();
            Controls.leftShot = true;
            BatsmanManager.batsman.playShot(2);
        } else if (key == 119 && !this.paused) {
            Controls.clearShotFlags();
            Controls.rightShot = true;
            BatsmanManager.batsman.playShot(3);
        } else if (key == 120 && !this.paused) {
            Controls.clearShotFlags();
            Controls.upShot = true;
            BatsmanManager.batsman.playShot(4);
        } else if (key == 121 && !this.paused) {
            Controls.clearShotFlags();
            Controls.downShot = true;
            BatsmanManager.batsman.playShot(1);
        }

    }

   /**
    * Opens the pause screen only from gameplay. Unlike showPauseScreen, it leaves returnState
    * unchanged.
    */
   public final void pause() {
        if (screenState == 301) {
            AnimationId.loadPauseAssets();
            this.pauseScreenActive = true;
           SoundManager.stopSound(Constants.SOUND_CHEER);
            screenState = 302;
        }

    }

    public final void onShow() {
    }

    /**
     * Loads the pause assets, stops the cheer and switches to 302. It records
     * Scoreboard.lastScreen so that resume knows whether to initialise the scoreboard again.
     */
    private void showPauseScreen() {
        AnimationId.loadPauseAssets();
        this.pauseScreenActive = true;
         SoundManager.stopSound(Constants.SOUND_CHEER);
        screenState = 302;
        returnState = Scoreboard.lastScreen;
    }

    /**
     * Frees this screen's resources: the scoreboard, every Sound in the pool, the HUD and the
     * header strip.
     */
    public final void unload() {
        this.scoreboard.release();
        if (SoundManager.sounds != null) {
            SoundPool pool;
            // The enumeration only copies the sounds into the array. Each release runs in a second
            // loop over the copy.
            Sound[] loaded = new Sound[(pool = SoundManager.sounds).table.size()];
            int index = 0;

            for (Enumeration elements = pool.table.elements(); elements.hasMoreElements(); loaded[index++] = (Sound) elements.nextElement()) {
            }

            for (index = 0; index < loaded.length; ++index) {
                loaded[index].release();
            }

            // With the table cleared and the pool nulled, SoundManager has no pool until the
            // constructor builds a new one.
            SoundManager.sounds.table.clear();
            SoundManager.sounds = null;
        }

        this.inputHandler.release();
        this.headerStrip = null;
        // Clearing isShowing lets the next match's update run its end checks from the first frame.
        OutAnimationEntity.isShowing = false;
    }

    /**
     * Resets every match static before switching to the main menu.
     */
    public static void returnToMenu() {
        resetStatics();
        GameState.goTo(Constants.SCREEN_MAIN_MENU);
    }

    /**
     * Clears the match state, the over counters and every shared animation asset. It sets
     * assetsLoaded to false so the next constructor loads them again. oversRemaining is left for
     * the constructor to set.
     */
    public static void resetStatics() {
        resetMatchState();
        MatchStats.ballsBowled = 0;
        MatchStats.overs = 0;
        AnimationId.ballFrames = null;
        AnimationId.ballFramesReversed = null;
        AnimationId.shadowFrames = null;
        AnimationId.idleFrames = null;
        AnimationId.straightShotFrames = null;
        AnimationId.offShotFrames = null;
        AnimationId.legShotFrames = null;
        AnimationId.backShotFrames = null;
        AnimationId.straightLoftFrames = null;
        AnimationId.offLoftFrames = null;
        AnimationId.legLoftFrames = null;
        AnimationId.backLoftFrames = null;
        AnimationId.defendFrames = null;
        AnimationId.bowlerFrames = null;
        AnimationId.fielderRunStraight = null;
        AnimationId.fielderRunUp = null;
        AnimationId.fielderRunDown = null;
        AnimationId.fielderThrow = null;
        AnimationId.fielderStand = null;
        AnimationId.fielderStandReverse = null;
        AnimationId.stumpFrames = null;
        AnimationId.umpireFrames = null;
        AnimationId.umpireBody = null;
        AnimationId.specialFielderFrames = null;
        AnimationId.wicketKeeperFrames = null;
        AnimationId.runnerFrames = null;
        AnimationId.pauseButtonImage = null;
        AnimationId.shadowImage = null;
        AnimationId.releaseOverlayAssets();
        AnimationId.releaseTouchAssets();
        AnimationId.targetImage = null;
        AnimationId.matchAsset = null;
        AnimationId.matchOverlay = null;
        // With this flag false, the next build runs the full loading block, including the touch
        // control selection on touch devices.
        GameState.assetsLoaded = false;
        AudioFocus.audioNoFocus = false;
        AudioFocus.audioHasFocus = false;
        BatsmanData.playerList = null;
        MatchStats.releaseLogs();
    }

    /**
     * Clears the batsmen, the bowler, the logs and roundOver between matches. ballLog and overLog
     * must exist when this runs, since each is cleared before being set to null.
     */
    public static void resetMatchState() {
        Controls.locked = false;
        BowlerEntity.selectedPlayer = null;
        BatsmanSprite.alternateBatsman = null;
        BatsmanSprite.defaultBatsman = null;
        BatsmanSprite.currentBatsman = null;
        MatchStats.ballLog.clear();
        MatchStats.ballLog = null;
        MatchStats.overLog.clear();
        MatchStats.overLog = null;
        // Batsman selection restarts at its opening screen.
        BatsmanSelectScreen.currentScreen = BatsmanSelectScreen.SCREEN_OPENING;
        MatchStats.roundOver = false;
        BatsmanSelectScreen.releaseTables();
    }

}
