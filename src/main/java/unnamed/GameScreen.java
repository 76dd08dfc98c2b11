/*
 * Adapts BaseScreen's callbacks to a second set of abstract hooks. Each final BaseScreen method
 * forwards to exactly one hook: paint to render, pause to pauseMusic, resume to resumeMusic and
 * unload to releaseResources. Subclasses cannot override the BaseScreen names themselves, so every
 * call reaches them through these hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen written with the other set of names (render, onKeyPressed, releaseResources, ...);
 * it answers the canvas through BaseScreen.
 */
public abstract class GameScreen extends BaseScreen {
    public abstract void render(Graphics g);

    public abstract void onKeyPressed(int code);

    public abstract void onKeyReleased(int code);

    public abstract void onKeyRepeated(int code);

    public abstract void onPointerPressed(int id, int x, int y);

    public abstract void onPointerDragged(int id, int x, int y);

    public abstract void onPointerReleased(int x, int y);

    public abstract void pauseMusic();

    public abstract void resumeMusic();

    public abstract void releaseResources();

    public final void paint(Graphics g) {
        render(g);
    }

    public final void keyPressed(int code) {
        onKeyPressed(code);
    }

    public final void keyReleased(int code) {
        onKeyReleased(code);
    }

    public final void keyRepeated(int code) {
        onKeyRepeated(code);
    }

    public final void pointerPressed(int id, int x, int y) {
        onPointerPressed(id, x, y);
    }

    public final void pointerDragged(int id, int x, int y) {
        onPointerDragged(id, x, y);
    }

    public final void pointerReleased(int id, int x, int y) {
        // The pointer id is dropped, so onPointerReleased cannot tell which pointer was lifted.
        onPointerReleased(x, y);
    }

    public final void pause() {
        pauseMusic();
    }

    public final void resume() {
        resumeMusic();
    }

    public final void unload() {
        releaseResources();
    }
}
