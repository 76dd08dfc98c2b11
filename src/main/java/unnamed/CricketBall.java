/*
 * Holds the ball's motion as static state shared across the game: a velocity pair, a target pair
 * used for the linked ball, a loft value, and flags for no-ball, free hit, dead ball and stopped.
 * setupDelivery picks the delivery type and aims BatsmanManager.ball2 and its linked ball at a
 * fixed point. After a shot, selectDelivery takes velocities from the tables according to the
 * active Controls flag and saves them. decelerateX and decelerateY then slow the ball by a step
 * fixed in saveVelocity, and reverseVelocity sends it back from the saved values, so saveVelocity
 * has to run before any of them.
 */
package unnamed;

import com.renderedideas.platform.Debug;

public final class CricketBall
{
	public static int ballType;
	public static float velocityX;
	public static float velocityY;
	public static float loft;
	public static float targetX;
	public static float targetY;
	public static boolean shotTaken;
	public static boolean isNoBall;
	public static boolean isFreeHit;
	public static boolean isSwinging;
	/**
	 * The tables below read this during class initialisation, so it must stay declared above them.
	 */
	private static float unitScale = 1.8f;
	private static float loftScale = 1.6f;
	/**
	 * Indexed by ballType 0 to 2; setupDelivery copies the start pair into velocityX and velocityY
	 * and the end pair into targetX and targetY.
	 */
	private static final float[] ballStartX = new float[]
	{
		2.4f * unitScale, 2.4f * unitScale, 2.35f * unitScale
	};
	private static final float[] ballStartY = new float[]
	{
		-3.0f * unitScale, 5.0f * unitScale, 4.0f * unitScale
	};
	private static final float[] ballEndX = new float[]
	{
		3.3f * unitScale, 3.4f * unitScale, 3.2f * unitScale
	};
	private static final float[] ballEndY = new float[]
	{
		0.5f * unitScale, 5.0f * unitScale, 7.2f * unitScale
	};
	/**
	 * Screen points fixed when the class loads; setupDelivery aims both balls at the one for
	 * ballType.
	 */
	private static final float[] shotTargetX = new float[]
	{
		Screen2.screenWidth * 0.5925f, Screen2.screenWidth * 0.52f, Screen2.screenWidth * 0.5175f
	};
	private static final float[] shotTargetY = new float[]
	{
		Screen2.screenHeight * 0.734f, Screen2.screenHeight * 0.45833f, Screen2.screenHeight * 0.54166f
	};
	/**
	 * Horizontal speeds for chooseRandomSpeed; the Alt set is used while MainMenuScreen.isNewMatch
	 * is set.
	 */
	private static final float[] randomOffsetsX = new float[]
	{
		0.5f * unitScale, -0.7f * unitScale, 1.1f * unitScale, -0.5f * unitScale, 0.7f * unitScale
	};
	private static final float[] randomOffsetsXAlt = new float[]
	{
		-1.7f * unitScale, 1.9f * unitScale, -1.6f * unitScale, 1.8f * unitScale, 1.7f * unitScale
	};
	/**
	 * Each table holds three velocity choices; applyDeliveryTarget copies one into both the
	 * velocity and the target pair. Example: index 1 of this table gives (3.6, -3.6).
	 */
	private static final Point2D[] deliveryLoftA = new Point2D[]
	{
		new Point2D(3.0f * unitScale, -1.0f * unitScale), new Point2D(2.0f * unitScale, -2.0f * unitScale), new Point2D(6.0f * unitScale, 0.0f * unitScale)
	};
	private static final Point2D[] deliveryLoftB = new Point2D[]
	{
		new Point2D(-3.5f * unitScale, -1.0f * unitScale), new Point2D(-4.0f * unitScale, -2.0f * unitScale), new Point2D(-4.0f * unitScale, 0.0f * unitScale)
	};
	private static final Point2D[] deliveryFullC = new Point2D[]
	{
		new Point2D(0.0f * unitScale, -6.0f * unitScale), new Point2D(1.0f * unitScale, -7.0f * unitScale), new Point2D(0.0f * unitScale, -6.5f * unitScale)
	};
	private static final Point2D[] deliveryShortD = new Point2D[]
	{
		new Point2D(-1.5f * unitScale, 2.0f * unitScale), new Point2D(2.0f * unitScale, 2.0f * unitScale), new Point2D(1.0f * unitScale, 2.0f * unitScale)
	};
	private static final Point2D[] deliveryBouncerE = new Point2D[]
	{
		new Point2D(-6.0f * unitScale, 4.0f * unitScale), new Point2D(6.0f * unitScale, 6.0f * unitScale), new Point2D(5.0f * unitScale, 3.0f * unitScale)
	};
	private static final Point2D[] deliveryDefensiveF = new Point2D[]
	{
		new Point2D(0.2f * unitScale, -0.4f * unitScale), new Point2D(0.3f * unitScale, -0.3f * unitScale), new Point2D(0.2f * unitScale, -0.3f * unitScale)
	};
	private static final Point2D[] deliveryOffG = new Point2D[]
	{
		new Point2D(10.0f * unitScale, -4.0f * unitScale), new Point2D(7.0f * unitScale, -5.0f * unitScale), new Point2D(10.0f * unitScale, 1.2f * unitScale)
	};
	private static final Point2D[] deliveryOffH = new Point2D[]
	{
		new Point2D(-10.0f * unitScale, -4.0f * unitScale), new Point2D(-7.0f * unitScale, -4.0f * unitScale), new Point2D(-7.0f * unitScale, 1.2f * unitScale)
	};
	private static final Point2D[] deliveryLegI = new Point2D[]
	{
		new Point2D(0.2f * unitScale, 3.0f * unitScale), new Point2D(0.1f * unitScale, 4.0f * unitScale), new Point2D(0.3f * unitScale, 5.0f * unitScale)
	};
	private static final Point2D[] deliveryStraightJ = new Point2D[]
	{
		new Point2D(0.0f * unitScale, 5.0f * unitScale), new Point2D(0.0f * unitScale, 5.0f * unitScale), new Point2D(0.0f * unitScale, 5.0f * unitScale)
	};
	public static boolean isStopped;
	/**
	 * Amount taken off an axis per decelerate call: 1% of |velocityX| + |velocityY| at the last
	 * saveVelocity.
	 */
	private static float decelerationStep;
	private static float savedVelocityX;
	private static float savedVelocityY;
	/**
	 * While set, playShot in BatsmanSprite lets no shot connect.
	 */
	static boolean isDeadBall;
	
