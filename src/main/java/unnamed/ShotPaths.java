/*
 * Holds two sets of four two-point paths placed as fractions of the screen. spawnBalls picks the
 * set from its type argument and the path from whichever Controls shot flag is set. It then adds
 * one ShotBall per point to the batsman manager's ballList.
 */
package unnamed;

import com.renderedideas.platform.Debug;

public final class ShotPaths {
	/**
	 * Read once at class initialization. The paths keep these sizes even if Screen2's size changes
	 * later, so Screen2 must be sized before ShotPaths is first used.
	 */
	private static float screenHeight = Screen2.screenHeight;
	private static float screenWidth = Screen2.screenWidth;

	private static final Point2D[] leftPathA = {new Point2D(screenWidth * 0.7f, screenHeight * 0.3f), new Point2D(screenWidth * 0.7f, screenHeight* 0.8f)};
	private static final Point2D[] leftPathB = {new Point2D(screenWidth * 0.7f, screenHeight * 0.3f), new Point2D(screenWidth * 0.7f, screenHeight * 0.9f)};
	private static final Point2D[] centrePath = {new Point2D(screenWidth * 0.25f, screenHeight * 0.7f), new Point2D(screenWidth * 0.95f, screenHeight * 0.7f)};
	private static final Point2D[] rightPath = {new Point2D(screenWidth * 0.1f, screenHeight * 0.7f), new Point2D(screenWidth * 0.7f, screenHeight * 0.7f)};
	private static final Point2D[] lowPathA = {new Point2D(screenWidth * 0.7f, screenHeight * 0.4f), new Point2D(screenWidth * 0.4f, screenHeight * 0.9f)};
	private static final Point2D[] lowPathB = {new Point2D(screenWidth * 0.7f, screenHeight * 0.3f), new Point2D(screenWidth * 0.72f, screenHeight * 0.8f)};
	private static final Point2D[] lowPathC = {new Point2D(screenWidth * 0.2f, screenHeight * 0.3f), new Point2D(screenWidth * 0.9f, screenHeight * 0.3f)};
	private static final Point2D[] lowPathD = {new Point2D(screenWidth * 0.9f, screenHeight * 0.7f), new Point2D(screenWidth * 0.3f, screenHeight * 0.8f)};

	private static final Point2D[][] bowlPaths = { leftPathA, leftPathB, centrePath, rightPath };
	/**
	 * Here index 2 is lowPathD and index 3 is lowPathC, so shotRight with type 2 takes lowPathD.
	 */
	private static final Point2D[][] ballPaths = { lowPathA, lowPathB, lowPathD, lowPathC };

	public ShotPaths(){
		
	}
	
	public static void spawnBalls(int i) {
		Point2D[][] paths = null;
		// Type 2 uses the second path set
		if(i == 2){
			Debug.log("1111");
			 paths = ballPaths;
		}else{
			 Debug.log("22222");
			 paths = bowlPaths;
		}

		// The flags are tested in a fixed order and only the first true one counts. With none set,
		// no ball is added. On a 240x320 screen, shotRight with type 1 adds balls at (60,224) and
		// (228,224).
		if (Controls.shotRight) {
			for (int j = 0; j < paths[2].length; j++) {
				ShotBall b = new ShotBall(paths[2][j], i);
				CricketScreen.instance.batsmanManager.ballList.add(b);
			}
		} else if (Controls.shotLeft) {
			for (int j = 0; j < paths[0].length; j++) {
				ShotBall b = new ShotBall(paths[0][j], i);
				CricketScreen.instance.batsmanManager.ballList.add(b);
			}
		} else if (Controls.shotLeftLow) {
			for (int j = 0; j < paths[1].length; j++) {
				ShotBall b = new ShotBall(paths[1][j], i);
				CricketScreen.instance.batsmanManager.ballList.add(b);
			}
		} else if (Controls.shotRightLow) {
			for (int j = 0; j < paths[3].length; j++) {
				ShotBall b = new ShotBall(paths[3][j], i);
				CricketScreen.instance.batsmanManager.ballList.add(b);
			}
		}
	}
}
