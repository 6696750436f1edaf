/*
 * Checks app start-up against BackendServer: the launcher reaches MainActivity with four tabs and
 * a seeded article, and a start with no server keeps reshowing the no-connection dialog until a
 * server runs on the app's port. A third test checks that back must be pressed twice to finish the
 * activity.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.zenlero.root.zenlero_android.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import backend.BackendServer;

/** The start: launcher → splash → main screen with its tabs and the backend's feed; the no-connection dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensFeedWithBackendArticles() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        assertTrue(main instanceof MainActivity);
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        assertEquals(4, tabs.getItemsCount());
        assertEquals("Лента", tabs.getItem(0).getTitle(main));
        assertEquals("Настройки", tabs.getItem(3).getTitle(main));
        // The title must come from the server's seed data, and the wait's boolean is asserted, so
        // a 20 000 ms timeout fails the test.
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(main.findViewById(R.id.main_container))
                .contains("Городской парк откроется после реконструкции"), 20_000));
    }

    @Test
    public void noConnectionDialogRetriesUntilBackendAnswers() throws Exception {
        int port;
        // Port 0 gives a free port, which is closed again at once, so the app's requests to it are
        // refused until BackendServer.start binds it below.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + port + "/");
        Activity main = AppLaunch.launchMain();
        Dialog dialog = StartApp.awaitDialog();
        List<String> shown = AppLaunch.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Нет соединения"));

        // retry while the backend is still down: the dialog comes back
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog again = StartApp.awaitDialog();
        assertTrue(again.isShowing());

        // The finally block stops the server even when the assertion fails, which frees the port
        // for later tests.
        BackendServer backend = BackendServer.start(port);
        try {
            ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(main.findViewById(R.id.main_container))
                    .contains("Городской парк откроется после реконструкции"), 20_000));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void backTwiceLeaves() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        // Pumped first so start-up work has run; the first press must only show the toast, and the
        // second must finish the activity.
        AppLaunch.pump(500);
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Нажмите еще раз"));
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
