/*
 * Controls the striker on screen. It turns the held-key flags in CricketScreen into sideways
 * movement, a lofted-shot toggle and shot animations, and decides whether a shot meets
 * BatsmanManager.ball2. The constructor builds twenty animations: the ten plain ones at indices
 * 0–9 and their mirrors at 10–19, and facingRight picks which half playShot and playIdle use.
 * updateBatsman runs each update. It rebuilds the hit window from the active Controls shot flag,
 * handles input, then advances or holds the animation. playShot tests the ball against that window
 * and sets isShotPending, hasShot and hasBowled, while the static members keep the striker's runs
 * and balls and swap strikers on odd runs.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.GraphicsUtil;
import com.renderedideas.platform.ImageUtil;

import javax.microedition.lcdui.Graphics;

public final class BatsmanSprite extends Sprite
{
	/**
	 * Set by playIdle and cleared by playShot; while it is set and batsman2 has bowled,
	 * updateBatsman holds the animation on frame 2.
	 */
	private boolean ignoreInput;
	/**
	 * Shared by all instances and read by CricketBall; true selects the mirrored animations from
	 * animOffset on. The constructor and switchBatsman copy it from the current batsman's
	 * rightHanded.
	 */
	public static boolean facingRight = true;
	public boolean hasBowled;
	/**
	 * Compared with System.currentTimeMillis() against a 200 ms gap in playShot; the constructor
	 * and playShot store -1 here.
	 */
	public static long lastShotTime;
	/**
	 * Distance from each animation to its mirrored copy, set to 10 to match the ten plain
	 * animations added before the mirrors.
	 */
	private static int animOffset;
	private float moveSpeed = 5.0F;
	/**
	 * Fixed from Screen2.screenWidth when the class loads, so the width must be known by then; for
	 * a width of 240 the striker stays between 108 and 132.
	 */
	private static final float minX = Screen2.screenWidth * 0.45F;
	private static final float maxX = Screen2.screenWidth * 0.55F;
	/**
	 * Low edge of the normal hit window, which spans shotHeight; shotTopY is the low edge of the
	 * lofted window, which spans half of that. Both are set by updateShotPosition.
	 */
	private float shotCenterY;
	private float shotTopY;
	private float shotHeight;
	/**
	 * Horizontal hit window, rebuilt from position.x and the frame width by updateShotBounds.
	 */
	private float shotMinX;
	private float shotMaxX;
	/**
	 * Vertical reference for both hit windows, 40% of the screen height.
	 */
	private float baseY;
	static Batsman defaultBatsman;
	static Batsman alternateBatsman;
	static Batsman currentBatsman;
	public boolean hasShot;
	public boolean isDefending;
	public boolean isShotPending;
	/**
	 * Created with 0.2 and reset when a shot connects; once it elapses while a shot is pending,
	 * updateBatsman marks hasBowled and restarts it.
	 */
	private Timer timer;
	/**
	 * Set by tryDefend to freeze the animation; playShot and playIdle clear it.
	 */
	private boolean isAnimLocked;
	/** The idle frame, whose height pads the hit areas of the move arrows. */
	public Bitmap shotImage;
	
	public BatsmanSprite()
	{
		if ( !GameMIDlet.instance.isTouchSupported() )
		{
			// Without touch support each move step drops from 5 to 3 pixels.
			this.moveSpeed *= 0.6f;
		}
		resetPosition();
		this.animationPlayer = new AnimationPlayer(this);
		animOffset = 10;
		this.animationPlayer.addAnimation(AnimationId.idleFrames, 1000, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.backShotFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.straightShotFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.offShotFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.legShotFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.backLoftFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.straightLoftFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.offLoftFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.legLoftFrames, 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(AnimationId.defendFrames, 200, GameState.DEFAULT);
		
		// Mirrored copies for the other batting side
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[0]), 1000, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[1]), 400, GameState.DEFAULT);
		// The mirrors of frames 2 and 3 are added in swapped order, as are those of 6 and 7, so
		// index 12 holds the mirrored frames[3] and index 13 the mirrored frames[2].
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[3]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[2]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[4]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[5]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[7]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[6]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[8]), 400, GameState.DEFAULT);
		this.animationPlayer.addAnimation(ImageUtil.mirrorFrames(this.animationPlayer.frames[9]), 200, GameState.DEFAULT);
		// Every animation's last frame is held for 500 ms, whatever duration was passed above.
		for (int i = 0; i < this.animationPlayer.frames.length; i++)
		{
			this.animationPlayer.frameDurations[i][(this.animationPlayer.frameDurations[i].length - 1)] = 500;
		}
		this.baseY = (Screen2.screenHeight * 0.4F);
		this.shotImage = this.animationPlayer.frames[0][0].image;
		playIdle();
		updateShotBounds();
		// defaultBatsman must already be set, because equals is called on it below and a null
		// would throw.
		currentBatsman = defaultBatsman;
		if (currentBatsman.equals(defaultBatsman))
		{
			Debug.print("currentBatsMan1 " + currentBatsman.name);
		}
		this.timer = new Timer(0.2f);
		facingRight = currentBatsman.rightHanded;
		// Played again because facingRight has just changed, so the idle animation matches the new
		// side.
		playIdle();
		lastShotTime = -1;
	}
	
	public final void resetPosition()
	{
		this.position = new Point2D(Screen2.screenWidth * 0.5f, Screen2.screenHeight * 0.27f);
	}
	
	/**
	 * The else-if chain acts on one direction key per call, in the order down, up, left, right,
	 * and clears only that flag; any others stay set for later calls. Down maps to shot type 1, up
	 * to 4, left to 2 and right to 3.
	 */
	public final void updateBatsman()
	{
		updateShotBounds();
		if (CricketScreen.leftShotHeld)
		{
			moveLeft();
		}
		if (CricketScreen.rightShotHeld)
		{
			moveRight();
		}
		// The flag is cleared at once, so lofted mode flips once each time the flag is set, not on
		// every update while it stays held.
		if (CricketScreen.centerShotHeld)
		{
			CricketScreen.centerShotHeld = false;
			Controls.loftedShot = !Controls.loftedShot;
		}
		if (CricketScreen.downKeyHeld)
		{
			CricketScreen.downKeyHeld = false;
			Controls.resetShots();
			Controls.downShot = true;
			playShot(1);
		}
		else if (CricketScreen.upKeyHeld)
		{
			CricketScreen.upKeyHeld = false;
			Controls.resetShots();
			Controls.upShot = true;
			playShot(4);
		}
		else if (CricketScreen.leftKeyHeld)
		{
			CricketScreen.leftKeyHeld = false;
			Controls.resetShots();
			Controls.leftShot = true;
			playShot(2);
		}
		else if (CricketScreen.rightKeyHeld)
		{
			CricketScreen.rightKeyHeld = false;
			Controls.resetShots();
			Controls.rightShot = true;
			playShot(3);
		}
		// A pending shot turns into hasBowled only after the 0.2 timer has elapsed.
		if (!this.hasBowled && this.isShotPending && this.timer.hasElapsed())
		{
			this.hasBowled = true;
			this.timer.start();
		}
		// Idle (0 and 10) and animation 4 with its mirror 14 put the striker at 33% of the screen
		// height.
		if ((this.animationPlayer.currentAnimation == 0) || (this.animationPlayer.currentAnimation == animOffset) || (this.animationPlayer.currentAnimation == 4) || (this.animationPlayer.currentAnimation == 4 + animOffset))
		{
			this.position.y = (Screen2.screenHeight * 0.33f);
		}
		// The animation is not advanced while the defend animation (9 or 19) shows frame 2, while
		// ignoreInput is set with batsman2 bowled and frame 2 showing, or while tryDefend has
		// locked it.
		if (((this.animationPlayer.currentAnimation == 9) || (this.animationPlayer.currentAnimation == 19)) && (this.animationPlayer.currentFrame == 2))
		{
			
		}
		else if ((this.ignoreInput) && (BatsmanManager.batsman2.hasBowled) && (this.animationPlayer.currentFrame == 2))
		{
			
		}
		else if (!this.isAnimLocked)
		{
			this.animationPlayer.update();
		}

		// ballPassed turns true once the ball's y is smaller than the striker's, and a straight
		// shot clears it again.
		if (this.position.y > BatsmanManager.ball2.position.y)
		{
			this.ballPassed = true;
		}

		if (BatsmanManager.ball2.straightShot)
		{
			this.ballPassed = false;
		}
	}
	
	public final void render(Graphics g)
	{
		// The shadow uses 90% of the frame height; the frame is drawn centred on position.
		Painter.drawShadow(g, this.position.x, this.position.y, this.animationPlayer.getFrameWidth(), this.animationPlayer.getFrameHeight() * 0.9F);
		GraphicsUtil.drawImage(g, this.animationPlayer.frames[this.animationPlayer.currentAnimation][this.animationPlayer.currentFrame], (int) (this.position.x - this.animationPlayer.getFrameWidth() / 2), (int) (this.position.y - this.animationPlayer.getFrameHeight() / 2));
	}
	
	/**
	 * If a non-idle animation is playing after batsman2 has bowled, that animation is frozen
	 * instead of returning to idle. Otherwise idle plays and isDefending is cleared unless a shot
	 * is still pending.
	 */
	public final void tryDefend()
	{
		if ((this.animationPlayer.currentAnimation != 0) && (this.animationPlayer.currentAnimation != 10) && (BatsmanManager.batsman2.hasBowled))
		{
			this.isAnimLocked = true;
		}
		else
		{
			playIdle();
			if ((this.isDefending) && (!this.isShotPending))
			{
				this.isDefending = false;
			}
		}
	}
	
	/**
	 * Each active flag overwrites the window in turn, so when several are set the last one,
	 * isDefending, wins. Example: facing right with downShot, position.x 120 and frame width 40
	 * give 104 to 136. Inside the facingRight branch the conditionals take their first value; in
	 * the other branch the rightShot one takes 0.5.
	 */
	private void updateShotBounds()
	{
		if (facingRight)
		{
			if (Controls.downShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.4F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
			if (Controls.leftShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * (facingRight ? 0.4F : 0.6F));
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.2F);
				updateShotPosition();
			}
			if (Controls.rightShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * (facingRight ? 0.2F : 0.5F));
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * (facingRight ? 0.4F : 0.7F));
				updateShotPosition();
			}
			if (Controls.upShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth());
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.7F);
				updateShotPosition();
			}
			if (this.isDefending)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.4F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
		}
		else
		{
			if (Controls.downShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.4F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
			if (Controls.leftShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.7F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.2F);
				updateShotPosition();
			}
			if (Controls.rightShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * (facingRight ? 0.2F : 0.5F));
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
			if (Controls.upShot)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.5F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
			if (this.isDefending)
			{
				this.shotMinX = (this.position.x - this.animationPlayer.getFrameWidth() * 0.4F);
				this.shotMaxX = (this.position.x + this.animationPlayer.getFrameWidth() * 0.4F);
				updateShotPosition();
			}
		}
	}
	
	private void updateShotPosition()
	{
		// The normal window is 38% of the frame height tall.
		this.shotHeight = this.animationPlayer.getFrameHeight() * 0.38F;
		// While the ball is absent or its y is above baseY, both windows sit at baseY, the lofted
		// one a quarter frame further down. Otherwise both move up by half of CricketBall.targetY
		// on every call, so the shift builds up from update to update.
		if ((BatsmanManager.ball2 == null) || (BatsmanManager.ball2.position.y > this.baseY))
		{
			this.shotCenterY = this.baseY;
			this.shotTopY = (this.baseY + this.animationPlayer.getFrameHeight() * 0.25f);
		}
		else
		{
			this.shotCenterY -= CricketBall.targetY * 0.5F;
			this.shotTopY -= CricketBall.targetY * 0.5F;
		}
	}
	
	/**
	 * Starts a shot only from idle. Example: shotType 3 with lofted on and facing right gives 3 +
	 * 4 = 7, then 17. shotType 5 is never lofted, and with isDefending it plays defend animation 9
	 * or 19.
	 */
	public final void playShot(int shotType)
	{
		if ((this.animationPlayer.currentAnimation == 0) || (this.animationPlayer.currentAnimation == animOffset))
		{
			this.ignoreInput = false;
			int animId = shotType;
			if ((Controls.loftedShot) && (animId != 5))
			{
				animId += 4;
			}
			if ((animId == 5) && (this.isDefending))
			{
				animId = facingRight ? 9 + animOffset : 9;
				this.isAnimLocked = false;
				this.animationPlayer.setAnimation(animId, true, 1);
			}
			else
			{
				animId = facingRight ? animId + animOffset : animId;
				this.isAnimLocked = false;
				this.animationPlayer.setAnimation(animId, true, 1);
			}
			updateShotBounds();
			// A defence connects through the normal window; on a dead ball or free hit neither
			// branch connects.
			if ((!CricketBall.isDeadBall) && (this.isDefending) && (isBallInRange(this.shotCenterY, this.shotHeight)) && (BatsmanManager.batsman2.hasBowled) && (!CricketBall.isFreeHit))
			{
				this.isShotPending = true;
				this.hasBowled = true;
			}
			else if ((!CricketBall.isDeadBall) && (!this.hasShot) && (BatsmanManager.batsman2.hasBowled) && (!this.isDefending) && (!CricketBall.isFreeHit))
			{
				// A lofted shot needs the ball in the lofted window, half as tall as shotHeight,
				// and is the only path here that sets hasShot. If it misses that window, the
				// normal window below is still tried, without hasShot.
				if ((Controls.loftedShot) && (isBallInRange(this.shotTopY, this.shotHeight / 2.0f)))
				{
					// onLoftedShot runs even when the 200 ms test below fails.
					Controls.onLoftedShot();
					Debug.print("Play Shot1");
					// With lastShotTime at -1 the difference is the whole clock value plus one, so
					// the test passes.
					if (System.currentTimeMillis() - lastShotTime > 200)
					{
						Debug.print("Play Shot2");
						lastShotTime = -1;
						SoundManager.playSound(Constants.SOUND_HIT);
						this.hasShot = true;
						this.isShotPending = true;
						this.timer.reset();
						Debug.print("mmmmmmmmm");
					}
				}
				else if ((isBallInRange(this.shotCenterY, this.shotHeight)) && (System.currentTimeMillis() - lastShotTime > 200))
				{
					this.isShotPending = true;
					Debug.print("Play Shot4");
					this.timer.reset();
					lastShotTime = -1;
					SoundManager.playSound(Constants.SOUND_HIT);
				}
			}
		}
	}
	
	public final void playIdle()
	{
		this.ignoreInput = true;
		int i = facingRight ? animOffset : 0;
		this.isAnimLocked = false;
		this.animationPlayer.setAnimation(i, true, 1);
	}
	
	/**
	 * Clamped at minX, and moveRight is clamped at maxX the same way.
	 */
	public final void moveLeft()
	{
		this.position.x -= this.moveSpeed;
		if (this.position.x < minX)
		{
			this.position.x = minX;
		}
	}
	
	public final void moveRight()
	{
		this.position.x += this.moveSpeed;
		if (this.position.x > maxX)
		{
			this.position.x = maxX;
		}
	}
	
	/**
	 * All four bounds are inclusive; minY is the smaller y edge, and height extends the window
	 * toward larger y.
	 */
	private boolean isBallInRange(float minY, float height)
	{
		float ballX = BatsmanManager.ball2.position.x;
		float ballY = BatsmanManager.ball2.position.y;
		return (ballX <= this.shotMaxX) && (ballX >= this.shotMinX) && (ballY >= minY) && (ballY <= minY + height);
	}
	
	/**
	 * Runs off a no-ball or free hit are not credited to the batsman, but the bowler's runs
	 * given (BowlerEntity.selectedPlayer.average) still grow.
	 */
	public static void addScore(int points)
	{
		if ((!CricketBall.isNoBall) && (!CricketBall.isFreeHit))
		{
			currentBatsman.runs = (currentBatsman.runs + points);
		}
		BowlerEntity.selectedPlayer.average = (BowlerEntity.selectedPlayer.average + points);
	}
	
	/**
	 * Uses the same test as addScore, so no-ball and free-hit deliveries are not counted as balls
	 * faced.
	 */
	public static void addBall()
	{
		if ((!CricketBall.isNoBall) && (!CricketBall.isFreeHit))
		{
			currentBatsman.balls += 1;
		}
	}
	
	/**
	 * runs % 2 is -1 for negative odd values, so those never swap. After a swap the sprite in
	 * batsmanHolder is recentred and idle is replayed for the new side.
	 */
	public final void switchBatsman(int runs)
	{
		// An odd number of runs swaps the striker, for example 3 runs; the end of an over passes
		// 1. Even numbers change nothing.
		if (runs % 2 == 1)
		{
			if (currentBatsman.equals(defaultBatsman))
			{
				currentBatsman = alternateBatsman;
			}
			else
			{
				currentBatsman = defaultBatsman;
			}
			facingRight = currentBatsman.rightHanded;
			CricketScreen.instance.batsmanManager.batsmanHolder.batsman.resetPosition();
			playIdle();
		}
	}
}
