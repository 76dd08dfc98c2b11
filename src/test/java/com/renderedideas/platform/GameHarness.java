package com.renderedideas.platform;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;


import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.Constants;
import unnamed.Screen2;
import unnamed.ScreenTransition;

/**
 * Starts the game once per test run the way the emulator does (MicroEmulator's headless launcher,
 * a 240x320 touch phone) and drives it through the game canvas's own event methods.
 */
public final class GameHarness {
    private static final long TIMEOUT = 10000;

    public interface Condition {
        boolean holds();
    }

    /** The screen the MIDlet started on, whatever the tests opened since. */
    public static BaseScreen firstScreen;

    public static synchronized GameMIDlet start() {
        if (GameMIDlet.instance == null) {
            new Thread(new Runnable() {
                public void run() {
                    org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320",
                            "--appclassloader", "system", GameMIDlet.class.getName()});
                }
            }).start();
            waitFor(new Condition() {
                public boolean holds() {
                    return GameMIDlet.instance != null && GameMIDlet.instance.gameCanvas != null
                            && GameMIDlet.instance.gameCanvas.activeScreen != null;
                }
            });
            firstScreen = GameMIDlet.instance.gameCanvas.activeScreen;
        }
        return GameMIDlet.instance;
    }

    public static GameCanvas canvas() {
        return start().gameCanvas;
    }

    public static BaseScreen screen() {
        return canvas().activeScreen;
    }

    /** Opens the screen with the given id on the next tick, as the game's own transitions do. */
    public static void open(int screenId) {
        final BaseScreen before = screen();
        Screen2.currentScreen = new ScreenTransition(screenId);
        waitFor(new Condition() {
            public boolean holds() {
                return screen() != before;
            }
        });
        ticks(2);
    }

    public static void mainMenu() {
        open(Constants.SCREEN_MAIN_MENU);
    }

    public static void tap(int x, int y) {
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
        ticks(2);
    }

    /** A press held for n ticks, then released. */
    public static void hold(int x, int y, int n) {
        canvas().pointerPressed(x, y);
        ticks(n);
        canvas().pointerReleased(x, y);
        ticks(2);
    }

    public static void drag(int x1, int y1, int x2, int y2) {
        canvas().pointerPressed(x1, y1);
        canvas().pointerDragged((x1 + x2) / 2, (y1 + y2) / 2);
        canvas().pointerDragged(x2, y2);
        canvas().pointerReleased(x2, y2);
        ticks(2);
    }

    /** A phone key (Canvas.KEY_NUM5, -6 for the left soft key, ...) held for two ticks. */
    public static void key(int keyCode) {
        canvas().keyPressed(keyCode);
        ticks(2);
        canvas().keyReleased(keyCode);
        ticks(1);
    }

    /** A phone key for a game action (Canvas.UP, FIRE, ...). */
    public static int actionKey(int gameAction) {
        return canvas().getKeyCode(gameAction);
    }

    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static final int FIVE = Canvas.KEY_NUM5;

    /** Waits for n ticks of the game loop. */
    public static void ticks(int n) {
        try {
            Thread.sleep((long) n * GameCanvas.TICK_MILLIS + 20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** What the phone shows: the game canvas, or a form the game put up. */
    public static Displayable shown() {
        return Display.getDisplay(start()).getCurrent();
    }

    /** Picks the command with this label on what the phone shows, as its soft key does. */
    public static void command(String label) {
        DisplayAccess access = MIDletBridge.getMIDletAccess(start()).getDisplayAccess();
        Vector commands = access.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                access.commandAction(c, access.getCurrent());
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + access.getCurrent());
    }

    /** Image height of a resource, as the screens read it. */
    public static int height(String image) {
        return new Bitmap(image).getHeight();
    }

    public static int width(String image) {
        return new Bitmap(image).getWidth();
    }

    /** Taps row n (0 at the top) of the main menu's left column: 0.2 W, 0.12 H, 1.3 images apart. */
    public static void tapMenuRow(int n) {
        float y = (int) (Screen2.screenHeight * 0.12f);
        for (int i = 0; i < n; i++) {
            y = (int) (y + 1.3f * height("menu/buttons/newMatch.png"));
        }
        tap((int) (Screen2.screenWidth * 0.2f), (int) y);
    }

    /** Taps the back (left) or proceed (right) button at the foot of the settings and team screens. */
    public static void tapFooter(boolean proceed) {
        String image = proceed ? "menu/buttons/proceed.png" : "menu/buttons/back.png";
        int x = proceed ? Screen2.screenWidth - width(image) / 2 : width(image) / 2;
        tap(x, (int) (Screen2.screenHeight * 0.95f - height(image) / 2));
    }

    /** Settings rows start 0.05 H down, 2.5 score-font heights apart; each takes a tap on its text line. */
    public static void tapSettingsRow(int row) {
        float score = new BitmapFont("font/scoreFont").getHeight();
        int y = (int) (Screen2.screenHeight * 0.05f);
        for (int i = 0; i <= row; i++) {
            y = (int) (y + score * 2.5f);
        }
        tap((int) (Screen2.screenWidth * 0.3f), y + new BitmapFont("font/menuViewFonts").getHeight() / 2);
    }

    /** The phone shows something else (a call, another application): the game canvas is hidden. */
    public static void hideCanvas() {
        Display.getDisplay(start()).setCurrent(new Form("x"));
        waitFor(new Condition() {
            public boolean holds() {
                return shown() instanceof Form;
            }
        });
        ticks(2);
    }

    public static void showCanvas() {
        Display.getDisplay(start()).setCurrent(canvas());
        waitFor(new Condition() {
            public boolean holds() {
                return shown() == canvas();
            }
        });
        ticks(2);
    }

    /** Changes game state between two ticks of the game loop. */
    public static void between(Runnable change) {
        synchronized (canvas().lock) {
            change.run();
        }
    }

    public static void waitForScreen(final Class<?> type) {
        waitFor(new Condition() {
            public boolean holds() {
                return type.isInstance(screen());
            }
        });
    }
}
