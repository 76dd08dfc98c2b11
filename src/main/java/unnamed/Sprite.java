package unnamed;

/**
 * Something drawn on the batting screen at a position, with its animation. AnimationPlayer tells
 * it when a play-once animation ends.
 */
public abstract class Sprite {
    public Point2D position;
    /** The files name a sprite's animation either way; each sprite uses one of the two. */
    public AnimationPlayer animation;
    public AnimationPlayer animationPlayer;
    public boolean visible;
    /** Set once the delivered ball has gone past this sprite. */
    public boolean ballPassed;

    public void onAnimationEnd() {
    }

    public void onPointerReleased() {
    }
}
