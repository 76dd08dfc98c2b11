package unnamed;

import javax.microedition.lcdui.Graphics;

/** A sprite of the batting screen that updates and draws itself while enabled. */
public abstract class GameEntity extends Sprite {
    public boolean enabled;

    public abstract void update();

    public abstract void render(Graphics g);

    public abstract void onLeave();
}
