/*
 * Shows a scrollable table of teams with their win and loss counts and, when
 * MatchSettingsScreen.proceedRequested is set, lets the player pick their own team and then an
 * opponent. The constructor loads TeamData and builds one MenuItem each for the name, wins and
 * losses of every team, each row below the last. Scrolling moves all three columns and both
 * highlight positions together by scrollStep. Picking runs in phases tracked by teamPicked,
 * selectingOpponent and opponentPicked: a team row, then proceed, then a different row, then
 * confirm, which goes on to batsman selection. Without proceedRequested the table is view-only and
 * back returns to the main menu.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class TeamSelectScreen extends BaseScreen {

    private Bitmap upImage, downImage;
    private Button upButton, downButton;
    private Bitmap fieldImage;
    private BitmapFont scoreFont;
    private BitmapFont menuFont;
    private Bitmap proceedImage;
    private Bitmap backImage;
    private Bitmap grayPanelImage;
    private Bitmap winsIconImage;
    private Bitmap loseIconImage;
    private Bitmap teamIconImage;
    private Bitmap stripImage;
    private Button proceedButton;
    private Button confirmButton;
    private Button backButton;
    /**
     * Column x positions are fractions of the screen width; each header shares its column's x,
     * with the wins and loss headers centred on it when drawn.
     */
    private int teamHeaderX = (int) (Screen2.screenWidth * 0.1f);
    private int teamHeaderY = (int) (Screen2.screenHeight * 0.1f);
    private int winsHeaderX = (int) (Screen2.screenWidth * 0.5f);
    private int winsHeaderY = (int) (Screen2.screenHeight * 0.1f);
    private int winsColumnX = (int) (Screen2.screenWidth * 0.5f);
    private int loseHeaderX = (int) (Screen2.screenWidth * 0.8f);
    private int loseHeaderY = (int) (Screen2.screenHeight * 0.1f);
    private int loseColumnX = (int) (Screen2.screenWidth * 0.8f);
    private MenuItem[] teamNames;
    private int teamNameX;
    private MenuItem[] winCounts;
    private MenuItem[] loseCounts;
    private int stripTopY = (int) (Screen2.screenHeight * 0.25f);
    /**
     * Each strip is drawn this far above its row's text, 1% of the screen height.
     */
    private float stripOffset = (Screen2.screenHeight * 0.01f);
    /**
     * y of the first row; the constructor advances it by two font lines per team.
     */
    private int rowY = (int) (Screen2.screenHeight * 0.25f);
    private int scrollStep;
    /**
     * Rows are drawn and pickable only when visibleTop < y <= visibleBottom; e.g. on a
     * 320-pixel-high screen, y from 77 to 233.
     */
    private float visibleBottom = Screen2.screenHeight * 0.73f;
    private float visibleTop = Screen2.screenHeight * 0.24f;
    /**
     * Row of the player's own team, checked during opponent picking so the same row cannot be
     * chosen twice.
     */
    private int selectedRow;
    private boolean teamPicked = false;
    private boolean opponentPicked = false;
    private boolean selectingOpponent = false;
    /**
     * Screen y of the two highlighted rows, shifted with the rows on every scroll so each
     * highlight stays on its team.
     */
    private int pickedTeamY;
    private int opponentPickedY;
    /**
     * This screen's own Color objects; their components are overwritten on each pick.
     */
    private Color teamPickColor;
    private Color opponentPickColor;
    /**
     * Only its y is used, putting back, proceed and confirm at 95% of the screen height, centred
     * vertically on it.
     */
    private Point2D bottomPos = new Point2D((int) (Screen2.screenWidth * 0.9f), (int) (Screen2.screenHeight * 0.95f));

    public TeamSelectScreen() {

        fieldImage = new Bitmap("field.png");
        scoreFont = new BitmapFont("font/scoreFont");
        menuFont = new BitmapFont("font/menuViewFonts");
        proceedImage = new Bitmap("menu/buttons/proceed.png");
        backImage = new Bitmap("menu/buttons/back.png");
        upImage = new Bitmap("menu/buttons/up.png");
        downImage = new Bitmap("menu/buttons/down.png");
        grayPanelImage = new Bitmap("menu/panels/grayPanel.png");
        winsIconImage = new Bitmap("menu/headerForTeamView/wins.png");
        loseIconImage = new Bitmap("menu/headerForTeamView/lose.png");
        teamIconImage = new Bitmap("menu/headerForTeamView/team.png");
        stripImage = new Bitmap("menu/panels/longStrip.png");
        // One scroll moves the rows by a strip height plus 2.5 font lines; e.g. a 30-pixel strip
        // and 10-pixel lines give 30 + 25 = 55.
        scrollStep = (int) (stripImage.getHeight() + 2.5f * scoreFont.lineHeight());

        // Proceed and confirm share one spot and image; paint shows at most one of them, and the
        // current pick phase decides which one a tap there counts for.
        proceedButton = new Button(Screen2.screenWidth - proceedImage.getWidth() / 2, (int) (bottomPos.y - proceedImage.getHeight() / 2), proceedImage);
        confirmButton = new Button(Screen2.screenWidth - proceedImage.getWidth() / 2, (int) (bottomPos.y - proceedImage.getHeight() / 2), proceedImage);
        teamNameX = (int) (Screen2.screenWidth * 0.15f);
        // Back is placed half its width from the left edge, and the arrows half their width from
        // the right edge, up at 30% and down at 60% of the height.
        backButton = new Button(backImage.getWidth() / 2, (int) (bottomPos.y - backImage.getHeight() / 2), backImage);
        upButton = new Button(Screen2.screenWidth - upImage.getWidth() / 2, (int) (Screen2.screenHeight * 0.3f), upImage);
        downButton = new Button(Screen2.screenWidth - downImage.getWidth() / 2, (int) (Screen2.screenHeight * 0.6f), downImage);

        // All three arrays and the TeamData arrays are indexed over TeamData.names.length
        // entries.
        teamNames = new MenuItem[TeamData.names.length];
        winCounts = new MenuItem[TeamData.names.length];
        loseCounts = new MenuItem[TeamData.names.length];

        // Loading happens after the arrays are sized and before rows are filled, so the wins and
        // losses shown come from the loaded data.
        TeamData.load();
        for (int i = 0; i < TeamData.names.length; i++) {
            // A team's name, wins and losses share one y, each row two font lines below the last;
            // e.g. with 12-pixel lines, rows at 80, 104, 128 on a 320-pixel-high screen.
            teamNames[i] = new MenuItem(teamNameX, rowY, false, TeamData.names[i]);
            winCounts[i] = new MenuItem(winsColumnX, rowY, false, "" + TeamData.wins[i]);
            loseCounts[i] = new MenuItem(loseColumnX, rowY, false, "" + TeamData.losses[i]);
            rowY += 2.0f * scoreFont.lineHeight();
        }
        teamPickColor = new Color();
        opponentPickColor = new Color();
    }

    public final void unload() {

        upImage = downImage = fieldImage = null;
        scoreFont = menuFont = null;
        proceedImage = backImage = null;
        backButton = proceedButton = confirmButton = backButton = null;
        opponentPickColor = teamPickColor = null;
        loseIconImage = winsIconImage = teamIconImage = stripImage = null;
        loseCounts = winCounts = null;
    }

    public final void update() {
        Input.update();
    }

    public final void paint(Graphics g) {
        fieldImage.drawBitmap(g, fieldImage, 0, 0);
        grayPanelImage.drawBitmap(g, grayPanelImage, Screen2.screenWidth / 2 - grayPanelImage.getWidth() / 2, Screen2.screenHeight / 2 - grayPanelImage.getHeight() / 2);

        // The prompt names the next pick: own team until proceed is pressed, then the opponent.
        if (MatchSettingsScreen.proceedRequested && !selectingOpponent) {
            menuFont.drawText("Please choose a TEAM", g, (int) (0.5f * Screen2.screenWidth - menuFont.stringWidth("Please choose a TEAM") / 2), (int) (0.8f * Screen2.screenHeight));
        } else {
            if (selectingOpponent) {
                menuFont.drawText("Please choose an OPPONENT TEAM", g, (int) (0.5f * Screen2.screenWidth - menuFont.stringWidth("Please choose an OPPONENT TEAM") / 2), (int) (0.8f * Screen2.screenHeight));
            }
        }

        // Highlights and proceed or confirm appear only in pick mode once a team is chosen; each
        // highlight is a centred bar 98% of the strip width and one font line high, in the team's
        // colour, hidden while its y is outside the visible band.
        if (teamPicked && MatchSettingsScreen.proceedRequested) {
            if (pickedTeamY <= visibleBottom && pickedTeamY > visibleTop) {
                Bitmap.fillRect(g, (int) (Screen2.screenWidth / 2 - stripImage.getWidth() * 0.49f), pickedTeamY, (int) (stripImage.getWidth() * 0.98f), scoreFont.lineHeight(), teamPickColor.red, teamPickColor.green, teamPickColor.blue);
            }
            if (opponentPickedY <= visibleBottom && opponentPickedY > visibleTop) {
                Bitmap.fillRect(g, (int) (Screen2.screenWidth / 2 - stripImage.getWidth() * 0.49f), opponentPickedY, (int) (stripImage.getWidth() * 0.98f), scoreFont.lineHeight(), opponentPickColor.red, opponentPickColor.green, opponentPickColor.blue);
            }
            if (!selectingOpponent) {
                proceedButton.render(g);
            } else {
                if (selectingOpponent && opponentPicked) {
                    confirmButton.render(g);
                }
            }
        }
        teamIconImage.drawBitmap(g, teamIconImage, teamHeaderX, teamHeaderY);
        loseIconImage.drawBitmap(g, loseIconImage, loseHeaderX - loseIconImage.getWidth() / 2, loseHeaderY);
        winsIconImage.drawBitmap(g, winsIconImage, winsHeaderX - winsIconImage.getWidth() / 2, winsHeaderY);

        // Scrolling changes each MenuItem's y rather than clipping, so only rows inside the band
        // are drawn.
        for (int i = 0; i < TeamData.names.length; i++) {
            if (teamNames[i].y <= visibleBottom && teamNames[i].y > visibleTop) {
                stripImage.drawBitmap(g, stripImage, Screen2.screenWidth / 2 - stripImage.getWidth() / 2, (int) (teamNames[i].y - stripOffset));
                teamNames[i].drawMenuText(g);
                loseCounts[i].drawMenuText(g);
                winCounts[i].drawMenuText(g);
            }
        }
        backButton.render(g);
        upButton.render(g);
        downButton.render(g);
        Input.render(g);

    }

    public final void keyPressed(int code) {
        Input.keyPressed(code);
        // Codes 101 and 102 send a tap at the back and confirm positions through the same hit
        // tests; since proceed shares confirm's position, 102 also presses proceed in the team
        // phase.
        if (code == 103 || code == 108) {
            int x = (int) Input.pointer.x;
            int y = (int) Input.pointer.y;
            pointerPressed(code, x, y);
        } else if (code == 101) {
            pointerPressed(code, backButton.x, backButton.y);
        } else if (code == 102) {
            pointerPressed(code, confirmButton.x, confirmButton.y);
        }
    }

    public final void keyReleased(int code) {
        Input.keyReleased(code);
        if (code == 103 || code == 108) {
            int x = (int) Input.pointer.x;
            int y = (int) Input.pointer.y;
            pointerReleased(code, x, y);
        }

    }

    public final void pointerPressed(int code, int x, int y) {
        // Up works only while the first row is at or above visibleTop, i.e. scrolled out of view,
        // and down only while the last row is at or below visibleBottom.
        if (upButton.hitTest(x, y)) {
            if (teamNames[0].y <= visibleTop) {
                stripTopY += scrollStep;
                pickedTeamY += scrollStep;
                opponentPickedY += scrollStep;
                for (int i = 0; i < TeamData.names.length; i++) {
                    teamNames[i].y += scrollStep;
                    loseCounts[i].y += scrollStep;
                    winCounts[i].y += scrollStep;
                }
            }
        } else if (downButton.hitTest(x, y)) {
            if (teamNames[TeamData.names.length - 1].y >= visibleBottom) {
                if (teamNames[TeamData.names.length - 1].y >= visibleBottom) {
                    pickedTeamY -= scrollStep;
                    opponentPickedY -= scrollStep;
                    for (int i = 0; i < TeamData.names.length; i++) {
                        teamNames[i].y -= scrollStep;
                        loseCounts[i].y -= scrollStep;
                        winCounts[i].y -= scrollStep;
                    }
                }
            }
        }
        // Arrows are handled in both modes; in pick mode the else-if chain checks back, proceed in
        // the team phase and confirm in the opponent phase, and the row loop below still runs
        // after them.
        if (MatchSettingsScreen.proceedRequested) {
            if (backButton.hitTestPadded(x, y, 2, 2)) {
                GameState.goTo(Constants.SCREEN_MATCH_SETTINGS);
            } else if (teamPicked && !selectingOpponent && proceedButton.hitTestPadded(x, y, 2, 2)) {
                // Proceed only changes phase; the chosen team and its highlight stay as they are.
                selectingOpponent = true;
            } else if (selectingOpponent && opponentPicked && confirmButton.hitTestPadded(x, y, 2, 2)) {
                GameState.goTo(Constants.SCREEN_BATSMAN_SELECT);
            }
            for (int i = 0; i < TeamData.names.length; i++) {
                // Only rows drawn in the visible band can be picked.
                if (teamNames[i].y <= visibleBottom && teamNames[i].y > visibleTop) {
                    // In the team phase any visible row hit replaces the earlier pick, so the team
                    // can change until proceed is pressed.
                    if (!selectingOpponent && teamNames[i].hitTestRange(x, y, 0.1f, 0.9f, 4)) {
                        // The colour components are copied into this screen's own Color, so the
                        // highlight does not hold a TeamData.colors entry.
                        teamPickColor.red = TeamData.colors[TeamData.colorIndex[i]].red;
                        teamPickColor.green = TeamData.colors[TeamData.colorIndex[i]].green;
                        teamPickColor.blue = TeamData.colors[TeamData.colorIndex[i]].blue;
                        teamPicked = true;
                        pickedTeamY = teamNames[i].y;
                        // GameState stores the team's colorIndex entry, not the row index, while
                        // selectedRow keeps the row.
                        GameState.selectedTeam = TeamData.colorIndex[i];
                        selectedRow = i;
                        Constants.onTeamPicked();
                        // Returning stops at the first row hit, so one tap never picks two rows.
                        return;
                    } else if (teamNames[i].hitTestRange(x, y, 0.1f, 0.9f, 4) && i != selectedRow) {
                        opponentPickColor.red = TeamData.colors[TeamData.colorIndex[i]].red;
                        opponentPickColor.green = TeamData.colors[TeamData.colorIndex[i]].green;
                        opponentPickColor.blue = TeamData.colors[TeamData.colorIndex[i]].blue;
                        opponentPicked = true;
                        opponentPickedY = teamNames[i].y;
                        GameState.selectedOpponent = TeamData.colorIndex[i];
                        Constants.onOpponentPicked();
                        return;
                    }
                }
            }
        } else if (backButton.hitTestPadded(x, y, 2, 2)) {
            // In view-only mode only back does anything besides the arrows.
            GameState.goTo(Constants.SCREEN_MAIN_MENU);
        }
    }

    public final void handlePointerDragged(int x, int y) {

    }

    public final void pointerReleased(int code, int x, int y) {

    }

    /**
     * Goes where the on-screen back button does: the next screen in pick mode, the previous one
     * when view-only.
     */
    public final void onBackPressed() {
        GameState.goTo(MatchSettingsScreen.proceedRequested ? Constants.SCREEN_MATCH_SETTINGS : Constants.SCREEN_MAIN_MENU);
    }

    public final void handleKeyRepeated(int code) {
    }

    /**
     * Uses the main menu's shared music, so this pauses and resumes the same track, and does
     * nothing if it was never created or sound is off.
     */
    public final void pause() {
        try {
            if (MainMenuScreen.menuMusic != null) {
                if (GameState.soundOn) {
                    MainMenuScreen.menuMusic.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void resume() {
        try {
            if (MainMenuScreen.menuMusic != null) {
                if (GameState.soundOn) {
                    MainMenuScreen.menuMusic.resume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
