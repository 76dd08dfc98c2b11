/*
 * Shows a full-screen animation chosen by dismissalType. Types 1 and 2 use team-tinted run-out
 * frames over a fielder background, types 3 and 5 use the out frames, and type 4 uses the four
 * frames. A Timer decides when the animation ends. At that point the entity sets
 * BatsmanManager.resetRequested, and for types 1 and 3 on a live CricketScreen it also adds a
 * wicket and calls MatchStats.nextBatsman. The static flags isShowing, finished and isRunOut let
 * other code follow progress. The constructor resets them, update settles them when the timer
 * ends, and onLeave settles them when the entity is left early.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.FrameLoader;

import javax.microedition.lcdui.Graphics;

public final class OutAnimationEntity extends GameEntity {
    private int dismissalType;
    public static boolean finished;
    private Bitmap bgImage;
    private Timer timer;
    public static boolean isRunOut;
    public static boolean isShowing;
    private boolean isBatting;
    public OutAnimationEntity(int dismissalType,boolean isBatting) {
        this.dismissalType = dismissalType;
        this.isBatting =isBatting;
        position = new Point2D((float) Screen2.screenWidth * 0.5f,(float)Screen2.screenHeight * 0.5f);
        animation = new AnimationPlayer(this);
        Color color;
        // The batting side tints frames with the primary colour, and the fielding side with the
        // secondary colour.
        if(isBatting)
        {
            color = GameState.primaryColor;
        }
        else
        {
            color= GameState.secondaryColor;
        }
        // The flag is static, so it is cleared here, and only type 2 sets it again.
        isRunOut=false;
        // Types 1 and 2 share frames and background, but they use frame durations of 500 and 2000,
        // and only type 2 marks a run out.
        if (dismissalType == 1) {
            animation.addFramesWithTransform(FrameLoader.load("animations/runOut/runOut"), 500,color);
            bgImage = new Bitmap("animations/runOut/bgFielder");
        } else if (dismissalType == 2) {
            isRunOut = true;
            animation.addFramesWithTransform(FrameLoader.load("animations/runOut/runOut"), 2000,color);
            bgImage = new Bitmap("animations/runOut/bgFielder");
        }
        else if (dismissalType == 5) {
            animation.addFrames(FrameLoader.load("animations/out/out"),2000);
        }
        else if (dismissalType == 4) {
            animation.addFrames(FrameLoader.load("animations/four/four"),2000);
        }
        else if (dismissalType == 3) {
            animation.addFrames(FrameLoader.load("animations/out/out"),2000);
        }

        animation.setAnimation(0,true,1);

        enabled = true;
        // The batting side gets the shorter timer: 0.4 against 1.3.
        if(isBatting)
            timer = new Timer(0.4f);
        else
            timer = new Timer(1.3f);
        finished = false;
        isShowing = true;
    }
    public final void update() {
        // While type 2 is on frame 0 or type 3 is on frame 1, the timer is paused and this branch
        // does not advance the animation.
        if(dismissalType==2&&animation.currentFrame==0||(dismissalType == 3 && animation.currentFrame==1)){
            timer.pause();
        }else {
            // Type 5 steps past frame 1.
            if (dismissalType == 5 && animation.currentFrame == 1)
                animation.currentFrame++;
            // Type 1 stops animating once its timer has finished, and so do types 4 and 5. The
            // other types keep animating.
            if(dismissalType == 1 && timer.finished){
            }else if(!timer.finished || (dismissalType != 5 && dismissalType != 4))
                animation.update();
        }
        // Everything below runs only on an update where timer.update returns true; otherwise the
        // method returns early.
        boolean timerDone = timer.update();
        // Types 4 and 5 request a reset even without a CricketScreen instance.
        if (timerDone && (dismissalType == 5||dismissalType == 4)){
            BatsmanManager.resetRequested = true;
            isShowing = false;
        }
        else if(timerDone){
            if (CricketScreen.instance != null) {
                BatsmanManager.resetRequested = true;
            }
            isShowing = false;
            // Types 1 and 3 on a live screen return before finished is set, so finished stays
            // false for them.
            if (dismissalType == 1 || dismissalType == 3) {
                if (CricketScreen.instance != null) {
                    MatchStats.wickets++;
                    MatchStats.nextBatsman();
                    return;
                }
            }
        }else
            return;

        // This is reached for types 4 and 5, for any other type once the timer ends, and for types
        // 1 and 3 when there is no screen.
        finished = true;
        isRunOut = false;

    }
    public final void render(Graphics g) {
        // Only the run-out types have a background image.
        if (dismissalType == 1||dismissalType == 2) {
            Bitmap.drawImage(g, bgImage, Screen2.screenWidth/2-bgImage.getWidth()/2, Screen2.screenHeight/2-bgImage.getHeight()/2);
        }

        Bitmap.drawImage(g, animation.frames[animation.currentAnimation][animation.currentFrame], (int)(position.x - (float) animation.getFrameWidth() / 2), (int)(position.y - (float)animation.getFrameHeight() / 2));
        // The text is placed four font heights below the screen centre.
        if (dismissalType == 1)
            MenuItem.menuFont.drawText("RUN OUT!!!", g, Screen2.screenWidth/2-MenuItem.menuFont.getTextWidth("RUN OUT!!!")/2, Screen2.screenHeight/2+(MenuItem.menuFont.getHeight()<<2));
    }

    public final void onLeave() {
        // When leaving early on a live screen, types other than 1, 4 and 5 request a reset. Types
        // 4 and 5 on the batting side are marked finished instead. Type 1, and types 4 and 5 on
        // the fielding side, only pause their timer.
        if (CricketScreen.instance != null&&dismissalType != 1&&dismissalType != 5&&dismissalType != 4) {
            BatsmanManager.resetRequested = true;
            isShowing = false;
        }
        else if((dismissalType == 5 || dismissalType == 4)&&isBatting)
        {
            finished = true;
            isRunOut = false;
            isShowing = false;
        }
        if (dismissalType == 1) {
            timer.pause();
        }
        if((dismissalType == 5 || dismissalType == 4) && !isBatting){
            timer.pause();
        }
    }
}
