package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * class PitchMeter
 * Mini pitch panel with two red markers. On a forward press the markers sweep towards and past each other,
 * the next sweep brings them back. Each completed sweep adds to the score that is collected after the shot.
 */
public final class PitchMeter extends Sprite {

    /** Object used to render the visual panel */
    private Bitmap pitchImage = new Bitmap("gui/mini-pitch.png");
    /** Amount of padding from the sides */
    private static final int insetX = (int) (Screen2.width * 0.05f);
    /** Amount of padding from the top and bottom */
    private static final int insetY = (int) (Screen2.height * 0.0625f);
    /** Start position of the left marker, also where it turns on the way back */
    private Point2D startMarker;
    /** Start position of the right marker; the left marker turns once it passes its x */
    private Point2D endMarker;
    /** Stores 2D Position of the left marker */
    private Point2D leftMarker;
    /** Stores 2D Position of the right marker */
    private Point2D rightMarker;
    /** Set once the left marker has passed the end marker, so the next sweep goes back */
    private boolean reachedEnd;
    /** This flag indicates if the markers are sweeping */
    private boolean moving;
    /** Number of completed sweeps since the last collect */
    private int score;
    /**
     * Set by requestRelease and handled on the next update.
     */
    public boolean released;
    /** The horizontal step of the markers per update */
    private Point2D speed;

    /** Initializes the mini pitch component
     * Places the panel and the start points of the markers, then resets the markers.
     */
    public PitchMeter() {
        /* Place the panel */
        position = new Point2D(Screen2.width * 0.30f - pitchImage.getWidth() / 2, Screen2.height * 0.2f - pitchImage.getHeight() / 2);
        /* Start points of the markers, inside the margins of the panel */
        startMarker = new Point2D();
        endMarker = new Point2D();
        /* Left marker starts at the top left, right marker at the bottom right */
        startMarker.x = position.x + insetX;
        endMarker.x = position.x + pitchImage.getWidth() - insetX;
        startMarker.y = position.y + insetY;
        endMarker.y = position.y + pitchImage.getHeight() - insetY;
        /* Allocate the movable markers; reset() puts them at their start points */
        leftMarker = new Point2D();
        rightMarker = new Point2D();
        active = true;
        reset();
    }

    /** Resets fields to their default values. */
    public final void reset() {
        /*
         * The markers stand still until a forward press
         */
        moving = false;
        /*
         * Assign score for the round to 0
         */
        score = 0;

        /*
         * The first sweep moves the left marker to the right
         */
        reachedEnd = false;
        /*
         * The left marker begins at the aforementioned start position
         */
        leftMarker.x = startMarker.x;
        leftMarker.y = startMarker.y;

        /*
         * The right marker also starts at its respective positions as well
         */
        rightMarker.x = endMarker.x;
        rightMarker.y = endMarker.y;
        /*
         * Fixed speed for the markers travelling in the panel
         */
        speed = new Point2D(2.8f, 0);
    }

    /** Updates the traverse of the markers in the panel */
    public final void update() {
        if (!GameState.paused) {
            /*
             * Forward press: sweep the markers until they pass the other end
             */
            if (PitchInput.forwardPressed) {
                moving = true;
                if (!reachedEnd) {
                    /*
                     * The left marker has passed the start of the right marker: the sweep is complete
                     */
                    if (leftMarker.x > endMarker.x) {

                        reachedEnd = true;
                        PitchInput.forwardPressed = false;
                        score++;
                        moving = false;
                    } else {
                        leftMarker.x = leftMarker.x + speed.x;
                        rightMarker.x = rightMarker.x - speed.x;
                    }
                } else if (leftMarker.x < startMarker.x) {
                    /*
                     * Back at the start: the return sweep is complete
                     */
                    reachedEnd = false;
                    PitchInput.forwardPressed = false;
                    score++;
                    moving = false;
                } else {
                    leftMarker.x = leftMarker.x - speed.x;
                    rightMarker.x = rightMarker.x + speed.x;
                }
            }
            /*
             * Back press while sweeping: return the markers to where the sweep began
             */
            if (PitchInput.backPressed) {
                if (moving) {
                    if (!reachedEnd) {
                        /*
                         * Back at the start of the left marker: stop
                         */
                        if (leftMarker.x <= startMarker.x) {

                            PitchInput.backPressed = false;
                            moving = false;
                        } else {
                            leftMarker.x = leftMarker.x - speed.x;
                            rightMarker.x = rightMarker.x + speed.x;
                        }
                    } else {
                        /*
                         * Back at the end marker: stop
                         */
                        if (leftMarker.x >= endMarker.x) {
                            PitchInput.backPressed = false;
                            moving = false;
                        } else {
                            leftMarker.x = leftMarker.x + speed.x;
                            rightMarker.x = rightMarker.x - speed.x;
                        }
                    }

                }
            }
        }
        if (released) {
            MiniGame.releaseRequested = true;
            released = false;
        }
    }

    /**
     * Collect the score of the completed sweeps once the shot has been taken.
     * The score is added to the totals and cleared.
     * return 1 if the shot was taken while the markers were sweeping
     * return 2 otherwise
     */
    public final int collect() {
        if (moving && ShotState.shotTaken) {
            PitchInput.clear();
            /* Play shot button sound */
            SoundPlayer.play(GameData.shotSoundId);

            if (score > 0) {
                MatchStats.points = MatchStats.points + score;

            }
            ScoreBoard.addScore(score);
            MiniGame.tally.add(score);
            score = 0;
            return 1;
        } else if (ShotState.shotTaken) {
            MatchStats.points = MatchStats.points + score;
            ScoreBoard.addScore(score);
            MiniGame.tally.add(score);
            score = 0;
            return 2;
        }
        return 2;
    }

    /*
     * Render the pitch panel and both markers
     */
    public final void render(Graphics graphics) {
        /*
         * Draw panel
         */
        Bitmap.drawBitmap(graphics, pitchImage, (int) position.x, (int) (position.y));

        /*
         * Render both markers
         */
        Bitmap.fillRect(graphics, (int) leftMarker.x, (int) leftMarker.y, 3, 3, 255, 0, 0);
        Bitmap.fillRect(graphics, (int) rightMarker.x, (int) rightMarker.y, 3, 3, 255, 0, 0);
    }

    public final void onHide() {

    }

    /**
     * Flags a release that is handled on the next update.
     */
    public final void requestRelease() {
        released = true;
    }
}
