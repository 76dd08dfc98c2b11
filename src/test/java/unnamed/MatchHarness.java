package unnamed;

import com.renderedideas.platform.GameHarness;

/** Sets up a match between teams 0 and 1 and opens the batting screen. */
final class MatchHarness {
    /** A New Match with openers, batting on button control. */
    static CricketScreen startBatting() {
        pickTeams(false);
        return batWithOpeners();
    }

    /** From the main menu to the openers screen of a New Match, or of a one-innings Test Series. */
    static void pickTeams(boolean testSeries) {
        GameHarness.mainMenu();
        if (testSeries) {
            GameState.startTestSeries();
        } else {
            GameState.startNewMatch();
        }
        MainMenuScreen.isNewMatch = testSeries;
        GameState.selectedTeam = 0;
        Constants.onTeamPicked();
        GameState.selectedOpponent = 1;
        Constants.onOpponentPicked();
        GameHarness.open(Constants.SCREEN_BATSMAN_SELECT);
    }

    /** Takes the first two players of the batting side as openers and goes on to bat, on button control. */
    static CricketScreen batWithOpeners() {
        openBatting();
        if (CricketScreen.screenState == 304) {
            GameHarness.tap(AnimationId.buttonControlButton.x, AnimationId.buttonControlButton.y);
        }
        return CricketScreen.instance;
    }

    /** Opens the batting screen with the first two players as openers, before any control is picked. */
    static void openBatting() {
        BatsmanSprite.defaultBatsman = (Batsman) BatsmanData.playerList.get(0);
        BatsmanSprite.alternateBatsman = (Batsman) BatsmanData.playerList.get(1);
        BatsmanSprite.defaultBatsman.outStatus = Batsman.STATUS_SELECTED;
        BatsmanSprite.alternateBatsman.outStatus = Batsman.STATUS_SELECTED;
        GameHarness.open(Constants.SCREEN_BATTING);
    }

    /** Leaves the match as a player does: pause, then Quit. */
    static void quitMatch() {
        GameHarness.key(GameHarness.LEFT_SOFT);
        GameHarness.tap(AnimationId.quitButton.x, AnimationId.quitButton.y);
        GameHarness.waitForScreen(MainMenuScreen.class);
    }

    /** Taps the text button centred on the result screen with its top at that fraction of the height. */
    static void tapResultRow(float y) {
        GameHarness.tap(Screen2.screenWidth / 2, (int) (Screen2.screenHeight * y) + MenuItem.menuFont.getHeight() / 2);
    }

    /** Waits until the ball has been let go and is in the hitting window in front of the batsman. */
    static void waitForBallInWindow() {
        final float top = Screen2.screenHeight * 0.4f;
        final float bottom = top + AnimationId.idleFrames[0].height * 0.38f;
        GameHarness.waitFor(new GameHarness.Condition() {
            public boolean holds() {
                BallSprite ball = BatsmanManager.ball2;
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
