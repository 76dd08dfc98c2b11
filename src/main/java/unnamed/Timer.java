package unnamed;

/**
 * Counts a number of seconds of real time from its start. A paused timer stops counting.
 */
public final class Timer {
    private final long duration;
    private long startTime;
    private long pausedAt;
    private boolean paused;
    public boolean finished;

    public Timer(float seconds) {
        duration = (long) (seconds * 1000);
        start();
    }

    public void start() {
        startTime = System.currentTimeMillis();
        paused = false;
        finished = false;
    }

    public void reset() {
        start();
    }

    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = System.currentTimeMillis();
        }
    }

    private long elapsed() {
        return (paused ? pausedAt : System.currentTimeMillis()) - startTime;
    }

    public boolean hasElapsed() {
        return elapsed() >= duration;
    }

    /** True once, on the first call after the time has run out. */
    public boolean update() {
        if (!finished && hasElapsed()) {
            finished = true;
            return true;
        }
        return false;
    }
}