	/**
	 * spinType 1 or 2, a no-ball, survives only when MatchStats has a pending wide or no-ball;
	 * otherwise values up to 2 are redrawn with randomInRange(3, 21). Other values up to 10 give
	 * type 2. Higher ones give type 0 when spinType % 6 is 5, as for 11 and 17, and otherwise type
	 * 1 or 2.
	 */
	public static void setupDelivery()
	{
		int spinType = Button.randomInt(20);
		if ((MatchStats.pendingWides == 0) && (MatchStats.pendingNoBalls == 0) && (spinType <= 2))
		{
			spinType = Button.randomInRange(3, 21);
		}
		
		if (spinType == 1)
		{
			isFreeHit = false;
			isNoBall = true;
			Debug.print("No Ball");
			ballType = 1 + Button.randomInt(2);
		}
		else if (spinType == 2)
		{
			isFreeHit = true;
			isNoBall = true;
			Debug.print("No Ball");
			ballType = 0;
		}
		else if (spinType < 11)
		{
			isFreeHit = false;
			isNoBall = false;
			ballType = 2;
		}
		else if (5 == spinType % 6)
		{
			isFreeHit = false;
			isNoBall = false;
			ballType = 0;
		}
		else
		{
			isFreeHit = false;
			isNoBall = false;
			ballType = 1 + Button.randomInt(2);
		}
		Debug.print("typeOfBall " + ballType);
		// ball2 is later scaled by the velocity pair and the linked ball by the target pair.
		velocityX = ballStartX[ballType];
		velocityY = ballStartY[ballType];
		targetX = ballEndX[ballType];
		targetY = ballEndY[ballType];
		
		BallSprite ball2 = BatsmanManager.ball2;
		Vector2 shotTarget = new Vector2();
		shotTarget.x = shotTargetX[ballType];
		shotTarget.y = shotTargetY[ballType];
		
		// Aim the hit ball at the shot target
		BallSprite hitBall = ball2;
		Vector2 target = shotTarget;
		hitBall.target = new Vector2();
		Vector2 hitStart = new Vector2();
		new Vector2();
		new Vector2();
		hitBall.velocity = new Vector2();
		hitStart.x = hitBall.position.x;
		hitStart.y = hitBall.position.y;
		hitBall.target.x = target.x;
		hitBall.target.y = target.y;
		hitBall.startPosition = new Point2D();
		hitBall.startPosition.x = target.x;
		hitBall.startPosition.y = target.y;
		hitBall.velocity = Vector2.scale(Vector2.normalize(Vector2.subtract(hitStart, hitBall.target)), velocityX, velocityY);
		// Links BatsmanManager.ball to ball2, so the block below aims that ball at the same point.
		hitBall.ball = BatsmanManager.ball;
		
		// Aim the linked ball at the same target
		BallSprite linkedBall = hitBall.ball;
		Vector2 linkedTarget = target;
		linkedBall.target = new Vector2();
		Vector2 linkedStart = new Vector2();
		new Vector2();
		new Vector2();
		linkedBall.velocity = new Vector2();
		linkedStart.x = linkedBall.position.x;
		linkedStart.y = linkedBall.position.y;
		linkedBall.target.x = linkedTarget.x;
		linkedBall.target.y = linkedTarget.y;
		linkedBall.startPosition = new Point2D();
		linkedBall.startPosition.x = linkedTarget.x;
		linkedBall.startPosition.y = linkedTarget.y;
		linkedBall.velocity = Vector2.scale(Vector2.normalize(Vector2.subtract(linkedStart, linkedBall.target)), targetX, targetY);
	}
	
