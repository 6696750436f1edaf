/*
 * Checks three things: a delivered FCM message posts a notification that opens the app through the
 * splash, the splash's analytics event, and the planned favourites sync started from
 * Application.onCreate. Events are read from FirebaseAnalytics' logged list, which is cleared
 * before each test. The sync tests build state with fiveSyncedFavorites, which registers an
 * account, saves five feed articles and runs one sync. lastSyncAgo then backdates the last sync,
 * and restartProcess recreates the Application. Each restart first drains the started-service
 * queue, so startedSyncs counts only the sync services that this onCreate started.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.model.Article;
import com.zenlero.root.zenlero_android.fcm.MyFirebaseMessagingService;
import com.zenlero.root.zenlero_android.main.view.MainActivity;
import com.zenlero.root.zenlero_android.main.view.SplashActivity;
import com.zenlero.root.zenlero_android.net.response.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.account.EmailRegistrar;
import app.article.adapter.BaseFeedAdapter;
import app.article.item.ArticleItem;
import app.article.item.FeedItem;
import app.article.model.FavoritesSyncManager;
import app.favorites.ArticleFavorites;
import app.settings2.NotifyMode;
import notification.ChannelSettings;

/** Push notifications, analytics events, the planned favourites sync at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushAnalyticsTest {

    /**
     * lastSyncAgo(DAY_MS + 60_000) puts the last sync one minute past the one-day mark.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    @Before
    public void clearEvents() {
        // Logged events would otherwise carry over between tests and break the contains and
        // not-contains checks.
        FirebaseAnalytics.clearLoggedEvents();
    }

    /** A delivered FCM message posts a notification on its channel; its tap opens the app through the splash. */
    @Test
    public void pushMessagePostsNotificationThatOpensAppThroughSplash() throws Exception {
        AppLaunch.backend();
        Application app = RuntimeEnvironment.getApplication();
        // the bundle FCM hands to the service for a notification message
        Bundle fcm = new Bundle();
        fcm.putString("from", "123456789012");
        fcm.putString("google.message_id", "0:1590000000000000%abc");
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", "Новое в ленте");
        fcm.putString("gcm.n.body", "Городской парк откроется после реконструкции");
        // create() runs the service's onCreate before onMessageReceived is called directly with
        // the bundle.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(fcm));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(ChannelSettings.BASE.getId(), n.getChannelId());
        // The channel must also be registered with the manager, not only named on the
        // notification.
        assertNotNull(manager.getNotificationChannel(ChannelSettings.BASE.getId()));
        assertEquals("Новое в ленте", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Городской парк откроется после реконструкции",
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content PendingIntent records an activity start on the shadow application,
        // which getNextStartedActivity then returns.
        n.contentIntent.send(); // the tap
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        Activity splash = AppLaunch.start(opened);
        // The splash must pass on to MainActivity within 20_000.
        assertTrue(AppLaunch.awaitStarted(splash, 20_000) instanceof MainActivity);
    }

    /** The splash logs "opened from the periodic notification" only when its start code says so. */
    @Test
    public void splashLogsPeriodicNotificationOpenWhenItsExtraIsSet() {
        AppLaunch.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The USUAL code is the negative case: starting with it must log no periodic-open event.
        AppLaunch.start(new Intent(app, SplashActivity.class).putExtra("KEY_STARTUP_CODE", NotifyMode.USUAL.getCode()));
        assertFalse(eventNames().contains("NotificationPeriodicOpened"));

        AppLaunch.start(new Intent(app, SplashActivity.class)
                .putExtra("KEY_STARTUP_CODE", NotifyMode.FROM_PERIODIC_NOTIFICATION.getCode()));
        assertTrue(eventNames().toString(), eventNames().contains("NotificationPeriodicOpened"));
    }

    /** At the app's start, the planned sync starts the sync service when it is due, and logs it. */
    @Test
    public void plannedSyncStartsAtAppStartWhenDue() {
        fiveSyncedFavorites();
        lastSyncAgo(DAY_MS + 60_000);

        // Draining before onCreate means the count covers only starts made by this restart.
        restartProcess();
        assertEquals(1, startedSyncs());
        assertTrue(eventNames().toString(), eventNames().contains("PlannedSyncStarted"));

        // stamped when it starts: the next start waits a day
        restartProcess();
        // The start stamped the sync time, so one restart later less than a day has passed and no
        // sync starts.
        assertEquals(0, startedSyncs());
    }

    /** The planned sync waits for a day since the last sync, for sync being enabled and for five counted favourites. */
    @Test
    public void plannedSyncWaitsForItsConditions() {
        List<Article> favorites = fiveSyncedFavorites();

        // The sync run inside fiveSyncedFavorites has just stamped the time, so the sync is not
        // due yet.
        restartProcess(); // synced just now
        assertEquals(0, startedSyncs());

        lastSyncAgo(DAY_MS + 60_000);
        // The time is due here, so only the disabled setting can keep the sync from starting.
        new FavoritesSyncManager().setSyncEnabled(false);
        restartProcess();
        assertEquals(0, startedSyncs());

        new FavoritesSyncManager().setSyncEnabled(true);
        // With sync enabled and the time still due, since the disabled restart started nothing,
        // four favourites are the only unmet condition.
        new ArticleFavorites().removeFavoriteArticle(favorites.get(0)).toBlocking().single();
        restartProcess();
        assertEquals(0, startedSyncs());
        // None of the three restarts in this test logged a planned sync.
        assertFalse(eventNames().contains("PlannedSyncStarted"));
    }

    /** Five favourites from the feed, synced with a newly registered account by the sync the registration starts. */
    private static List<Article> fiveSyncedFavorites() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        // feedArticles waits for at least five articles, and subList keeps exactly five.
        List<Article> feed = feedArticles(main, 5).subList(0, 5);
        UserResponse r = new EmailRegistrar()
                .registerWithEmail2("push" + System.nanoTime() + "@mail.example", "secret123").toBlocking().value();
        // Code 0 counts as success; otherwise the server's message is shown.
        assertEquals(r.getMessage(), 0, r.getCode());
        ArticleFavorites favorites = new ArticleFavorites();
        for (Article a : feed) {
            favorites.saveFavoriteArticle(a).toBlocking().single();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent sync = null;
        // Drains every started service, keeps the last sync intent and leaves the queue empty.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (isSync(i)) {
                sync = i;
            }
        }
        assertNotNull("registration started no sync", sync);
        // handleIntent runs the sync on this thread, so the favourites are synced before the
        // method returns.
        Robolectric.buildIntentService(FavoriteSyncService.class, sync).create().handleIntent().destroy();
        main.finish();
        return feed;
    }

    private static void lastSyncAgo(long ms) {
        // commit writes synchronously, so the next onCreate reads the backdated time.
        RuntimeEnvironment.getApplication().getSharedPreferences("favoritesPreferences", Context.MODE_PRIVATE).edit()
                .putLong("KEY_LAST_SYNC_TIME", System.currentTimeMillis() - ms).commit();
    }

    /** A new process over the stored favourites and preferences: the Application is created again. */
    private static void restartProcess() {
        drainStartedServices();
        Application app = RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();
    }

    private static void drainStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // drop
        }
    }

    private static int startedSyncs() {
        Application app = RuntimeEnvironment.getApplication();
        int n = 0;
        // Consumes the queue, so a second call returns 0 until more services start.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (isSync(i)) {
                n++;
            }
        }
        return n;
    }

    private static boolean isSync(Intent i) {
        // Intents without a component are never counted.
        return i.getComponent() != null && FavoriteSyncService.class.getName().equals(i.getComponent().getClassName());
    }

    private static List<String> eventNames() {
        return FirebaseAnalytics.getLoggedEvents().stream().map(e -> e.name).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<Article> feedArticles(FragmentActivity main, int n) {
        List<Article> out = new ArrayList<>();
        AppLaunch.pumpUntil(() -> {
            // Cleared on each poll so the list holds one snapshot, not a growing sum.
            out.clear();
            Fragment feed = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            RecyclerView list = feed == null || feed.getView() == null ? null : recycler(feed.getView());
            if (list == null || !(list.getAdapter() instanceof BaseFeedAdapter)) return false;
            try {
                // The adapter's private items list is read by reflection and copied before the
                // loop, so iteration works on a snapshot.
                Field f = BaseFeedAdapter.class.getDeclaredField("items");
                f.setAccessible(true);
                for (FeedItem item : new ArrayList<>((List<FeedItem>) f.get(list.getAdapter()))) {
                    // Only ArticleItem entries add articles; other feed items are skipped.
                    if (item instanceof ArticleItem) out.add(((ArticleItem) item).getArticle().getArticle());
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return out.size() >= n;
        }, 20_000);
        // The pumpUntil result is ignored, and this check reports how many articles were found.
        assertTrue("feed shows " + out.size() + " articles", out.size() >= n);
        return new ArrayList<>(out);
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null if
     * there is none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
