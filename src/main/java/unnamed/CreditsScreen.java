/*
 * Draws the menu background, the header image and the "Credits" title, both centred horizontally
 * at a tenth of the screen height, plus a back button. Keys go through Input first. Keys 103 and
 * 108 become a tap at Input's pointer position, and keys 101 and 102 leave at once. Every exit
 * goes through back(), which sets MainMenuScreen.firstRun before switching to the main menu.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The credits page of the More menu: its title and a way back (the back button, key 101 or 102).
 */
public final class CreditsScreen extends BaseScreen {
    private Bitmap backgroundImage = new Bitmap("menu/menuBackground/backGround.png");
    private Bitmap backImage = new Bitmap("menu/buttons/back.png");
    /**
     * The button is centred half its width from the left, so its left edge touches the screen
     * edge. Its centre is one image height above the bottom.
     */
    private Button backButton = new Button(backImage.getWidth() / 2, Screen2.screenHeight - backImage.getHeight(), backImage);

    public void update() {
        Input.update();
    }

    public void paint(Graphics g) {
        Bitmap.drawBitmap(g, backgroundImage, 0, 0);
        Bitmap.drawBitmap(g, MenuItem.headerImage, Screen2.screenWidth / 2 - MenuItem.headerImage.getWidth() / 2, (int) (Screen2.screenHeight * 0.1f));
        MenuItem.menuFont.drawText("Credits", g, Screen2.screenWidth / 2 - MenuItem.menuFont.getTextWidth("Credits") / 2, (int) (Screen2.screenHeight * 0.1f));
        backButton.draw(g);
        Input.render(g);
    }

    public void keyPressed(int code) {
        Input.keyPressed(code);
        if (code == 103 || code == 108) {
            // This leaves only if the pointer currently lies over the back button, because
            // pointerPressed only hit-tests it.
            pointerPressed(code, (int) Input.pointer.x, (int) Input.pointer.y);
        } else if (code == 101 || code == 102) {
            back();
        }
    }

    public void keyReleased(int code) {
        Input.keyReleased(code);
    }

    public void pointerPressed(int id, int x, int y) {
        if (backButton.hitTest(x, y)) {
            back();
        }
    }

    private void back() {
        MainMenuScreen.firstRun = true;
        GameState.goTo(Constants.SCREEN_MAIN_MENU);
    }
}
