/*
 * Robolectric tests for the main screen's Feed tab. Each test launches the app against a
 * BackendServer whose address is set in the app.baseUrl system property, waits with feedList for
 * the first page, then checks one job: paging, the offline cache, category choice, history, viewed
 * marks, the rate-me card, the promo and banner rows, the paywall and opening an article. Rows are
 * read by reflection on BaseFeedAdapter's items field and by the view types the adapter reports.
 * newProcess runs before and after each test, finishing activities and resetting three static
 * fields by reflection so their values do not carry between tests. Activities the app starts are
 * taken from the shadow application's queue, which launchMain empties first.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenlero.root.zenlero_android.app.App;
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailActivity;
import com.zenlero.root.zenlero_android.category.model.Category;
import com.zenlero.root.zenlero_android.purchase.view.PaidCategoriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.article.item.ArticleItem;
import app.article.item.FeedItem;
import app.article.list.HistoryArticlesFragment;
import app.rx.RateMeHelper;
import backend.BackendServer;
import category.CategoryDataManager;

/** The Feed tab: one test per job, each from the launcher, then the rules those jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Title of the article at the top of the feed; the opening-article test ties it to article id
     * 1 through the rating and the history.
     */
    private static final String FIRST = "Городской парк откроется после реконструкции";
    /**
     * Toast text matched when the feed falls back to stored data.
     */
    private static final String OFFLINE_TOAST = "Нет соединения. Отображенные данные могут быть устаревшими";

    // ---- paged feed -----------------------------------------------------------------------------

    @Test
    public void feedPagesOnScrollWithBigCardAndTwoColumnsAndPullToRefreshReloads() {
        backend();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // the first page: 20 articles, a big card then rows of two half-width cards
        assertEquals(20, titles(list).size());
        // View types: 0 for the big card at the top, then 1 and 2 for the half-width cards that
        // follow.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // Two spans: the big card spans both, each half card one.
        assertEquals(2, grid.getSpanCount());
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertTrue(titles(list).contains(FIRST));

        // scrolled to its end: the next page (the rest of the backend's free articles) is appended
        list.scrollToPosition(adapter.getItemCount() - 1);
        // 20 + 9 = 29 rows once the second page is appended, with the first page still leading.
        assertTrue(AppLaunch.pumpUntil(() -> titles(list).size() == 29, 10_000));
        assertEquals(FIRST, titles(list).get(0));

        // pull to refresh: the first page again
        pullToRefresh(main);
        // Refresh replaces the list with the first page, 20 rows, rather than appending to the 29.
        assertTrue(AppLaunch.pumpUntil(() -> titles(list).size() == 20, 10_000));
    }

    @Test
    public void backendDownShowsCachedFirstPageWithNoConnectionToast() throws Exception {
        // A private server on a port found free, so it can be stopped without affecting the shared
        // backend.
        BackendServer own = BackendServer.start(freePort());
        System.setProperty("app.baseUrl", own.baseUrl());
        // The first launch, while the server is up, stores the first page; stopping the server
        // leaves the second launch to that cache.
        try {
            Activity main = launchMain();
            feedList(main);
        } finally {
            own.stop();
        }
        // Clears earlier toasts so only one from the second launch can match.
        ShadowToast.reset();
        Activity again = launchMain();
        RecyclerView list = feedList(again);
        assertTrue(titles(list).contains(FIRST));
        assertEquals(20, titles(list).size());
        // The stored page is shown and the offline toast follows within five seconds.
        assertTrue(AppLaunch.pumpUntil(() -> OFFLINE_TOAST.equals(ShadowToast.getTextOfLatestToast()), 5_000));
    }

    @Test
    public void nothingToShowGivesRetryPlaceholderWhoseRetryLoadsFeed() throws Exception {
        // Nothing listens on this port yet, so every request from the first launch fails.
        int port = freePort();
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + port + "/");
        // the categories of an earlier start are stored, but no page of the feed was ever loaded
        new CategoryDataManager().saveCategories(Arrays.asList(new Category(1, "Новости", "", null, 0)))
                .toBlocking().value();
        Activity main = launchMain();
        // With categories stored and no page ever cached, the feed shows the retry placeholder; up
        // to twenty seconds are allowed for the failing requests.
        assertTrue(AppLaunch.pumpUntil(() -> main.findViewById(R.id.fr_retry_no_connection_btn) != null, 20_000));

        // Starting on the same port lets the retry reach the server without changing app.baseUrl.
        BackendServer own = BackendServer.start(port);
        try {
            main.findViewById(R.id.fr_retry_no_connection_btn).performClick();
            RecyclerView list = feedList(main);
            assertTrue(titles(list).contains(FIRST));
            // After a successful load, the placeholder's button leaves the view hierarchy.
            assertTrue(AppLaunch.pumpUntil(() -> main.findViewById(R.id.fr_retry_no_connection_btn) == null, 5_000));
        } finally {
            own.stop();
        }
    }

    // ---- categories and video -------------------------------------------------------------------

    @Test
    public void categoryChooserHidesPaidCategoriesAndReloadsFeedWithCategoryOrVideo() {
        backend();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        TextView chooser = main.findViewById(R.id.article_feed_category_chooser);
        // The chooser starts on the all-categories entry.
        assertEquals("Все категории", chooser.getText().toString());

        AlertDialog dialog = openCategories(chooser);
        List<String> names = items(dialog);
        // The dialog must list exactly these six entries, in this order.
        assertEquals(Arrays.asList("Все категории", "Видео", "Новости", "Технологии", "Спорт", "Наука"), names);

        choose(dialog, "Технологии");
        assertTrue(AppLaunch.pumpUntil(() -> "Технологии".equals(chooser.getText().toString()), 10_000));
        // just the backend's articles of "Технологии"
        assertEquals(Arrays.asList(2, 8, 9, 16, 21, 26, 30, 36), sorted(ids(list)));

        // Video is checked in feed order, ids 3, 9, 15, 22, unlike the category above, whose ids
        // are sorted so only membership counts.
        choose(openCategories(chooser), "Видео");
        assertTrue(AppLaunch.pumpUntil(() -> "Видео".equals(chooser.getText().toString()), 10_000));
        assertEquals(Arrays.asList(3, 9, 15, 22), ids(list));
    }

    // ---- history --------------------------------------------------------------------------------

    @Test
    public void historyListsOpenedArticlesNewestFirstAndEmptyStateLeadsBackToFeed() {
        backend();
        Activity main = launchMain();
        RecyclerView feed = feedList(main);

        // The history starts empty, and its empty-state button returns to the feed.
        openHistory(main);
        assertTrue(AppLaunch.pumpUntil(() -> shown(main, R.id.history_empty_container), 10_000));
        main.findViewById(R.id.history_empty_btn).performClick();
        RecyclerView feedAgain = feedList(main);

        // Row 0 is opened first and row 1 second, so the history must list row 1's title first.
        String older = titles(feedAgain).get(0);
        String newer = titles(feedAgain).get(1);
        clickRow(feedAgain, 0);
        AppLaunch.pump(300);
        clickRow(feedAgain, 1);
        AppLaunch.pump(300);

        openHistory(main);
        assertTrue(AppLaunch.pumpUntil(() -> {
            RecyclerView h = historyList(main);
            return h != null && h.getAdapter() != null && titles(h).size() == 2;
        }, 10_000));
        // Newest opened comes first, and the history sets the action bar title.
        assertEquals(Arrays.asList(newer, older), titles(historyList(main)));
        assertFalse(shown(main, R.id.history_empty_container));
        assertEquals("История", ((AppCompatActivity) main).getSupportActionBar().getTitle());

        // Back: the feed is there again, with its menu and its category chooser
        main.onBackPressed();
        // Back removes the history fragment; the feed's list is found again with its first row
        // unchanged.
        assertTrue(AppLaunch.pumpUntil(() -> historyList(main) == null, 5_000));
        RecyclerView back = feedList(main);
        assertEquals(older, titles(back).get(0));
        // The category dialog still has entries after coming back; it is dismissed before the
        // search check.
        assertFalse(openCategories(main.findViewById(R.id.article_feed_category_chooser)).getListView().getAdapter().isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        Toolbar toolbar = main.findViewById(R.id.article_feed_toolbar);
        // Search opens from the feed toolbar's menu, showing the menu came back with the feed.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        assertTrue(((MaterialSearchView) main.findViewById(R.id.article_feed_search_view)).isSearchOpen());
        openHistory(main);
        assertTrue(AppLaunch.pumpUntil(() -> historyList(main) != null, 5_000));
    }

    // ---- viewed marks ---------------------------------------------------------------------------

    @Test
    public void openedArticlesAreFadedInFeedWhileViewedSettingIsOn() {
        backend();
        // The viewed-marks setting lives in default shared preferences and is written before
        // launch.
        defaultPrefs().edit().putBoolean("is_viewed_articles_visible", true).commit();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        clickRow(list, 1);
        // Opening row 1 fades it to half alpha.
        assertTrue(AppLaunch.pumpUntil(() -> row(list, 1).getAlpha() == 0.5f, 5_000));

        RecyclerView again = feedList(launchMain());
        // A new launch keeps the mark: row 1 faded, row 2 at full alpha.
        assertTrue(AppLaunch.pumpUntil(() -> row(again, 1).getAlpha() == 0.5f, 5_000));
        assertEquals(1.0f, row(again, 2).getAlpha(), 0.0f);

        // the setting off: no row is faded
        defaultPrefs().edit().putBoolean("is_viewed_articles_visible", false).commit();
        RecyclerView off = feedList(launchMain());
        // A fixed pump stands in for a wait, because the expected result is that nothing changes.
        AppLaunch.pump(500);
        assertEquals(1.0f, row(off, 1).getAlpha(), 0.0f);
    }

    // ---- rate-me --------------------------------------------------------------------------------

    @Test
    public void rateMeCardOnThirdLaunchFiveStarsOpenStore() {
        backend();
        // Two counted starts plus this launch make the third, with the reminder already past.
        thirdLaunchAfterReminder();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        // View type 3 is the rate-me card, found on this launch at position 16.
        int card = position(list, 3);
        assertEquals(16, card);

        // Five stars opens the store page for this app's id and marks rate-me completed.
        rateMe(list, card).setRating(5f);
        Intent store = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
        assertTrue(RateMeHelper.INSTANCE.isRateMeCompleted(main));
    }

    @Test
    public void rateMeFiveStarsWithoutStoreAppKeepsFeed() {
        backend();
        thirdLaunchAfterReminder();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        int card = position(list, 3);
        // checkActivities(true) makes an activity start with no matching handler fail as on a
        // device, so the store intent cannot be resolved.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        rateMe(list, card).setRating(5f);
        AppLaunch.pump(1000);
        // Failing to open the store does not finish the main screen, and rate-me still counts as
        // completed.
        assertFalse(main.isFinishing());
        assertTrue(RateMeHelper.INSTANCE.isRateMeCompleted(main));
    }

    @Test
    public void rateMeFewerStarsHideCardWithoutStore() {
        backend();
        thirdLaunchAfterReminder();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        int card = position(list, 3);

        rateMe(list, card).setRating(3f);
        AppLaunch.pump(1000);
        // Three stars starts no activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // scrolled away from it, the card is gone
        list.scrollToPosition(0);
        // Once the list is scrolled away, the rate-me card is gone from the adapter, and rate-me
        // counts as completed.
        assertTrue(AppLaunch.pumpUntil(() -> position(list, 3) < 0, 5_000));
        assertTrue(RateMeHelper.INSTANCE.isRateMeCompleted(main));
    }

    @Test
    public void rateMeRemindLaterAsksAgainInSixDays() {
        backend();
        thirdLaunchAfterReminder();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        int card = position(list, 3);
        // Time taken before the click, the lower bound for the next reminder.
        long before = System.currentTimeMillis();

        row(list, card).findViewById(R.id.item_rate_me_remind_later_btn).performClick();
        assertTrue(AppLaunch.pumpUntil(() -> position(list, 3) < 0, 5_000));
        assertFalse(RateMeHelper.INSTANCE.isRateMeCompleted(main));
        long next = RateMeHelper.INSTANCE.getNextReminderTime(main);
        // 6L * 24 * 3600 * 1000 = 518400000 ms, six days past the click at the least; the card is
        // gone, but rate-me is not completed.
        assertTrue(next >= before + 6L * 24 * 3600 * 1000);
    }

    @Test
    public void firstLaunchSetsRateMeReminderAndShowsNoCard() {
        backend();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        // No rate-me card on the first launch; the launch count is 1 and a future reminder is
        // already set.
        assertEquals(-1, position(list, 3));
        assertFalse(RateMeHelper.INSTANCE.isRateMeCompleted(main));
        assertEquals(1, RateMeHelper.INSTANCE.getLaunchCount(main));
        assertTrue(RateMeHelper.INSTANCE.getNextReminderTime(main) > System.currentTimeMillis());
    }

    // ---- promo carousel and YoMoney banner ------------------------------------------------------

    @Test
    @Config(qualifiers = "ru-rRU")
    public void promoCarouselAndYoMoneyBannerOnFifthLaunchOpenSubscription() {
        backend();
        // Four earlier starts make this launch the fifth.
        countEarlierLaunches(4);
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        // With the ru-rRU qualifier on the fifth launch, position 0 has view type 12 and position
        // 6 view type 6, the promo row clicked below.
        assertEquals(12, list.getAdapter().getItemViewType(0));
        assertEquals(6, list.getAdapter().getItemViewType(6));

        clickPromo(list, 6);
        assertSubscriptionScreen(awaitStarted());

        list.scrollToPosition(0);
        AppLaunch.pump(300);
        row(list, 0).findViewById(R.id.yomoney_banner_btn).performClick();
        assertSubscriptionScreen(awaitStarted());
        // Clicking the banner opens the subscription screen and leaves the big card, type 0, at
        // position 0.
        assertEquals(0, list.getAdapter().getItemViewType(0));
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void noYoMoneyBannerBeforeFifthLaunch() {
        backend();
        // Three earlier starts make this the fourth launch: no type 12 row, so the type 6 row sits
        // one place earlier, at 5 instead of 6.
        countEarlierLaunches(3);
        RecyclerView list = feedList(launchMain());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(6, list.getAdapter().getItemViewType(5));
    }

    // ---- paywall --------------------------------------------------------------------------------

    @Test
    public void paywallOnSecondLaunchOpensSubscription() {
        backend();
        // One earlier start makes this the second launch.
        countEarlierLaunches(1);
        Activity main = launchMain();
        feedList(main);
        // paywall() returns a dialog only while it shows with the subscription button.
        assertTrue(AppLaunch.pumpUntil(() -> paywall() != null, 10_000));
        paywall().findViewById(R.id.btnSubscriptionBanner).performClick();
        assertSubscriptionScreen(awaitStarted());
    }

    @Test
    public void noPaywallOnFirstLaunch() {
        backend();
        Activity main = launchMain();
        feedList(main);
        // A second of pumping with no such dialog counts as no paywall.
        AppLaunch.pump(1000);
        assertNull(paywall());
    }

    // ---- opening an article ---------------------------------------------------------------------

    @Test
    public void openingArticlePostsOpenedRecordsHistoryAndOpensDetail() throws Exception {
        BackendServer backend = backend();
        Activity main = launchMain();
        RecyclerView list = feedList(main);
        // Article 1's rating before the open; opening must raise it by exactly one.
        int before = rating(backend, 1);

        clickRow(list, 0);
        Intent detail = awaitStarted();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the article under ARTICLE_KEY.
        assertTrue(detail.hasExtra("ARTICLE_KEY"));
        assertTrue(AppLaunch.pumpUntil(() -> rating(backend, 1) == before + 1, 5_000));

        openHistory(main);
        assertTrue(AppLaunch.pumpUntil(() -> {
            RecyclerView h = historyList(main);
            return h != null && h.getAdapter() != null && titles(h).equals(Arrays.asList(FIRST));
        }, 10_000));
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** Process-wide state of the app starts unset in every test (a new process). */
    @Before
    @After
    public void newProcess() throws Exception {
        // finishAll ends activities left by the previous test.
        AppLaunch.finishAll();
        // These statics keep their values across tests in one JVM, so they are put back to false,
        // null and 0; PaywallCheck is looked up by name.
        setStatic(Class.forName("utils.PaywallCheck"), "shown", false);
        setStatic(RateMeHelper.class, "cachedShouldShow", null);
        setStatic(CategoryDataManager.class, "selectedId", 0);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Sets app.baseUrl too, which a test with its own server may have changed.
     */
    private static BackendServer backend() {
        BackendServer b = AppLaunch.backend();
        System.setProperty("app.baseUrl", b.baseUrl());
        return b;
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket so a server can bind
     * that port later.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static Activity launchMain() {
        // Empties the started-activity queue so awaitStarted sees only what comes after this
        // launch.
        drainStarted();
        return AppLaunch.launchMain();
    }

    /** Earlier starts of the app, counted as the app counts each start. */
    private static void countEarlierLaunches(int n) {
        for (int i = 0; i < n; i++) {
            // Each call runs the app's startup routine once.
            App.injector.getStartup().start();
        }
    }

    /** The third start, after the rate-me reminder set on the first one has passed. */
    private static void thirdLaunchAfterReminder() {
        countEarlierLaunches(2);
        // Puts the reminder time one second in the past in RateMePreferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE).edit()
                .putLong("KEY_NEXT_REMINDER_TIME", System.currentTimeMillis() - 1000).commit();
    }

    private static SharedPreferences defaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void drainStarted() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    private static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent taken, since getNextStartedActivity
        // removes it from the queue.
        AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5_000);
        assertNotNull("no activity was started", next[0]);
        return next[0];
    }

    private static void assertSubscriptionScreen(Intent intent) {
        try {
            // Accepts PaidCategoriesActivity or any subclass; the intent's text is the failure
            // message.
            assertTrue(intent.toString(), PaidCategoriesActivity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName())));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The feed's list once its first page is shown. */
    private static RecyclerView feedList(Activity main) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the feed shows no articles", AppLaunch.pumpUntil(() -> {
            // The feed toolbar must be present, and the list must be at full alpha with at least
            // one article, before the list counts as shown.
            if (main.findViewById(R.id.article_feed_toolbar) == null) return false;
            list[0] = main.findViewById(R.id.articles_recycler_view);
            return list[0] != null && list[0].getAdapter() != null && !titles(list[0]).isEmpty() && list[0].getAlpha() == 1f;
        }, 20_000));
        return list[0];
    }

    @SuppressWarnings("unchecked")
    private static List<FeedItem> feedItems(RecyclerView list) {
        try {
            // Looked up by name; the adapter's own list is returned, not a copy, so callers read
            // it at once.
            Field f = Class.forName("app.article.adapter.BaseFeedAdapter").getDeclaredField("items");
            f.setAccessible(true);
            return (List<FeedItem>) f.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (FeedItem item : feedItems(list)) {
            if (item instanceof ArticleItem) out.add(((ArticleItem) item).getArticle().getArticle().getName());
        }
        return out;
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (FeedItem item : feedItems(list)) {
            if (item instanceof ArticleItem) out.add(((ArticleItem) item).getArticle().getArticle().getId());
        }
        return out;
    }

    private static List<Integer> sorted(List<Integer> l) {
        List<Integer> r = new ArrayList<>(l);
        java.util.Collections.sort(r);
        return r;
    }

    /** The first position of the given view type, or -1. */
    private static int position(RecyclerView list, int viewType) {
        // Scans every adapter position, not just the bound rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType) return i;
        }
        return -1;
    }

    /** The row at a position, laid out. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Scrolls only when no holder is bound at that position, then waits up to five seconds for
        // one.
        if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position);
        assertTrue(AppLaunch.pumpUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null, 5_000));
        return holder[0].itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static RatingBar rateMe(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.item_rate_me_stars);
    }

    private static void clickPromo(RecyclerView list, int position) {
        // The promo row holds its own RecyclerView; its first child is clicked once one is bound.
        RecyclerView promos = row(list, position).findViewById(R.id.rvItemPromo);
        assertTrue(AppLaunch.pumpUntil(() -> promos.getChildCount() > 0, 5_000));
        promos.getChildAt(0).performClick();
    }

    private static void pullToRefresh(Activity main) {
        try {
            SwipeRefreshLayout swipe = main.findViewById(R.id.articles_swipe_layout);
            // setRefreshing does not call the listener, so the registered OnRefreshListener is
            // read from mListener and invoked directly.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void openHistory(Activity main) {
        Toolbar toolbar = main.findViewById(R.id.article_feed_toolbar);
        // performIdentifierAction returns true only when the item handled the action.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_history, 0));
    }

    /** The history's list: the history is added over the feed, whose list has the same id. */
    private static RecyclerView historyList(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Only a HistoryArticlesFragment with a view counts; null means the history is not
            // shown.
            if (f instanceof HistoryArticlesFragment && f.getView() != null) return f.getView().findViewById(R.id.articles_recycler_view);
        }
        return null;
    }

    private static AlertDialog openCategories(TextView chooser) {
        chooser.performClick();
        Dialog[] dialog = new Dialog[1];
        // Waits until the latest dialog is a showing AlertDialog, the category list.
        assertTrue(AppLaunch.pumpUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog
                && dialog[0].isShowing(), 5_000));
        return (AlertDialog) dialog[0];
    }

    private static List<String> items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> out = new ArrayList<>();
        // Entries are the adapter's items as strings, in list order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }

    private static void choose(AlertDialog dialog, String name) {
        int i = items(dialog).indexOf(name);
        assertTrue(name, i >= 0);
        // performItemClick with a null view runs the dialog's item listener for index i.
        dialog.getListView().performItemClick(null, i, i);
    }

    private static Dialog paywall() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that contains the subscription button counts; any other dialog
        // gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.btnSubscriptionBanner) != null ? d : null;
    }

    private static boolean shown(Activity main, int id) {
        View v = main.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The article's rating as the backend serves it (each article/opened adds one). */
    private static int rating(BackendServer backend, int id) {
        // Requests article?ids=<id> from the backend and reads data[0].rating from the JSON body.
        try (InputStream in = new URL(backend.baseUrl() + "article?ids=" + id).openStream()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return body.getAsJsonArray("data").get(0).getAsJsonObject().get("rating").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
