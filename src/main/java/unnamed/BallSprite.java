package unnamed;

import com.renderedideas.platform.Bitmap;

/**
 * The ball. While attached it sits in the bowler's hand; once released it flies at the speed of
 * its velocity straight to where it pitches (target), then on at the speed CricketBall chooses
 * after the bounce. A hit ball is moved by BatsmanManager.
 */
public final class BallSprite extends Sprite {
    /** Hides the ball while the bowler still holds it. */
    public static boolean hidden;
    public Vector2 velocity = new Vector2();
    public Vector2 target = new Vector2();
    public Point2D startPosition;
    /** The ball aimed at the same spot, moved with this one (see CricketBall.setupDelivery). */
    public BallSprite ball;
    public Bitmap image;
    public boolean attached = true;
    public boolean pitched;
    public boolean straightShot;
    public boolean finished;
    public boolean isHit;
    public boolean isStopped;
    public boolean isSettled;

    public BallSprite() {
        position = new Point2D();
        animationPlayer = new AnimationPlayer(this);
        animationPlayer.addFrames(AnimationId.ballFrames, 400);
        animationPlayer.addFrames(AnimationId.ballFramesReversed, 400);
        animationPlayer.setAnimation(0, true, -1);
        image = AnimationId.ballFrames[0].image;
    }

    public void reset(float x, float y) {
        position.x = x;
        position.y = y;
        attached = true;
        pitched = false;
        straightShot = false;
        finished = false;
        isHit = false;
        isStopped = false;
        isSettled = false;
        animationPlayer.setAnimation(0, true, -1);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * One step of a delivery: toward the pitching spot, and after the bounce up the pitch past the
     * batsman with CricketBall's sideways drift.
     */
    public void updateDelivery() {
        if (!pitched) {
            float speed = (float) Math.sqrt(velocity.x * velocity.x + velocity.y * velocity.y);
            Vector2 toTarget = Vector2.subtract(position, target);
            if (Math.sqrt(toTarget.x * toTarget.x + toTarget.y * toTarget.y) <= speed) {
                position.x = target.x;
                position.y = target.y;
                pitched = true;
                CricketBall.chooseRandomSpeed();
            } else {
                Vector2 step = Vector2.scale(Vector2.normalize(toTarget), speed, speed);
                position.x += step.x;
                position.y += step.y;
            }
        } else {
            position.x += CricketBall.velocityX;
            position.y -= Math.abs(CricketBall.velocityY);
        }
        animate();
    }

    public void animate() {
        animationPlayer.update();
        image = animationPlayer.frames[animationPlayer.currentAnimation][animationPlayer.currentFrame].image;
    }
}
