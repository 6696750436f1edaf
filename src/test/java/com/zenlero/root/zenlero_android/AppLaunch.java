package com.zenlero.root.zenlero_android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.zenlero.root.zenlero_android.app.App;

/** Starts the app under Robolectric the way the Android launcher does, against the backend stand-in. */
public final class AppLaunch {
    private static BackendServer backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppLaunch() {
    }

    /** Starts the backend stand-in on 127.0.0.1 once and points the app's base URL at it. */
    public static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // set each time: a test may have pointed the app elsewhere (unreachableBackend, a closed port)
        System.setProperty("app.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Points the app at a port where nothing answers. */
    public static void unreachableBackend() {
        System.setProperty("app.baseUrl", "http://127.0.0.1:9/");
    }

    /** The manifest's MAIN/LAUNCHER activity, started as the launcher does. */
    public static Activity launch() {
        // a new process: the activities of the one before are gone, and the app's process-wide flags start unset
        finishAll();
        App.Companion.setVisible(false);
        App.Companion.setForeground(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    /** Runs the splash until it hands over, and returns the activity it started. */
    public static Activity launchMain() {
        Activity splash = launch();
        return awaitStarted(splash, 20_000);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the activities started so far, as the end of their process would: activities left from an
     * earlier test (the sandbox is shared) otherwise still react to the app's events.
     */
    public static void finishAll() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already ended, or its app is gone
            }
        }
        started.clear();
    }

    /** Waits for the next activity that the app starts and starts it, as the system would. */
    public static Activity awaitStarted(Activity from, long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        pumpUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) {
            throw new AssertionError("no activity was started from " + from);
        }
        return start(next[0]);
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static boolean pumpUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static void pump(long ms) {
        pumpUntil(() -> false, ms);
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
