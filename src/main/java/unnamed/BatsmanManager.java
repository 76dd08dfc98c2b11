package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * Plays the balls of the batting screen. The bowler runs in and lets go on his release frame;
 * the ball pitches and goes on past the batsman to the keeper unless a shot meets it in the
 * hitting window. A hit ball runs out along the path CricketBall chose and slows down; while it
 * is away the batsmen may run (run and back), and when it stops it is thrown back. Runs, balls,
 * boundaries and wickets are scored as the ball ends.
 */
public final class BatsmanManager {
    /** The striker; batsman2 is the same sprite, read for whether the ball has been bowled. */
    public static BatsmanSprite batsman;
    public static BatsmanSprite batsman2;
    /** The ball that is drawn and hit; ball2 is its position on the pitch for the hitting window. */
    public static BallSprite ball;
    public static BallSprite ball2;
    public static BallSprite initialBall;
    /** Set when a ball is over and the next one should start. */
    public static boolean resetRequested;
    public BatsmanManager batsmanHolder = this;

    private static final int RUN_UP = 0;
    private static final int DELIVERY = 1;
    private static final int HIT = 2;
    private static final int THROW = 3;
    private static final int OUT = 4;
    /** Ticks (of the 40 ms game loop) that the batsmen take for one run. */
    static final int RUN_TICKS = 30;
    /** Ticks a lofted ball is in the air before a fielder can catch it. */
    private static final int CATCH_TICKS = 20;
    static final float BOUNDARY = Screen2.HEIGHT * 1.1f;

    private final BowlerEntity bowler;
    /** The umpire while he signals; drawn in place of the standing umpire. */
    private final SignEntity sign;
    private OutAnimationEntity outAnimation;
    private final float stumpsX = Screen2.WIDTH * 0.5f;
    private final float stumpsY = Screen2.HEIGHT * 0.3f;
    private final float keeperY = Screen2.HEIGHT * 0.15f;
    private final float bowlerCreaseY = Screen2.HEIGHT * 0.8f;
    int phase;
    private int hitTicks;
    private int throwTicks;
    private float hitX;
    private float hitY;
    private boolean catchTaken;
    int runsCompleted;
    boolean running;
    private int runTicks;

    public BatsmanManager() {
        ball2 = new BallSprite();
        ball = new BallSprite();
        initialBall = ball2;
        ball2.ball = ball;
        batsman = new BatsmanSprite();
        batsman2 = batsman;
        bowler = new BowlerEntity();
        sign = new SignEntity();
        resetRequested = true;
    }

    public void update() {
        if (GameMIDlet.instance.gameCanvas.activeScreen != CricketScreen.instance) {
            return;
        }
        if (outAnimation != null) {
            outAnimation.update();
            if (OutAnimationEntity.isShowing || GameMIDlet.instance.gameCanvas.activeScreen != CricketScreen.instance) {
                return;
            }
            outAnimation = null;
        }
        if (resetRequested) {
            newBall();
        }
        bowler.update();
        sign.update();
        batsman.updateBatsman();
        switch (phase) {
            case RUN_UP:
                holdBall();
                if (!ball2.attached) {
                    release();
                }
                break;
            case DELIVERY:
                ball2.updateDelivery();
                ball.position.x = ball2.position.x;
                ball.position.y = ball2.position.y;
                ball.image = ball2.image;
                if (batsman.isShotPending) {
                    hit();
                } else if (ball2.position.y <= stumpsY && Math.abs(ball2.position.x - stumpsX) <= stumpsHalfWidth()) {
                    BatsmanSprite.addBall();
                    wicket(3);
                } else if (ball2.position.y <= keeperY) {
                    endBall(0);
                }
                break;
            case HIT:
            case THROW:
                updateHitBall();
                break;
        }
    }

    private float stumpsHalfWidth() {
        return AnimationId.stumpFrames[0].width / 2 + ball.image.getWidth() / 2;
    }

    private void newBall() {
        resetRequested = false;
        CricketBall.isStopped = false;
        CricketBall.isDeadBall = false;
        CricketBall.shotTaken = false;
        Controls.resetShots();
        Controls.clearRequests();
        Controls.locked = false;
        batsman.resetPosition();
        batsman.hasShot = false;
        batsman.isDefending = false;
        batsman.isShotPending = false;
        batsman.hasBowled = false;
        batsman.ballPassed = false;
        batsman.playIdle();
        BowlerEntity.isBowling = true;
        bowler.ballThrown = false;
        bowler.animation.setAnimation(0, true, 1);
        ball2.reset(0, 0);
        ball.reset(0, 0);
        holdBall();
        BallSprite.hidden = true;
        BattingHud.setDefendState();
        CricketScreen.instance.paused = false;
        runsCompleted = 0;
        running = false;
        catchTaken = false;
        phase = RUN_UP;
    }

    /** The ball sits in the bowler's hand, at the top of his frame. */
    private void holdBall() {
        ball2.position.x = bowler.position.x - bowler.animation.getFrameWidth() / 4;
        ball2.position.y = bowler.position.y - bowler.animation.getFrameHeight() / 2;
        ball.position.x = ball2.position.x;
        ball.position.y = ball2.position.y;
    }

