/*
 * Plays frame animations for a Sprite. Each add call stores one animation as a frame array, with a
 * matching per-frame duration array at the same index. setAnimation picks an index and resets
 * timing, and update advances frames by wall-clock time, telling the Sprite when a limited loop
 * count runs out.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;

public final class AnimationPlayer
{
	public Frame[][] frames = new Frame[1][];
	public int[][] frameDurations = new int[1][];

	public int currentAnimation;
	private long lastFrameTime;
	public int currentFrame;
	/**
	 * At -1, update's decrement never reaches 0, so the animation loops forever; a loops argument
	 * of 0 also never ends, while 1 ends after one pass.
	 */
	private int loopsRemaining = -1;

	private Sprite listener;

	public AnimationPlayer(Sprite listener) {
		this.lastFrameTime = System.currentTimeMillis();
		this.listener = listener;
	}

    
    public final void addFrames(Frame[] frames, int frameDuration)
	{
		// If the last animation has frames, add a new one
		if (this.frames[this.frames.length - 1] != null) {
			this.frames = Painter.append(this.frames, 1);
			this.frameDurations = Painter.append(this.frameDurations, 1);
		}
		this.frames[this.frames.length - 1] = frames;

		// Create frame duration array for all frames
		int[] durations = new int[frames.length];
		for (int i = 0; i < durations.length; i++) {
			// Integer split: 500 ms over 3 frames gives 166 ms each, losing 2 ms; an empty frames
			// array makes no division.
			durations[i] = frameDuration / frames.length;
		}
		this.frameDurations[this.frameDurations.length - 1] = durations;
	}

	public final void addFramesWithTransform(Frame[] frames, int frameDuration, Color tint)
	{
		for(int i=0;i<frames.length;i++)
		{
			// Recolours the caller's own Frame objects in place.
			if(GameState.colouredKits)
				frames[i].image = Bitmap.transform(frames[i].image, tint);
		}
		
		// If the last animation has frames, add a new one
		if (this.frames[this.frames.length - 1] != null) {
			this.frames = Painter.append(this.frames, 1);
			this.frameDurations = Painter.append(this.frameDurations, 1);
		}
		this.frames[this.frames.length - 1] = frames;

		// Create frame duration array for all frames
		int[] durations = new int[frames.length];
		for (int i = 0; i < durations.length; i++) {
			durations[i] = frameDuration / frames.length;
		}
		this.frameDurations[this.frameDurations.length - 1] = durations;
	}

	public final void addAnimation(Frame[] frames, int frameDuration, Color tint)
	{
		addFramesWithTransform(frames, frameDuration, tint);
	}

	public final void setAnimation(int animation, boolean restart, int loops)
	{
		if ((this.currentAnimation == animation && restart)
				|| this.currentAnimation != animation) {
			this.currentFrame = 0;
			this.loopsRemaining = loops;
			this.lastFrameTime = System.currentTimeMillis();
		}
		this.currentAnimation = animation;
	}


    
	public final void update()
	{
		long currentTime = System.currentTimeMillis();
		// A duration of -1 holds the current frame, and at most one frame is advanced per call.
		if (this.frameDurations[this.currentAnimation][this.currentFrame] != -1 && currentTime - this.lastFrameTime > this.frameDurations[this.currentAnimation][this.currentFrame])
		{
			this.currentFrame++;
			this.lastFrameTime = currentTime;
			if (this.currentFrame >= this.frames[this.currentAnimation].length)
			{
				// If update keeps running after the end without a new setAnimation, the counter
				// goes below 0 and the animation loops from frame 0.
				this.loopsRemaining--;
				if (this.loopsRemaining == 0)
				{
					this.currentFrame = this.frames[this.currentAnimation].length - 1;

					this.listener.onAnimationEnd();
					return;
				}
				this.currentFrame = 0;
			}
		}
	}

	public final int getFrameWidth()
	{
		return frames[currentAnimation][currentFrame].width;
	}

	public final int getFrameHeight()
	{
		return frames[currentAnimation][currentFrame].height;
	}

}
