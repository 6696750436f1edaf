/*
 * Launches the app under Robolectric against BackendServer and prints its tab titles and feed
 * rows, run either as a JUnit test or from main. With start.offline set, app.baseUrl points at a
 * port that was just freed. The app's dialog is awaited and printed, and only then is
 * BackendServer started on that port and the dialog's positive button clicked.
 */
package com.zenlero.root.zenlero_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import backend.BackendServer;

/**
 * The start command (see README): starts the backend stand-in, launches the app under Robolectric as the
 * Android launcher would, and prints what the main screen shows. With -Dstart.offline=true the backend is
 * started only after the app has shown its no-connection dialog, whose retry is then pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore honours @RunWith, so Robolectric still runs the test; the exit code is 0 only
        // if every test passed.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        boolean offline = Boolean.getBoolean("start.offline");
        int port = 0;
        if (offline) {
            // Binding port 0 and closing the socket at once yields a port with no listener, so the
            // app's requests fail until the server is started on it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            System.setProperty("app.baseUrl", "http://127.0.0.1:" + port + "/");
        } else {
            AppLaunch.backend();
        }
        Activity main = AppLaunch.launchMain();
        if (offline) {
            Dialog dialog = awaitDialog();
            System.out.println("Dialog: " + AppLaunch.texts(dialog.getWindow().getDecorView()));
            BackendServer.start(port);
            System.out.println("Backend started; pressing \""
                    + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\"");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        printScreen(main);
    }

    static Dialog awaitDialog() {
        // The result of the 20 000 ms wait is not checked, so after a timeout this may return null
        // or a dialog that is not showing.
        AppLaunch.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth first in child order and checks only the view's own visibility; an invisible
     * RecyclerView is still searched as a ViewGroup.
     */
    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void printScreen(Activity main) {
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getItem(i).getTitle(main));
        }
        System.out.println("Tabs: " + titles);
        View feed = main.findViewById(R.id.main_container);
        // The wait's result is ignored; after 20 000 ms printing goes on with whatever is shown.
        AppLaunch.pumpUntil(() -> AppLaunch.texts(feed).size() > 3, 20_000);
        RecyclerView list = findList(feed);
        System.out.println("Feed:");
        if (list == null) {
            AppLaunch.texts(feed).forEach(t -> System.out.println("  " + t));
            return;
        }
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Rows are bound only near the visible area, so each position is scrolled to and
            // pumped for 50 ms first; a row that still has no holder is skipped.
            list.scrollToPosition(i);
            AppLaunch.pump(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                System.out.println("  " + String.join(" · ", AppLaunch.texts(holder.itemView)));
            }
        }
    }
}
