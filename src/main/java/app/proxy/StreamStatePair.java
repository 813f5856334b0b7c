package app.proxy;

/**
 * Pairs two AuthLimiter instances. Each per-side method uses primary to pick one.
 */
public class StreamStatePair {
    private AuthLimiter primaryState;
    private AuthLimiter secondaryState;

    public StreamStatePair() {
        this.primaryState = new AuthLimiter();
        this.secondaryState = new AuthLimiter();
    }

    /**
     * Bit 0 means primary is halted and bit 1 means secondary is halted. For example, both halted
     * gives 3.
     */
    public int getStateMask() {
        int mask = 0;
        if (this.primaryState.isHalted()) {
            mask = 1;
        }
        if (this.secondaryState.isHalted()) {
            return mask | 2;
        }
        return mask;
    }

    public long getCounter(boolean primary) {
        AuthLimiter currentState = primary ? this.primaryState : this.secondaryState;
        return currentState.getDelay();
    }

    public boolean hasPending(boolean primary) {
        AuthLimiter currentState = primary ? this.primaryState : this.secondaryState;
        return currentState.isHalted();
    }

    public boolean isClosed(boolean primary) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        return state.isGated();
    }

    public boolean isFull(boolean primary) {
        AuthLimiter currentState = primary ? this.primaryState : this.secondaryState;
        return currentState.isFlagged();
    }

    public boolean update(boolean primary, boolean resetTiming) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        return state.shouldRetry(resetTiming);
    }

    public boolean isAnyActive() {
        return this.primaryState.countdownExpired() || this.secondaryState.countdownExpired();
    }

    /**
     * Affects one side through restoreAttempts, while setCapacity calls resetAttempts on both
     * sides.
     */
    public void setCapacityFor(int capacity, boolean primary) {
        AuthLimiter currentState = primary ? this.primaryState : this.secondaryState;
        currentState.restoreAttempts(capacity);
    }

    public void setCapacity(int capacity) {
        this.primaryState.resetAttempts(capacity);
        this.secondaryState.resetAttempts(capacity);
    }

    /**
     * This and the other setters return this so calls can be chained.
     */
    public StreamStatePair setOptions(boolean primary, boolean gated, boolean flagged) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        state.start(gated, flagged);
        return this;
    }

    public StreamStatePair setTimeout(boolean primary, long delay) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        state.setDelay(delay);
        return this;
    }

    public StreamStatePair setEnabledFlag(boolean primary, boolean enabled) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        state.setEnabled(enabled);
        return this;
    }

    public boolean tryTake(boolean primary, int attempts) {
        AuthLimiter state = primary ? this.primaryState : this.secondaryState;
        return state.throttle(attempts);
    }

    public boolean isPrimaryActive() {
        return this.primaryState.nextIsOdd();
    }
}
