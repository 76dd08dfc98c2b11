/*
 * Plays a hand-and-toss sprite: a fixed hand image near the left edge and an animation that starts
 * at animationX/animationY. render moves to the toss position as soon as the animation leaves
 * frame 0 and sets animationDone, after which update stops advancing it. The static stopped flag
 * hides and freezes every instance at once.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.FrameLoader;
import com.renderedideas.platform.GameImage;

import javax.microedition.lcdui.Graphics;

public final class TossAnimationScreen extends Sprite {
	
	private static int handStartX = -(int) (0.05F * Screen2.screenWidth);
	private static int handStartY = (int)(0.7F * Screen2.screenHeight);
	
	private static int animationY = (int) (0.68F * Screen2.screenHeight);
	private static int animationX = (int) (0.35F * Screen2.screenWidth);
	private static int tossX = (int) (0.35F * Screen2.screenWidth);
	private static int tossY = (int) (0.52F * Screen2.screenHeight);

	
	private GameImage handImage;
	public boolean released;
	private int handY;
	private int tossTargetY;
	boolean animationDone;
	
	public TossAnimationScreen(){
		handImage = new GameImage("menu/tossAnimation/hand.png");
		handY = handStartY;
		tossTargetY = tossY;
		
		position = new Vector2(animationX, animationY);
		animation = new AnimationPlayer(this);
		animation.addFrames(FrameLoader.load("menu/tossAnimation/hand_animation"), 1000);
		
	}
	
	public void update(){
		if(!stopped){
			if(!animationDone) animation.update();
		}
		// After the toss, each update with no drag active shifts hand and toss up by the drag's y;
		// a drag y of 5 moves both 5 pixels per update.
		if (!PlayerState.dragging && animationDone) {
			handY -= PlayerState.dragPosition.y;
			tossTargetY -= PlayerState.dragPosition.y;
		}
	}
	
	public void render(Graphics g){
		if(!stopped){
			GameImage.draw(g, handImage, handStartX, handY);	
			if (animationDone) {
				// Frame 1 is drawn whatever currentFrame holds, so the tossed image stays fixed.
				Bitmap.drawImage(g, animation.frames[animation.currentAnimation][1], tossX, tossTargetY);
			} else {
				if (animation.currentFrame == 0) {
					Bitmap.drawImage(g, this.animation.frames[this.animation.currentAnimation][this.animation.currentFrame], animationX, animationY);
				} else {
					Bitmap.drawImage(g, this.animation.frames[this.animation.currentAnimation][this.animation.currentFrame], tossX, tossTargetY);
					animationDone = true;
				}
			}
		}
	}

	@Override
	public void onPointerReleased() {
	}

	static boolean stopped;

	final void release() {
		released = true;
		animation.setAnimation(0, true, 1);
	}
}