    private void release() {
        BallSprite.hidden = false;
        CricketBall.setupDelivery();
        batsman.hasBowled = true;
        BattingHud.setFieldingState();
        phase = DELIVERY;
    }

    private void hit() {
        ball.isHit = true;
        ball2.isHit = true;
        CricketBall.isStopped = false;
        CricketBall.selectDelivery();
        ball.position.x = ball2.position.x;
        ball.position.y = ball2.position.y;
        hitX = ball.position.x;
        hitY = ball.position.y;
        hitTicks = 0;
        catchTaken = Controls.locked && Button.randomInt(20) < MatchStats.rollRuns();
        BattingHud.setRunningState();
        CricketScreen.instance.paused = true;
        phase = HIT;
    }

    /**
     * Moves the hit ball (slowing it down), then the throw back; runs the batsmen; and ends the
     * ball on a catch, a boundary, or when the throw comes in.
     */
    private void updateHitBall() {
        updateRunning();
        ball.position.x += CricketBall.velocityX;
        ball.position.y += CricketBall.velocityY;
        ball2.position.x = ball.position.x;
        ball2.position.y = ball.position.y;
        ball.animate();
        if (phase == HIT) {
            hitTicks++;
            CricketBall.decelerateX();
            CricketBall.decelerateY();
            if (catchTaken && hitTicks >= CATCH_TICKS) {
                BatsmanSprite.addBall();
                wicket(3);
            } else if (distanceFromHit() >= BOUNDARY) {
                boundary(Controls.locked ? 6 : 4);
            } else if (CricketBall.isStopped) {
                ball.isStopped = true;
                CricketBall.reverseVelocity();
                throwTicks = Math.max(1, hitTicks / 4);
                phase = THROW;
            }
        } else if (--throwTicks <= 0) {
            CricketBall.stopBall();
            ball.isSettled = true;
            if (running) {
                BatsmanSprite.addBall();
                wicket(1);
            } else {
                endBall(runsCompleted);
            }
        }
    }

    private float distanceFromHit() {
        float dx = ball.position.x - hitX;
        float dy = ball.position.y - hitY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Run starts a run when none is under way; back turns the batsmen round. */
    private void updateRunning() {
        if (Controls.runHeld && !running) {
            running = true;
            runTicks = 0;
        } else if (Controls.backHeld && running) {
            running = false;
        }
        Controls.clearRequests();
        if (running && ++runTicks >= RUN_TICKS) {
            running = false;
            runsCompleted++;
        }
    }

    private void boundary(int runs) {
        BallSprite.hidden = true;
        SoundManager.playSound(Constants.SOUND_BOUNDARY);
        scoreBall(runs);
        outAnimation = new OutAnimationEntity(runs == 6 ? 5 : 4, true);
        phase = OUT;
    }

    private void wicket(int dismissalType) {
        MatchStats.ballLog.add("W");
        outAnimation = new OutAnimationEntity(dismissalType, true);
        phase = OUT;
    }

    private void endBall(int runs) {
        scoreBall(runs);
        resetRequested = true;
    }

    /**
     * Runs go to the total, the batsman and the bowler; a no-ball adds one extra and is not
     * counted as a ball of the over. Odd runs change the strike.
     */
    private void scoreBall(int runs) {
        MatchStats.runs += runs;
        BatsmanSprite.addScore(runs);
        BatsmanSprite.addBall();
        if (CricketBall.isNoBall) {
            MatchStats.runs++;
            MatchStats.extras++;
            BowlerEntity.selectedPlayer.average++;
        }
        MatchStats.countBall();
        MatchStats.ballLog.add("" + runs);
        batsman.switchBatsman(runs);
        BattingHud.setIdleState();
        CricketScreen.instance.paused = false;
    }

    public void render(Graphics g) {
        drawFrame(g, AnimationId.wicketKeeperFrames[0], stumpsX, keeperY);
        drawFrame(g, AnimationId.stumpFrames[0], stumpsX, stumpsY);
        if (sign.enabled) {
            sign.render(g);
        } else {
            drawFrame(g, AnimationId.umpireFrames[0], Screen2.WIDTH * 0.35f, bowlerCreaseY);
        }
        if (phase == HIT || phase == THROW) {
            float y = Screen2.HEIGHT * 0.33f + (bowlerCreaseY - Screen2.HEIGHT * 0.33f) * runTicks / RUN_TICKS;
            drawFrame(g, AnimationId.runnerFrames[runTicks / 4 % AnimationId.runnerFrames.length], Screen2.WIDTH * 0.4f, running ? y : Screen2.HEIGHT * 0.33f);
        }
        batsman.render(g);
        if (bowler.enabled) {
            bowler.render(g);
        }
        if (outAnimation != null) {
            outAnimation.render(g);
        }
    }

    private static void drawFrame(Graphics g, Frame frame, float x, float y) {
        Bitmap.drawImage(g, frame, (int) (x - frame.width / 2), (int) (y - frame.height / 2));
    }
}
