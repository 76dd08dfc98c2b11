/*
 * Plays the bowler's run-up animation near the lower right of the screen, releases the ball at a
 * set animation frame, and draws the bowler with a shadow once the ball is out. State is shared
 * through static fields: isBowling starts the animation, and selectedPlayer keeps the current
 * bowler across instances. The release step stamps BatsmanSprite.lastShotTime and detaches both
 * ball objects held by BatsmanManager. update sets the frame index and the enabled flag that
 * render and the entity system then read. pickNextBowler draws the next bowler at random from
 * BatsmanData.batsmanList.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;

import javax.microedition.lcdui.Graphics;

public final class BowlerEntity extends GameEntity {
    public static boolean isBowling;
    private BallSprite heldBall;
    public static Batsman selectedPlayer;
    public boolean ballThrown;
    /** Hides the "bowler to batsman" banner of the HUD. */
    public static boolean hideBanner;

    public BowlerEntity() {
        // The y given here is replaced two statements below, once the frame height is known.
        position = new Point2D((float) Screen2.screenWidth * 0.7f,(float)Screen2.screenHeight * 0.8f);
        animation = new AnimationPlayer(this);
        animation.addFramesWithTransform(AnimationId.bowlerFrames, 4000,GameState.secondaryColor);
        // Sets the centre half a frame height above the bottom edge, so the sprite's lower edge
        // sits on the screen bottom. For example, a 320 px screen with an 80 px frame gives y =
        // 280.
        position.y = Screen2.screenHeight - animation.getFrameHeight() / 2;
        animation.setAnimation(0, true,1);
        // Only the first instance picks a bowler, because later instances see the static selection
        // that is already set.
        if(selectedPlayer== null){
            pickNextBowler();
        }
    }

    public final void update() {
        if (isBowling) {
            // The ball is released on frame 15 of the throw animation
            if (animation.currentFrame == 15) {
                // The timestamp is written only while it is zero or less, so staying on frame 15
                // for several updates does not move it.
                if (BatsmanSprite.lastShotTime <= 0)
                {
                    Debug.log("Throw Ball");
                    BatsmanSprite.lastShotTime = System.currentTimeMillis();
                }
                // Both balls are detached, and heldBall is then cleared, so it is null again after
                // the release.
                heldBall = BatsmanManager.ball2;
                heldBall.attached = false;
                BatsmanManager.ball.attached = false;
                heldBall = null;
                ballThrown = true;
            }
            // The animation stops advancing at frame 24 and holds that pose.
            if (animation.currentFrame != 24)
                animation.update();
        }
        // The bowler is enabled when no ball is held, no ball has been thrown, or a no-ball or
        // free hit is active, unless left and right are both held.
        if ((heldBall == null || !ballThrown || CricketBall.isNoBall || CricketBall.isFreeHit) && (!Controls.keyLeftHeld || !Controls.keyRightHeld))
            enabled = true;
        else
            enabled = false;
    }

    public final void render(Graphics g) {
        if (CricketBall.isFreeHit)
            MenuItem.menuFont.drawText("FREE HIT!!!!", g, Screen2.screenWidth/2-MenuItem.menuFont.getTextWidth("FREE HIT!!!!")/2, (Screen2.screenHeight/2-MenuItem.menuFont.getHeight()/2));
        if (isBowling) {
            // The shadow appears only after the release frame.
            if (animation.currentFrame > 15)
                Painter.drawShadow(g, position.x, position.y,animation.getFrameWidth(),animation.getFrameHeight() * 0.9f);
            Bitmap.drawImage(g, animation.frames[animation.currentAnimation][animation.currentFrame], (int)(position.x - (float) animation.getFrameWidth() / 2), (int)(position.y - (float)animation.getFrameHeight() / 2));
        }
    }

    public final void onLeave() {
    }

    public static void pickNextBowler() {
        // The previous bowler is kept so that the loop can exclude them.
        Batsman batsman = selectedPlayer;
        selectedPlayer = null;
        if (batsman == null) {
            int randomIndex = Button.randomIndex(Batsman.batsmanCount - 1);
            selectedPlayer = (Batsman) BatsmanData.batsmanList.get(randomIndex);
        } else {
            // Pick a different player who is not the wicket keeper and has a rating below 10
            do {
                int randomIndex = Button.randomIndex(Batsman.batsmanCount - 1);
                if (!batsman.equals(BatsmanData.batsmanList.get(randomIndex)) && !((Batsman) BatsmanData.batsmanList.get(randomIndex)).role.equalsIgnoreCase("WK") && ((Batsman) BatsmanData.batsmanList.get(randomIndex)).rating < 10.0f)
                    selectedPlayer = (Batsman) BatsmanData.batsmanList.get(randomIndex);
            } while (selectedPlayer == null);
        }
    }
}