	/**
	 * downShot and leftShot exclude each other, but rightShot and upShot are checked separately,
	 * so a later flag overwrites an earlier one. hasShot, which playShot sets on a lofted hit,
	 * overrides them all with deliveryBouncerE; failing that, a defence uses deliveryDefensiveF.
	 */
	public static void selectDelivery()
	{
		Button.randomInRange(0, 3);
		if (Controls.downShot)
		{
			applyDeliveryTarget(deliveryFullC);
			loft = 0;
			if (Controls.loftedShot)
			{
				// A lofted straight shot marks ball2 as a straight shot, which clears ballPassed
				// in BatsmanSprite, finishes the linked ball and forces ballType 1.
				BatsmanManager.ball2.animationPlayer.setAnimation(1, false, 1);
				BatsmanManager.ball2.straightShot = true;
				BatsmanManager.ball.finished = true;
				applyDeliveryTarget(deliveryStraightJ);
				copyBatPosition();
				// Gives -8 × 1.6 = -12.8; ground shots use -3.15 × 1.8 = -5.67, and the other
				// lofted shots -14.4 or -9.6.
				loft = (-8.0F * loftScale);
				ballType = 1;
				Debug.print(" calc velocity loft 111" + loft + " strainght loft shot " + BatsmanManager.ball2.straightShot);
			}
		}
		else if (Controls.leftShot)
		{
			applyDeliveryTarget(deliveryLoftA);
			loft =  (-3.15f * unitScale);
			if (Controls.loftedShot)
			{
				applyDeliveryTarget(deliveryOffG);
				copyBatPosition();
				loft = (-9.0F * loftScale);
			}
		}
		if (Controls.rightShot)
		{
			applyDeliveryTarget(deliveryLoftB);
			loft = (-3.15f * unitScale);
			if (Controls.loftedShot)
			{
				applyDeliveryTarget(deliveryOffH);
				copyBatPosition();
				loft = (-9.0F * loftScale);
			}
		}
		if (Controls.upShot)
		{
			applyDeliveryTarget(deliveryShortD);
			copyBatPosition();
			loft = (-3.15f * unitScale);
			if (Controls.loftedShot)
			{
				applyDeliveryTarget(deliveryLegI);
				copyBatPosition();
				loft = (-6.0F * loftScale);
			}
		}
		if (BatsmanManager.batsman.hasShot)
		{
			applyDeliveryTarget(deliveryBouncerE);
			copyBatPosition();
			loft = (-3.15f * unitScale);
		}
		else if (BatsmanManager.batsman.isDefending)
		{
			applyDeliveryTarget(deliveryDefensiveF);
			copyBatPosition();
			loft = (-2.15f * unitScale);
		}
		saveVelocity();
	}
	
	private static void copyBatPosition()
	{
		BatsmanManager.ball.position.x = BatsmanManager.ball2.position.x;
		BatsmanManager.ball.position.y = BatsmanManager.ball2.position.y;
	}
	
	private static void saveVelocity()
	{
		// Example: velocities 3.6 and -3.6 give a step of 0.072.
		decelerationStep = (Math.abs(velocityX) + Math.abs(velocityY)) * 0.01f;
		savedVelocityX = velocityX;
		savedVelocityY = velocityY;
	}
	
	private static void applyDeliveryTarget(Point2D[] velArray)
	{
		// One entry feeds both pairs; the index comes from randomInRange(0, 3) into the
		// three-entry tables.
		int randNum = Button.randomInRange(0, 3);
		velocityX = velArray[randNum].x;
		velocityY = velArray[randNum].y;
		
		targetX = velArray[randNum].x;
		targetY = velArray[randNum].y;
	}
	
