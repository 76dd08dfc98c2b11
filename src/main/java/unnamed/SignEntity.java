/*
 * Draws the umpire at fixed screen fractions, with a body image over a signal frame. Each update
 * chooses the frame from the ball's free-hit, no-ball, dead-ball and review flags. The umpire is
 * enabled during a no-ball or free hit, or when left is held without right after batsman2 has
 * bowled.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class SignEntity extends GameEntity {
    private Bitmap signImage;

    public SignEntity() {
        position = new Point2D((float) Screen2.screenWidth * 0.45f,(float)Screen2.screenHeight * 0.8f);
        animation = new AnimationPlayer(this);
        animation.addFrames(AnimationId.umpireFrames, 1000);
        // Both coordinates replace the constructor's first guess. For example, a 240 px width and
        // a 40 px frame give x = 85.8 + 20 = 105.8.
        position.x = 0.3575f * Screen2.screenWidth + animation.getFrameWidth() / 2;
        position.y = 0.5933f * Screen2.screenHeight + animation.getFrameHeight() / 2;
        signImage = AnimationId.umpireBody;
    }

    public final void update() {
        if ((Controls.keyLeftHeld && BatsmanManager.batsman2.hasBowled && !Controls.keyRightHeld) || CricketBall.isNoBall || CricketBall.isFreeHit) {
            enabled = true;
        } else {
            enabled = false;
        }
        // The order sets precedence: a free hit with ball2 above batsman2 shows frame 2, then a
        // no-ball that is not a free hit shows frame 1, then a dead ball or review shows frame 3,
        // and otherwise frame 0 is shown.
        if (CricketBall.isFreeHit && !BatsmanManager.ball2.attached && BatsmanManager.ball2.position.y < BatsmanManager.batsman2.position.y)
            animation.currentFrame = 2;
        else if (CricketBall.isNoBall && !CricketBall.isFreeHit && !BatsmanManager.ball2.attached)
            animation.currentFrame = 1;
        else if (CricketBall.isDeadBall || Umpire.isReviewing)
            animation.currentFrame = 3;
        else
            animation.currentFrame = 0;
    }

    public final void render(Graphics g) {
        Bitmap.drawImage(g, animation.frames[animation.currentAnimation][animation.currentFrame], (int)(position.x - (float) animation.getFrameWidth() / 2), (int)(position.y - (float)animation.getFrameHeight() / 2));
        // The body image is offset 3% of the width left and 4.75% of the height up from the frame
        // centre.
        Bitmap.drawImage(g, signImage, (int) (position.x - 0.03f * (float)Screen2.screenWidth), (int) (position.y - 0.0475f * (float)Screen2.screenHeight));
    }

    public final void onLeave() {
    }
}
