/*
 * When run, resets a timer state to zero elapsed time and marks it as not running.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final TimerState state;

    @Override
    public final void run() {
        this.state.elapsedMillis = 0;
        this.state.running = false;
    }

    public ResetRunnable(TimerState timerState) {
        this.state = timerState;
    }
}