	/**
	 * Only ballType 0 sets velocityY, to 7; other types keep the earlier velocityY. A type 0
	 * no-ball free hit gets velocityX 5 facing right or -2 otherwise, and other type 0 balls get
	 * 1. The target pair becomes velocityX and half of velocityY.
	 */
	public static void chooseRandomSpeed()
	{
		int randNum = Button.randomInt(randomOffsetsX.length);
		if (MainMenuScreen.isNewMatch)
		{
			velocityX = randomOffsetsXAlt[randNum];
		}
		else
		{
			velocityX = randomOffsetsX[randNum];
		}
		if (ballType == 0)
		{
			velocityY = 7.0F;
			if ((isNoBall) && (isFreeHit))
			{
				if (BatsmanSprite.facingRight)
				{
					velocityX = 5.0F;
				}
				else
				{
					velocityX = -2.0F;
				}
			}
			else
			{
				velocityX = 1.0F;
			}
		}
		targetX = velocityX;
		targetY = (velocityY / 2.0F);
	}
	
	/**
	 * Sends the ball back at twice the saved speed, then clears the saved values, so a second call
	 * with no saveVelocity between gives zero. Example: saved (3.6, -3.6) becomes (-7.2, 7.2).
	 */
	public static void reverseVelocity()
	{
		velocityX = (-savedVelocityX * 2.0F);
		velocityY = (-savedVelocityY * 2.0F);
		
		targetX = (-savedVelocityX * 2.0F);
		targetY = (-savedVelocityY * 2.0F);
		
		savedVelocityX = 0.0F;
		savedVelocityY = 0.0F;
		shotTaken = true;
	}
	
	/**
	 * Moves velocityY toward zero by decelerationStep; once it crosses zero, all four values are
	 * zeroed and isStopped is set. A velocityY of exactly 0 leaves everything unchanged.
	 */
	public static void decelerateY()
	{
		if (!isStopped)
		{
			if (velocityY > 0.0F)
			{
				velocityY -= decelerationStep;
				targetY -= decelerationStep;
				if (velocityY < 0.0F)
				{
					velocityX = 0.0F;
					velocityY = 0.0F;
					targetX = 0.0F;
					targetY = 0.0F;
					isStopped = true;
				}
			}
			else if (velocityY < 0.0F)
			{
				velocityY += decelerationStep;
				targetY += decelerationStep;
				if (velocityY > 0.0F)
				{
					velocityX = 0.0F;
					velocityY = 0.0F;
					targetX = 0.0F;
					targetY = 0.0F;
					isStopped = true;
				}
			}
		}
	}
	
	/**
	 * Works like decelerateY on the x axis and also marks the linked ball finished. Example:
	 * velocityX 0.1 with step 0.072 becomes 0.028, then -0.044, which stops the ball.
	 */
	public static void decelerateX()
	{
		if (!isStopped)
		{
			if (velocityX > 0.0F)
			{
				velocityX -= decelerationStep;
				targetX -= decelerationStep;
				if (velocityX < 0.0F)
				{
					velocityX = 0.0F;
					velocityY = 0.0F;
					targetX = 0.0F;
					targetY = 0.0F;
					isStopped = true;
					BatsmanManager.ball.finished = true;
				}
			}
			else if (velocityX < 0.0F)
			{
				velocityX += decelerationStep;
				targetX += decelerationStep;
				if (velocityX > 0.0F)
				{
					velocityX = 0.0F;
					velocityY = 0.0F;
					targetX = 0.0F;
					targetY = 0.0F;
					isStopped = true;
					BatsmanManager.ball.finished = true;
				}
			}
		}
	}
	
	/**
	 * Sets the ball moving at 3 across with no vertical speed; the targets become (5.4, 0), and
	 * saveVelocity gives a step of 0.03.
	 */
	static void setupDeadBall()
	{
		BatsmanManager.ball.position.x = BatsmanManager.ball2.position.x;
		isDeadBall = true;
		loft = (-3.15f * unitScale);
		velocityX = 3.0f;
		velocityY = 0.0f;
		targetX = (velocityX * unitScale);
		targetY = (velocityY * unitScale);
		saveVelocity();
	}
	
	/**
	 * Zeroes motion but leaves the saved velocities and decelerationStep as they are.
	 */
	static void stopBall()
	{
		isStopped = true;
		loft = 0.0F;
		velocityX = 0.0F;
		velocityY = 0.0F;
		targetX = 0.0F;
		targetY = 0.0F;
	}
}
