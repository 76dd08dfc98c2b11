/*
 * Moves and draws one animated ball sprite whose behaviour follows the shared
 * BatsmanManager.initialBall state. Before that state reports a hit, update steps the position by
 * speed on each axis while that coordinate is at or past the target. After a hit, the ball
 * switches for good to running and shifts by CricketBall.targetX and targetY every frame. The
 * animation stops advancing once the ball is running and the state is settled. paint then always
 * shows frame 3.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Sprite animated with wicketKeeperFrames. It starts at a fixed spot pushed down by yOffset.
 */
public final class Ball extends Sprite {

	/**
	 * Field initializers run before the constructor body, so this is already set when the start
	 * position uses it. On a 320 high screen it is 96, giving a start y of 158.4 + 96 = 254.4.
	 */
	public int yOffset = (int) (Screen2.screenHeight * 0.3f);
	private CricketScreen game = CricketScreen.instance;
	Vector2 speed;
	Vector2 maxSpeed;
	Point2D target;
	private BallSprite state;
	boolean isRunning;

	public Ball() {
		position = new Point2D(Screen2.screenWidth * 0.61f, Screen2.screenHeight * 0.495f + yOffset);
		animation = new AnimationPlayer(this);
		animation.addFrames(AnimationId.wicketKeeperFrames, 2000);
		state = BatsmanManager.initialBall;
		visible = true;
		animation.setAnimation(0, true, 1);
	}

	public void update() {
		if (state.isStopped || state.isFinished()) {
			return;
		}

		if (!isRunning) {
			if ((int) position.x >= target.x) {
				position.x = position.x + speed.x;
			}

			if ((int) position.y >= target.y) {
				position.y = position.y + speed.y;
			}

			if (state.isHit) {
				isRunning = true;
			}
		} else {
			// Running movement subtracts the CricketBall values on every update. No target check
			// limits it, so only the state flags end it.
			position.x = position.x - CricketBall.targetX;
			position.y = position.y - CricketBall.targetY;
		}

		if (isRunning && state.isSettled) {
			return;
		}

		animation.update();
	}

	public void paint(Graphics g) {
		if (state.isHit) {
			Bitmap.drawImage(g, animation.frames[animation.currentAnimation][3], (int) (position.x - animation.getFrameWidth() / 2), (int) (position.y + animation.getFrameHeight() / 2));
			return;
		}
		Bitmap.drawImage(g, animation.frames[animation.currentAnimation][animation.currentFrame], (int) (position.x - animation.getFrameWidth() / 2), (int) (position.y + animation.getFrameHeight() / 2));
	}

	public void onShow() {}
}
