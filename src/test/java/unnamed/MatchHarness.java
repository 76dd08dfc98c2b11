package unnamed;

import com.renderedideas.platform.GameHarness;

/** Sets up a New Match between teams 0 and 1 and opens the batting screen on button control. */
final class MatchHarness {
    static CricketScreen startBatting() {
        GameHarness.mainMenu();
        Easing.stopGame();
        Easing.selectedTeam = 0;
        Constants.onTeamPicked();
        Easing.selectedOpponent = 1;
        Constants.onOpponentPicked();
        GameHarness.open(Constants.MATCH_SCREEN);
        Batsman2.defaultBatsman = (Batsman) BatsmanData.playerList.get(0);
        Batsman2.alternateBatsman = (Batsman) BatsmanData.playerList.get(1);
        Batsman2.defaultBatsman.outStatus = Batsman.STATUS_SELECTED;
        Batsman2.alternateBatsman.outStatus = Batsman.STATUS_SELECTED;
        GameHarness.open(Constants.ACTION_NEXT);
        if (CricketScreen.screenState == 304) {
            GameHarness.tap(AnimationId.buttonControlButton.x, AnimationId.buttonControlButton.y);
        }
        return CricketScreen.instance;
    }

    /** Waits until the ball has been let go and is in the hitting window in front of the batsman. */
    static void waitForBallInWindow() {
        final float top = Screen2.screenHeight * 0.4f;
        final float bottom = top + AnimationId.idleFrames[0].height * 0.38f;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                Ball2 ball = BatsmanManager.ball2;
                return !ball.attached && ball.position.y >= top + 2 && ball.position.y <= bottom - 2;
            }
        });
        BatsmanManager.batsman.position.x = BatsmanManager.ball2.position.x;
    }

    static void waitForNextBall() {
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                return BatsmanManager.ball2.attached && !OutAnimationEntity.isShowing;
            }
        });
    }
}
