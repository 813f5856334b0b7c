package app.proxy;

/**
 * Limits attempts on one side of a StreamStatePair. throttle takes attempts from the capacity;
 * once none are left the limiter halts, and after the delay has counted down it may retry.
 */
public class AuthLimiter {
    private int capacity = 0;
    private int attempts = 0;
    private long delay = 0;
    private long haltedAt = 0;
    private boolean halted = false;
    private boolean gated = false;
    private boolean flagged = false;
    private boolean enabled = true;
    private int turns = 0;

    public boolean isHalted() {
        return halted;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isGated() {
        return gated;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * True while not halted, or once the countdown has expired. With resetTiming, an expired
     * halt is lifted and the attempts are refilled.
     */
    public boolean shouldRetry(boolean resetTiming) {
        if (!halted) {
            return true;
        }
        if (!countdownExpired()) {
            return false;
        }
        if (resetTiming) {
            restoreAttempts(capacity);
        }
        return true;
    }

    public boolean countdownExpired() {
        return halted && System.currentTimeMillis() - haltedAt >= delay;
    }

    /**
     * Sets the capacity, refills the attempts and lifts a halt.
     */
    public void restoreAttempts(int capacity) {
        this.capacity = capacity;
        this.attempts = capacity;
        this.halted = false;
    }

    /**
     * Like restoreAttempts, and also starts the turn count again.
     */
    public void resetAttempts(int capacity) {
        restoreAttempts(capacity);
        turns = 0;
    }

    public void start(boolean gated, boolean flagged) {
        this.gated = gated;
        this.flagged = flagged;
        restoreAttempts(capacity);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Takes the attempts. A disabled limiter always allows them. Asking for more than are left,
     * or taking the last one, halts the limiter and starts the countdown.
     */
    public boolean throttle(int attempts) {
        if (!enabled) {
            return true;
        }
        if (halted) {
            return false;
        }
        boolean allowed = attempts <= this.attempts;
        if (allowed) {
            this.attempts -= attempts;
        }
        if (!allowed || this.attempts == 0) {
            halted = true;
            haltedAt = System.currentTimeMillis();
        }
        return allowed;
    }

    /**
     * Counts a turn and tells whether it is an odd one, so sides can take turns.
     */
    public boolean nextIsOdd() {
        return (++turns & 1) == 1;
    }
}
