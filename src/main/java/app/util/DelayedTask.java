package app.util;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedTask {

    public Runnable task;
    public Timer timer;
    public Long delay;

    public DelayedTask(Runnable action, Long delay) {
        super();
        this.task = action;
        this.delay = delay;
    }

    /**
     * Each call cancels the pending run and starts the delay over, so the task runs once, delay
     * milliseconds after the latest call.
     */
    public synchronized void restart() {
        if(timer != null) {
            timer.cancel();
        }
        final Timer current = timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override public void run() {
                // Runs on the timer's background thread; the field is cleared before the task so a
                // restart from inside it schedules anew, unless a later restart has replaced it.
                synchronized (DelayedTask.this) {
                    if (timer == current) timer = null;
                }
                task.run();
            }
        }, delay);
    }

}
