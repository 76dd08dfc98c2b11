package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;

import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

/**
 * An image button centred on (x, y), and the small services the screens share: the yes/no
 * prompt, opening an address, random numbers and sleeping.
 */
public final class Button {
    public int x;
    public int y;
    private Bitmap image;
    private static final Random random = new Random();

    public Button(int x, int y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
    }

    public void draw(Graphics g) {
        Bitmap.draw(g, image, x - image.getWidth() / 2, y - image.getHeight() / 2);
    }

    public void render(Graphics g) {
        draw(g);
    }

    /** The image's rectangle widened by padX on the left and right and padY above and below. */
    public boolean hitTestPadded(int px, int py, float padX, float padY) {
        return px >= x - image.getWidth() / 2 - padX && px <= x + image.getWidth() / 2 + padX
                && py >= y - image.getHeight() / 2 - padY && py <= y + image.getHeight() / 2 + padY;
    }

    public boolean hitTest(int px, int py) {
        return hitTestPadded(px, py, 0, 0);
    }

    public boolean contains(int px, int py) {
        return hitTest(px, py);
    }

    public boolean containsWithMargin(int px, int py, float padX, float padY) {
        return hitTestPadded(px, py, padX, padY);
    }

    public boolean hitTestRange(int px, int py, float padX, float padY) {
        return hitTestPadded(px, py, padX, padY);
    }

    /**
     * Shows the question with Yes and No and waits on the calling thread for the answer; the game
     * canvas comes back afterwards. The wait lets go of the canvas's lock, so the canvas can be
     * paused meanwhile.
     */
    public static boolean confirm(String title, String message) {
        final Object lock = GameMIDlet.instance.gameCanvas.lock;
        final Display display = Display.getDisplay(GameMIDlet.instance);
        final Displayable previous = display.getCurrent();
        final Command yes = new Command("Yes", Command.OK, 1);
        final Command no = new Command("No", Command.BACK, 1);
        final boolean[] answer = new boolean[2];
        Form form = new Form(title);
        form.append(message);
        form.addCommand(yes);
        form.addCommand(no);
        form.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                synchronized (lock) {
                    answer[0] = true;
                    answer[1] = c == yes;
                    lock.notifyAll();
                }
            }
        });
        display.setCurrent(form);
        synchronized (lock) {
            while (!answer[0]) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        display.setCurrent(previous);
        return answer[1];
    }

    public static void openUrl(String url) {
        try {
            GameMIDlet.instance.platformRequest(url);
        } catch (Exception e) {
            Debug.log("openUrl " + url + ": " + e);
        }
    }

    /** 0 to n - 1. */
    public static int randomInt(int n) {
        return (random.nextInt() >>> 1) % n;
    }

    /** from to to - 1. */
    public static int randomInRange(int from, int to) {
        return from + randomInt(to - from);
    }

    /** 0 to last, both included. */
    public static int randomIndex(int last) {
        return randomInt(last + 1);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
