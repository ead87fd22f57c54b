/*
 * Helpers that start activities with Robolectric and pump the main looper until asynchronous work
 * lands. start and next build on controller, and idle and waitFor share one polling loop, so every
 * screen a test gets has already had time for its first load.
 */
package com.selrarex.todomanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: drives screens as a person would, and waits for the app's background work. */
public final class Ui {
    private Ui() {
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    public static <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        // setup moves the activity from create through resume, and the idle after it lets its
        // first posted loads run.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** The screen the app asked to start last, started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the latest request is taken, and it must be for the expected class. It is started
        // with that same intent so its extras reach the new screen.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + ", started " + intent);
        }
        return start(expected, intent);
    }

    /** Lets the main looper and the app's rx threads finish what they have. */
    public static void idle() {
        // The condition is never true, so this always runs the full 150 ms, idling the looper
        // about every 10 ms.
        waitFor(() -> false, 150);
    }

    public static void waitFor(BooleanSupplier condition) {
        // Waits up to five seconds, then fails.
        if (!waitFor(condition, 5000)) {
            throw new AssertionError("timed out");
        }
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Each round runs queued main-thread work before checking, then sleeps 10 ms so other
        // threads can post.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the deadline catches a result posted during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
