package com.renderedideas.platform;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.InputBase;
import unnamed.IapManager;
import unnamed.MainMenuScreen;
import unnamed.TouchHandler;

/**
 * The game's MIDlet: it makes the game canvas, sets the screen size before any screen loads,
 * starts the purchase handler and the touch handler, and opens the main menu.
 */
public final class GameMIDlet extends MIDlet {
    public static GameMIDlet instance;
    /** Set by the purchase handler when a stored purchase is valid. */
    public static boolean iap;
    public GameCanvas gameCanvas;
    private InputBase gestures;
    private TouchHandler touchHandler;
    private IapManager iapManager;

    protected void startApp() {
        if (gameCanvas != null) {
            gameCanvas.resumeGame();
            return;
        }
        instance = this;
        gameCanvas = new GameCanvas();
        Display.getDisplay(this).setCurrent(gameCanvas);
        iapManager = new IapManager();
        if (isTouchSupported()) {
            touchHandler = TouchHandler.start();
        }
        gameCanvas.start(new MainMenuScreen());
    }

    protected void pauseApp() {
        gameCanvas.pauseGame();
    }

    protected void destroyApp(boolean unconditional) {
        gameCanvas.stop();
        if (touchHandler != null) {
            touchHandler.release();
        }
    }

    /** Ends the game, as the main menu's Quit does. */
    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    public boolean isTouchSupported() {
        return gameCanvas.hasPointerEvents();
    }

    /** Starts the swipe gestures (SwipeGestureListener) on the game canvas. */
    public void enableGestures() {
        if (gestures == null) {
            gestures = InputBase.startGestures();
        }
    }

    public void disableGestures() {
        if (gestures != null) {
            gestures.stopGestures();
            gestures = null;
        }
    }

    /** A form for the player's feedback; Back returns to the game. */
    public void showFeedbackForm() {
        final Display display = Display.getDisplay(this);
        Form form = new Form("Feedback");
        form.append(new TextField("Your feedback", "", 500, TextField.ANY));
        form.addCommand(new Command("Back", Command.BACK, 1));
        form.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                display.setCurrent(gameCanvas);
            }
        });
        display.setCurrent(form);
    }
}
