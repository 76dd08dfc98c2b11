package unnamed;

import com.renderedideas.platform.Debug;
import com.renderedideas.platform.ObjectList;

public final class MatchStats {
	public static int difficulty;
	public static int wickets;
	public static int ballsBowled;
	public static int runs;
	private static float randomRuns;
	public static int overs;
	public static int extras;
	static boolean isInnings;
	public static int batsmanIndex;
	public static int bowlerIndex;
	public static ObjectList playerList;
	public static ObjectList partnershipList;
	/** Overs left in the innings. */
	public static int oversRemaining;
	/** Set when the innings has ended; the scoreboard then opens the result. */
	public static boolean roundOver;
	/** Runs of each ball ("W" for a wicket) and of each over of the innings. */
	public static ObjectList ballLog;
	public static ObjectList overLog;
	/** Wides and no-balls still to come; while both are 0 no delivery is rolled as a no-ball. */
	public static int pendingWides;
	public static int pendingNoBalls;

	/**
	 * If randomInt returned 2, 5 and 1 for a new match, the roll would be (7 + 2 + 0.5) / 3 =
	 * 3.17, returned as 3. Difficulty levels add randomInt(3) to bases 1, 3, 6 and 10. Any other
	 * level returns the previous roll, 0 after resetState.
	 */
	static int rollRuns(){
		if (MainMenuScreen.isNewMatch) {
			float roll = 7.0f + Button.randomInt(4) + Button.randomInt(10) / 10.0f;
			roll = roll/ (2+Button.randomInt(3));
			randomRuns = roll;
		} else if(MatchStats.difficulty == 1) {
			int easy = (int) (1 + Button.randomInt(3));
			randomRuns = easy;
		} else if (MatchStats.difficulty == 2) {
			int medium =  (int) (3 + Button.randomInt(3));
			randomRuns = medium;
		} else if (MatchStats.difficulty == 3) {
			int hard = (int) (6 + Button.randomInt(3));
			randomRuns = hard;
		} else if (MatchStats.difficulty == 4) {
			int hardest = (int) (10 + Button.randomInt(3));
			randomRuns = hardest;
		}
		
		return (int) (randomRuns);
	}
	

	/**
	 * Order matters: the batsman is marked out and the ball counted before the scorecard page is
	 * chosen and shown.
	 */
	public static void onWicket(){
		Debug.log("showPlayerInfoAfterWicket........................................");
		BatsmanSprite.currentBatsman.outStatus = Batsman.STATUS_OUT;
		countBall();
		BatsmanSelectScreen.currentScreen = BatsmanSelectScreen.SCREEN_LAST;
		BowlerEntity.selectedPlayer.wickets = BowlerEntity.selectedPlayer.wickets + 1;
		GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
		Scoreboard.refresh();
	}

	/**
	 * No-balls and free hits do not add to ballsBowled.
	 */
	public static void countBall(){
		if (!CricketBall.isNoBall && !CricketBall.isFreeHit) {
			ballsBowled++;
		}
	}
	
	/**
	 * Difficulty, player indices and the lists are left untouched.
	 */
	public static void resetState(){
		wickets = 0;
		ballsBowled = 0;
		runs = 0;
		randomRuns = 0;
		overs = 0;
		extras = 0;
		isInnings = false;	
	}

	/**
	 * After an out animation: the next batsman is picked on the scorecard, unless that was the
	 * tenth wicket and the innings is over.
	 */
	public static void nextBatsman(){
		if (wickets < 10) {
			onWicket();
		} else {
			BatsmanSprite.currentBatsman.outStatus = Batsman.STATUS_OUT;
			countBall();
			BowlerEntity.selectedPlayer.wickets++;
		}
	}

	public static void releaseLogs(){
		ballLog = null;
		overLog = null;
	}
}
