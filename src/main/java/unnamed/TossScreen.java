/*
 * Plays a coin-toss animation and then shows the toss result. In state 105 the coin starts at
 * screen centre moving up and slows by 0.1 per update, while Camera.offsetY moves against it until
 * the coin has landed. Once the coin is falling and past 70% of the height, state 106 grows a
 * black wipe from all four edges. When the wipe finishes, the coin face and the winner are drawn.
 * render reads coinSide and callCorrect, so checkCall must run with playerCall set before the wipe
 * finishes. The static landed and tossDone flags are not reset by the constructor.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.FrameLoader;

import javax.microedition.lcdui.Graphics;

public final class TossScreen extends Sprite {

    private int state;
    static boolean landed = false;
    /**
     * Each wipe step is 1/200 of the screen size; a 240x320 screen gives steps of 1 pixel each
     * way.
     */
    private static int wipeStepX = 0, wipeStepY = 0;

    static {
        wipeStepX = Screen2.width / 200;
        wipeStepY = Screen2.height / 200;
    }
    /**
     * Compared with coinSide in checkCall to set callCorrect.
     */
    int playerCall; //0 for heads, 1 for tails
    private Bitmap headImage, tailImage;
    private BitmapFont font;
    private boolean finished; //For the wiping animation
    private int wipeX, wipeY;
    private int frameCounter = 0;
    private int coinSide; //Game interprets 0 as heads, 1 as tails
    static boolean tossDone = false;
    public MenuItem batButton;
    public MenuItem ballButton;
    boolean callCorrect;
    private boolean awaitingInput;
    private Point2D coinVelocity;
    private AnimationPlayer coinAnimation;

    public TossScreen() {
        // 105 is the coin in flight; 106 is the wipe and the result.
        state = 105;
        position = new Point2D((int) (Screen2.width * 0.5f), (int) (Screen2.height * 0.5f));
        // With 0.1 added per update, the velocity reaches zero after about 70 updates, a rise of
        // roughly 245 pixels.
        coinVelocity = new Point2D(0, -7); //The coin is thrown upwards intially
        coinAnimation = new AnimationPlayer(this);

        coinAnimation.addFrames(FrameLoader.load("menu/tossAnimation/coin_animation"), 200);
        headImage = new Bitmap("menu/tossAnimation/head.png");
        tailImage = new Bitmap("menu/tossAnimation/tail.png");
        font = new BitmapFont("font/scoreFont");
        wipeX = wipeStepX;
        wipeY = wipeStepY;
        // Bat and Ball choices at 20% and 80% of the width and 85% of the height; they are drawn
        // only when the player's call is correct.
        batButton = (new MenuItem((int) (Screen2.width * 0.2f - MenuItem.menuFont.stringWidth("bat") / 2), (int) (Screen2.height * 0.85f), false, "BAT", (byte) 0));
        ballButton = (new MenuItem((int) (Screen2.width * 0.8f - MenuItem.menuFont.stringWidth("Ball") / 2), (int) (Screen2.height * 0.85f), false, "Ball", (byte) 0));
    }

    public final void update() {
        switch (state) {
            case 105: //coin in the air
                position.y += coinVelocity.y;

                // Clamps the coin so its top edge never goes above the screen.
                if (position.y < coinAnimation.getFrameHeight() / 2) {
                    position.y = coinAnimation.getFrameHeight() / 2;
                }
                // Once the velocity is zero or positive the coin counts as landed, and landed is
                // never cleared here.
                if (coinVelocity.y >= 0) {
                    //It is on the way down or has just reached the top of its arc
                    landed = true;
                }
                // Before landing, the camera moves opposite to the coin; after landing it keeps
                // moving until the offset reaches zero or below, and is then held at 0.
                if (landed && Camera.offsetY <= 0) {
                    Camera.offsetY = 0;
                } else {
                    Camera.offsetY = (int) (Camera.offsetY - coinVelocity.y);
                }
                coinVelocity.y += 0.1f;
                // Ending the flight needs both the fall and the 70% height, because the coin
                // starts at 50% and first rises.
                if (position.y >= (Screen2.height * 0.7f) && landed) {
                    System.currentTimeMillis();

                    state = 106;
                    Camera.stopped = true;
                }
                coinAnimation.update();
                break;
            case 106: //wipe to the toss result
                // The wipe grows on every second update; on a 320-pixel-high screen wipeY goes
                // from 1 to 320 in 319 steps, about 638 updates.
                if (frameCounter % 2 == 0) {
                    wipeX += wipeStepX;
                    wipeY += wipeStepY;

                }
                frameCounter++;
                if (wipeY >= Screen2.height) {
                    finished = true;
                }
                break;

        }
    }

    public final void render(Graphics graphics) {
        switch (state) {
            case 105:
                Bitmap.drawBitmap(graphics, coinAnimation.frames[coinAnimation.currentAnimation][coinAnimation.currentFrame], (int) (position.x - coinAnimation.getFrameWidth() / 2), (int) (position.y - coinAnimation.getFrameHeight() / 2));
                break;
            case 106:
                if (!finished) {
                    // Four black bands close in from the left, top, right and bottom toward the
                    // centre.
                    Bitmap.fillRect(graphics, 0, 0, wipeX, Screen2.height, 0, 0, 0); //wipe in from left to right
                    Bitmap.fillRect(graphics, 0, 0, Screen2.width, wipeY, 0, 0, 0); //from top to bottom
                    Bitmap.fillRect(graphics, Screen2.width - wipeX, 0, wipeX, Screen2.height, 0, 0, 0); //from right to left
                    Bitmap.fillRect(graphics, 0, Screen2.height - wipeY, Screen2.width, wipeY, 0, 0, 0); //from bottom to top
                } else if (finished) {
                    Bitmap.fillRect(graphics, 0, 0, Screen2.width, Screen2.height, 0, 0, 0);
                    // The face shown comes from coinSide, and TossState.resultShown is set again
                    // on every frame the result is drawn.
                    if (coinSide == 0) {
                        Bitmap.drawBitmap(graphics, headImage, (int) (Screen2.width * 0.5f - headImage.getWidth() / 2), (int) (Screen2.height * 0.2f));
                        TossState.resultShown = true;
                        awaitingInput = false;

                    } else {
                        Bitmap.drawBitmap(graphics, tailImage, (int) (Screen2.width * 0.5f - tailImage.getWidth() / 2), (int) (Screen2.height * 0.2f));
                        TossState.resultShown = true;
                        awaitingInput = false;

                    }
                    // On a wrong call only text appears and the opponent bats; on a correct call
                    // the player is offered the bat and ball choices.
                    if (!callCorrect) {
                        font.drawString(TeamData.names[GameState.selectedOpponent] + " wins the Toss", graphics, Screen2.width / 2 - (font.stringWidth(TeamData.names[GameState.selectedOpponent] + " wins the Toss")) / 2, Screen2.height / 2);
                        font.drawString("and chooses to bat.", graphics, Screen2.width / 2 - (font.stringWidth("and chooses to bat.") / 2), (int) (Screen2.height * 0.6f));


                    } else {
                        font.drawString(TeamData.names[GameState.selectedTeam] + " wins the Toss", graphics, Screen2.width / 2 - (font.stringWidth(TeamData.names[GameState.selectedTeam] + " wins the Toss")) / 2, Screen2.height / 2);
                        font.drawString("What do you choose?", graphics, Screen2.width / 2 - (font.stringWidth("What do you choose?") / 2), (int) (Screen2.height * 0.6f));
                        batButton.drawMenuText(graphics);
                        ballButton.drawMenuText(graphics);
                    }
                }
                break;

        }
    }

    public final void onHide() {
    }

    final void checkCall() {
        // The random coin side is compared with playerCall, and render later uses both coinSide
        // and callCorrect.
        coinSide = Button.randomInt(2);
        if (playerCall != coinSide) {
            callCorrect = false;
            return;
        } else {
            callCorrect = true;
            // tossDone is cleared only on a correct call; a wrong call leaves it unchanged.
            tossDone = false;
        }
    }
}



/* END TossScreen class */
