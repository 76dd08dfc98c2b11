/*
 * Shows help pages as full-screen images laid side by side and slides between them, going to the
 * main menu when paging past either end. Keys, key repeats and pointer releases on the back and
 * forward buttons all lead to goBack or goForward. These change currentPage, load that page's
 * image, copy the resting positions into targetPositions and set a turning flag. update then calls
 * animatePages each frame until the last page arrives, after which the flags clear and only the
 * current page's image is kept.
 */
package unnamed;

import com.renderedideas.platform.GameImage;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Logger;

import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends GameScreen {

    /**
     * Pixels moved per update while sliding, truncated to int; a 240-pixel-wide screen gives 9.
     */
    private static final int slideSpeed = (int) (0.04 * Screen2.screenWidth);
    /**
     * Static, so each construction overwrites it: 3 pages on touch devices, 2 on keypad devices.
     */
    private static int helpPageCount = 3;
    private GameImage[] helpImages;
    private Vector2[] pagePositions;
    private Vector2[] targetPositions;
    private GameImage backButton;
    private Vector2 backPosition;
    private GameImage forwardButton;
    private Vector2 forwardPosition;
    private int currentPage = 1;
    private boolean turningBack;
    private boolean turningForward;

    public HelpScreen() {
        if (!GameMIDlet.instance.isTouchSupported()) {
            helpPageCount = 2;
        } else {
            helpPageCount = 3;
        }
        // Slots start empty; only page 1 is loaded here, and other pages are loaded as they are
        // turned to.
        helpImages = new GameImage[helpPageCount];
        loadHelpImage(currentPage);
        forwardButton = new GameImage("menu/buttons/forwardButton.png");
        backButton = new GameImage("menu/buttons/backButton.png");
        pagePositions = new Vector2[helpPageCount];
        targetPositions = new Vector2[helpPageCount];
        for (int i = 0; i < pagePositions.length; i++) {
            // Page i starts i screen widths to the right, so page 1 is the one on screen.
            pagePositions[i] = new Vector2(i * Screen2.screenWidth, 0);
            targetPositions[i] = new Vector2(i * Screen2.screenWidth, 0);

        }
        backPosition = new Vector2(0, Screen2.screenHeight - backButton.getHeight());
        forwardPosition = new Vector2(Screen2.screenWidth - forwardButton.getWidth(), Screen2.screenHeight - forwardButton.getHeight());
        GameMIDlet.instance.enableGestures();
    }

    public void onKeyPressed(int keyid) {
        Logger.log("keyid pressed: " + keyid);
        Input.keyPressed(keyid);
        // With a pointer present these keys act as a press and release at the pointer, so the
        // release in onKeyReleased can hit the on-screen buttons; 102 also turns forward directly
        // below.
        if (keyid == 103 || keyid == 102 || keyid == 108) {
            Logger.log("keyid: " + keyid);
            if (Input.pointer != null) {
                Logger.log("keyid clicked: " + keyid);
                onPointerPressed(keyid, (int) Input.pointer.x, (int) Input.pointer.y);
            }
        }
        if (keyid == 101) {
            goBack();
        } else if (keyid == 102) {
            goForward();
        }
    }

    public void onKeyRepeated(int keyid) {
        // Held keys keep paging, but goBack and goForward ignore calls while a slide is running.
        if (keyid == 118) {
            goForward();
        } else if (keyid == 119) {
            goBack();
        }
    }

    public void onKeyReleased(int keyid) {
        Input.keyReleased(keyid);
        if (keyid == 103 || keyid == 102 || keyid == 108) {
            if (Input.pointer != null) {
                Logger.log("key released2");
                onPointerReleased((int) Input.pointer.x, (int) Input.pointer.y);
            }
        }
    }

    public void pauseMusic() {
        // Acts only when menu music is loaded and music is on; any exception is printed and not
        // rethrown.
        try {
            if (MainMenuScreen.menuMusic != null && GameState.musicOn) {
                MainMenuScreen.menuMusic.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeMusic() {
        try {
            if (MainMenuScreen.menuMusic != null && GameState.musicOn) {
                MainMenuScreen.menuMusic.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseResources() {
        // update, render and the input handlers all use these fields, so the screen must not be
        // used after this call.
        GameMIDlet.instance.disableGestures();
        helpImages = null;
        pagePositions = null;
        targetPositions = null;
        backButton = null;
        backPosition = null;
        forwardButton = null;
        forwardPosition = null;
    }

    /**
     * Only x is copied, since turns move pages horizontally from where they rest now.
     */
    private void syncTargets() {
        for (int i = 0; i < targetPositions.length; i++) {
            targetPositions[i].x = pagePositions[i].x;
        }
    }

    private void goBack() {
        // Going back from page 1 makes currentPage 0, which loadHelpImage skips, and the screen
        // goes to the main menu instead of sliding.
        if (!turningForward && !turningBack) {
            currentPage--;
            loadHelpImage(currentPage);
            if (currentPage <= 0) {
                MainMenuScreen.firstRun = true;
                GameState.goTo(Constants.SCREEN_MAIN_MENU);
            } else {
                syncTargets();
                turningBack = true;
            }
        }
    }

    private void goForward() {
        if (!turningForward && !turningBack) {
            // On the last page a forward step goes to the main menu instead.
            if (currentPage < helpImages.length) {
                currentPage++;
                loadHelpImage(currentPage);
                syncTargets();
                turningForward = true;
            } else {
                MainMenuScreen.firstRun = true;
                GameState.goTo(Constants.SCREEN_MAIN_MENU);
            }
        }
    }

    private static boolean isInsideButton(float x, float y, GameImage button, float buttonX, float buttonY) {
        // Strict comparisons, so a point exactly on a button edge counts as outside.
        if (x > buttonX && y > buttonY && x < buttonX + button.getWidth() && y < buttonY + button.getHeight()) {
            return true;
        }
        return false;
    }

    // Pages are numbered from 1; keypad devices use their own set of help images
    private void loadHelpImage(int pageNo) {
        int index = pageNo - 1;
        if (index < 0) {
            return;
        }
        if (!GameMIDlet.instance.isTouchSupported()) {
            helpImages[index] = new GameImage("help/keyPad" + pageNo + ".png");
        } else {
            helpImages[index] = new GameImage("help/" + pageNo + ".png");
        }
    }

    /**
     * direction is -1 when turning forward (pages slide left one screen width) and 1 when turning
     * back. Each page steps slideSpeed toward its target plus direction times the screen width and
     * is clamped so it never overshoots; page 2 going from 240 to 0 at 9 per update reaches 6
     * after 26 updates and is then set to 0.
     */
    private void animatePages(int direction) {
        for (int i = 0; i < pagePositions.length; i++) {
            Vector2 pagePosition = pagePositions[i];
            float currentX = pagePositions[i].x;
            float targetX = targetPositions[i].x + direction * Screen2.screenWidth;
            float speed = slideSpeed;
            float destinationX = targetX;
            float srcX = currentX;
            if (srcX != destinationX) {
                int dir = 1;
                if (destinationX < srcX) {
                    dir = -1;
                }
                srcX += dir * speed;
                if (dir == 1 && srcX >= destinationX || dir == -1 && srcX <= destinationX) {
                    srcX = destinationX;
                }
            }
            pagePosition.x = (int) srcX;
            // The last page's arrival ends the turn: flags clear, images of pages no longer shown
            // are freed, and targets reset so the next turn is measured from here.
            if (pagePositions[pagePositions.length - 1].x == targetPositions[pagePositions.length - 1].x + direction * Screen2.screenWidth) {
                turningForward = false;
                turningBack = false;
                int currentPageIndex = currentPage - 1;
                for (int j = 0; j < helpImages.length; j++) {
                    if (j != currentPageIndex) {
                        helpImages[j] = null;
                    }
                }
                syncTargets();
            }
        }
    }

    public void update() {
        if (turningForward) {
            animatePages(-1);
        } else if (turningBack) {
            animatePages(1);
        }
        Input.update();
    }

    public void onPointerPressed(int id, int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
        // The forward area is tested even on the last page, where its image is not drawn, so a
        // release there still goes to the main menu.
        if (isInsideButton(x, y, backButton, (int) (backPosition.x), (int) (backPosition.y))) {
            goBack();
        } else if (isInsideButton(x, y, forwardButton, (int) (forwardPosition.x), (int) (forwardPosition.y))) {
            goForward();
        }
    }

    /**
     * The soft key always acts as back, so from page 1 it goes to the main menu.
     */
    public void onSoftKeyAction() {
        goBack();
    }

    public void onPointerDragged(int id, int x, int y) {
    }

    public void render(Graphics g) {
        for (int i = 0; i < helpImages.length; i++) {
            // Empty slots are pages not yet loaded or freed after a turn; during a turn both the
            // old and new pages are drawn.
            if (helpImages[i] != null) {
                GameImage.draw(g, helpImages[i], (int) pagePositions[i].x, (int) pagePositions[i].y);
            }
        }
        GameImage.draw(g, backButton, (int) (backPosition.x), (int) (backPosition.y));
        if (currentPage < helpImages.length) {
            GameImage.draw(g, forwardButton, (int) (forwardPosition.x), (int) (forwardPosition.y));
        }
        Input.render(g);
    }
}
