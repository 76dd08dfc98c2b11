/*
 * Holds one screen id until apply runs. create maps the id to a new screen object, so each apply
 * builds a fresh instance rather than reusing an earlier one.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;

/**
 * A change to the screen with the given id (Constants): the active screen is unloaded and the
 * new one takes the canvas. Id 102 ends the MIDlet.
 */
public final class ScreenTransition {
    private final int screenId;

    public ScreenTransition(int screenId) {
        this.screenId = screenId;
    }

    public void apply() {
        GameMIDlet midlet = GameMIDlet.instance;
        // Exit returns at once, so the active screen is neither unloaded nor replaced.
        if (screenId == Constants.EXIT) {
            midlet.exit();
            return;
        }
        // The old screen is unloaded before the new one is built, and the null check lets apply
        // run when no screen is active yet.
        if (midlet.gameCanvas.activeScreen != null) {
            midlet.gameCanvas.activeScreen.unload();
        }
        midlet.gameCanvas.activeScreen = create(screenId);
    }

    static BaseScreen create(int screenId) {
        switch (screenId) {
            case Constants.HELP_SCREEN:
                return new HelpScreen();
            case Constants.CREDITS_SCREEN:
                return new CreditsScreen();
            case Constants.SCREEN_MATCH_SETTINGS:
                return new MatchSettingsScreen();
            case Constants.TEAM_VIEW_SCREEN:
                return new TeamSelectScreen();
            case Constants.SCREEN_BATSMAN_SELECT:
                return new BatsmanSelectScreen();
            case Constants.SCREEN_BATTING:
                return new CricketScreen();
            case Constants.SCREEN_RESULT:
                return new MatchResultScreen();
            case Constants.SCREEN_INNINGS_BREAK:
                return new InningsBreakScreen();
            // Any id without a case here, the main menu's among them, gets a new MainMenuScreen.
            default:
                return new MainMenuScreen();
        }
    }
}
