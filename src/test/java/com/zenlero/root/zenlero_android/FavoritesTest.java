/*
 * Robolectric tests that drive favourites through the main activity's Favorites tab. Each test
 * launches the main activity, collects feed articles, then adds or removes favourites with
 * ArticleFavorites and checks the tab's rows, the menu, and FavoriteRepository's unsynced and
 * removed records. Sync and logout work is started by the app as an IntentService, which
 * Robolectric does not run by itself. So after each menu click, registration or login,
 * runStartedService finds the started intent and runs it by hand; the order "trigger, then run" is
 * what every sync step here needs. Rows are read by reflection on the adapter's items field, and
 * waits go through AppLaunch.pumpUntil, whose boolean result the tests assert.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.zenlero.root.zenlero_android.account.model.User;
import com.zenlero.root.zenlero_android.account.view.RegisterActivity;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;
import com.zenlero.root.zenlero_android.article.model.Article;
import com.zenlero.root.zenlero_android.net.response.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.article.adapter.BaseFeedAdapter;
import app.article.item.ArticleHeaderItem;
import app.article.item.ArticleItem;
import app.article.item.FeedItem;
import app.article.list.ArticleFeedFragment;
import app.account.EmailRegistrar;
import app.account.presenter.AccountPresenter;
import app.article.list.FavoriteArticlesFragment;
import app.favorites.ArticleFavorites;
import app.presenter.AccountView;
import app.realm.FavoriteRepository;
import backend.BackendServer;

/** Favourites: add and remove, the Favorites tab, delete all, sync with the account, logout. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** Favourites added and removed show in the Favorites tab, newest first; the empty state leads to the feed. */
    @Test
    public void addedFavoritesListNewestFirstAndRemovalReloads() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        // feedArticles waits until the feed lists at least two articles, so first is the top
        // article and second the one after it.
        List<Article> feed = feedArticles(main, 2);
        Article first = feed.get(0), second = feed.get(1);

        Fragment tab = openFavoritesTab(main);
        View empty = tab.getView().findViewById(R.id.article_favorite_empty_container);
        // The tab has to start with no favourites stored, which the visible empty container
        // confirms before anything is saved.
        assertTrue(AppLaunch.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, 5_000));

        ArticleFavorites favorites = new ArticleFavorites();
        // toBlocking().single() waits for the save to finish, so isFavorite and the tab below see
        // it.
        favorites.saveFavoriteArticle(first).toBlocking().single();
        AppLaunch.pump(1_100); // the order is by the second a favourite was added
        favorites.saveFavoriteArticle(second).toBlocking().single();
        assertTrue(favorites.isFavorite(first) && favorites.isFavorite(second));
        // The later save sorts first, so the expected order is second then first; the pause above
        // exceeds one second so the two saves get different seconds.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).equals(List.of(second.getName(), first.getName())), 5_000));
        // Once any favourite is listed, the empty container is hidden.
        assertEquals(View.GONE, empty.getVisibility());

        favorites.removeFavoriteArticle(second).toBlocking().single();
        // A removal reloads the open tab without a new launch, leaving only first.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).equals(List.of(first.getName())), 5_000));
        favorites.removeFavoriteArticle(first).toBlocking().single();
        assertTrue(AppLaunch.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, 5_000));

        // The empty state's button switches to the feed, checked both by the container fragment
        // and by the bottom navigation moving to index 0.
        tab.getView().findViewById(R.id.favorite_empty_btn).performClick();
        assertTrue(AppLaunch.pumpUntil(() -> main.getSupportFragmentManager()
                .findFragmentById(R.id.main_container) instanceof ArticleFeedFragment, 5_000));
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        assertEquals(0, tabs.getCurrentItem());
    }


    /** "delete all" from the menu after its dialog; the synced ones are sent as removed on the next sync. */
    @Test
    public void deleteAllAfterConfirmationIsSentAsRemovedOnNextSync() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        List<Article> feed = feedArticles(main, 2);
        Fragment tab = openFavoritesTab(main);
        // register logs a fresh account in; awaitSyncTitle then waits for the menu to show the
        // logged-in label.
        register(newEmail());
        awaitSyncTitle(tab, "Синхронизировать");
        // Registration starts a FavoriteSyncService of its own, and it is run here so the next
        // runStartedService picks the one the menu click starts.
        runStartedService(FavoriteSyncService.class);

        ArticleFavorites favorites = new ArticleFavorites();
        favorites.saveFavoriteArticle(feed.get(0)).toBlocking().single();
        favorites.saveFavoriteArticle(feed.get(1)).toBlocking().single();
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        // After that sync both favourites are listed and none is left unsynced.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 2, 5_000));
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());

        // cancel keeps them
        clickMenu(tab, R.id.action_delete_all);
        // ShadowAlertDialog returns the last dialog shown, here the delete-all confirmation.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Удалить все избранные статьи?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The fixed pump gives the tab time to reload if cancelling had removed anything; both
        // rows must remain.
        AppLaunch.pump(300);
        assertEquals(2, names(tab).size());

        clickMenu(tab, R.id.action_delete_all);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View empty = tab.getView().findViewById(R.id.article_favorite_empty_container);
        assertTrue(AppLaunch.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, 5_000));
        assertFalse(favorites.isFavorite(feed.get(0)));
        // Deleting all records the ids of both synced favourites as removed, for the next sync to
        // send.
        assertEquals(2, new FavoriteRepository().getRemovedIds().length);

        // without the removed ids the account's list would come back here
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        // The sync sends and clears the removed ids, and with the account's list now empty nothing
        // comes back into the tab.
        assertEquals(0, new FavoriteRepository().getRemovedIds().length);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(new FavoriteRepository().getAllFavorites().isEmpty());
    }

    /** Removing a synced favourite is remembered for the sync; adding it back again drops that record. */
    @Test
    public void removedSyncedFavoriteIsSentUnlessAddedBack() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        List<Article> feed = feedArticles(main, 2);
        Article kept = feed.get(0), dropped = feed.get(1);
        Fragment tab = openFavoritesTab(main);
        register(newEmail());
        awaitSyncTitle(tab, "Синхронизировать");
        runStartedService(FavoriteSyncService.class);
        ArticleFavorites favorites = new ArticleFavorites();
        favorites.saveFavoriteArticle(kept).toBlocking().single();
        favorites.saveFavoriteArticle(dropped).toBlocking().single();
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);

        // Removing a synced favourite records its id; saving it again clears that record, so the
        // server is never asked to drop kept.
        favorites.removeFavoriteArticle(kept).toBlocking().single();
        assertEquals(List.of(kept.getId()), List.of(new FavoriteRepository().getRemovedIds()));
        favorites.saveFavoriteArticle(kept).toBlocking().single();
        assertEquals(0, new FavoriteRepository().getRemovedIds().length);
        // dropped's removal stays queued for the sync below.
        favorites.removeFavoriteArticle(dropped).toBlocking().single();

        // This first sync sends the removal of dropped.
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        clickMenu(tab, R.id.action_sync); // nothing queued: the account's list as it is now
        runStartedService(FavoriteSyncService.class);
        // Only kept is listed after the second sync, showing the server dropped the other and
        // still holds kept.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).equals(List.of(kept.getName())), 5_000));
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());
    }

    /** A sync the server refuses (it no longer knows the account) keeps the queued removal and ends its progress. */
    @Test
    public void refusedSyncKeepsRemovalAndEndsProgress() {
        // A private server on a port of the system's choice, so it can be stopped and restarted on
        // the same port; app.baseUrl points the app at it.
        BackendServer own = BackendServer.start(0);
        int port = own.port();
        System.setProperty("app.baseUrl", own.baseUrl());
        try {
            FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
            Article article = feedArticles(main, 1).get(0);
            Fragment tab = openFavoritesTab(main);
            register(newEmail());
            awaitSyncTitle(tab, "Синхронизировать");
            runStartedService(FavoriteSyncService.class);
            ArticleFavorites favorites = new ArticleFavorites();
            favorites.saveFavoriteArticle(article).toBlocking().single();
            clickMenu(tab, R.id.action_sync);
            runStartedService(FavoriteSyncService.class);
            favorites.removeFavoriteArticle(article).toBlocking().single();
            assertEquals(1, new FavoriteRepository().getRemovedIds().length);

            own.stop();
            own = BackendServer.start(port); // a server that has lost its accounts
            clickMenu(tab, R.id.action_sync);
            // Clicking sync shows a progress dialog before the service runs, so it is taken as the
            // latest dialog at this point.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            runStartedService(FavoriteSyncService.class);
            // The refused sync leaves the one removed id queued, and the progress dialog still
            // closes.
            assertEquals(1, new FavoriteRepository().getRemovedIds().length);
            assertTrue(AppLaunch.pumpUntil(() -> !progress.isShowing(), 5_000));
        } finally {
            // The private server is stopped and AppLaunch.backend called again, as every other
            // test calls it before it starts.
            own.stop();
            AppLaunch.backend();
        }
    }

    /** Logging in runs the sync; the account's favourites are loaded by id and merged with the local one. */
    @Test
    public void loginSyncMergesAccountFavoritesIntoTab() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        Article local = null;
        // Picks the first feed article whose id is not 1, 8 or 12, so the merge yields four
        // distinct favourites.
        for (Article a : feedArticles(main, 4)) {
            if (a.getId() != 1 && a.getId() != 8 && a.getId() != 12) { local = a; break; }
        }
        Fragment tab = openFavoritesTab(main);
        new ArticleFavorites().saveFavoriteArticle(local).toBlocking().single();
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 1, 5_000));

        // the seeded account holds articles 1, 8 and 12
        AccountPresenter account = new AccountPresenter(new TestAccountView());
        // login is asynchronous; getUser turns non-null once it completes, waited for up to ten
        // seconds.
        account.login("reader@mail.example", "reader123");
        assertTrue(AppLaunch.pumpUntil(() -> account.getUser() != null, 10_000));
        awaitSyncTitle(tab, "Синхронизировать");
        runStartedService(FavoriteSyncService.class);

        // Merge result: the local favourite plus the account's three, four rows.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 4, 5_000));
        List<Integer> ids = new ArrayList<>();
        for (Article a : new FavoriteRepository().getAllFavorites()) ids.add(a.getId());
        assertEquals(local.getId(), (int) ids.get(0)); // added just now: newest
        assertEquals(new HashSet<>(List.of(1, 8, 12, local.getId())), new HashSet<>(ids));
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());

        // the seeded account is shared by the tests: give it back its three
        new ArticleFavorites().removeFavoriteArticle(local).toBlocking().single();
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        // After sending the local removal, the tab holds the account's three again.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 3, 5_000));
    }

    /** An anonymous user is offered an account; registering syncs, then the menu's sync item syncs. */
    @Test
    public void anonymousMenuOffersAccountThenRegistrationAndMenuSync() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        List<Article> feed = feedArticles(main, 2);
        Fragment tab = openFavoritesTab(main);
        Application app = RuntimeEnvironment.getApplication();

        // Before any login, the sync item shows the create-account label and clicking it starts
        // RegisterActivity instead of a sync.
        awaitSyncTitle(tab, "Создать аккаунт");
        clickMenu(tab, R.id.action_sync);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        ArticleFavorites favorites = new ArticleFavorites();
        // A favourite saved while anonymous is uploaded by the sync that registration starts.
        favorites.saveFavoriteArticle(feed.get(0)).toBlocking().single();
        register(newEmail());
        awaitSyncTitle(tab, "Синхронизировать");
        runStartedService(FavoriteSyncService.class);
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());

        favorites.saveFavoriteArticle(feed.get(1)).toBlocking().single();
        // The second favourite, saved after login, stays unsynced until the menu sync runs: count
        // 1.
        assertEquals(1, new FavoriteRepository().getUnsyncedFavorites().size());
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        // A successful menu sync reports a toast, matched by its text.
        assertTrue(AppLaunch.pumpUntil(() -> "Статьи успешно синхронизированы!".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());
        assertEquals(2, names(tab).size());
    }

    /** Past 20 favourites an anonymous user sees the "create account to sync" row; it opens registration. */
    @Test
    public void moreThanTwentyFavoritesShowCreateAccountRow() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        List<Article> feed = feedArticles(main, 21);
        ArticleFavorites favorites = new ArticleFavorites();
        // Twenty favourites saved before the tab opens give exactly 20 rows with no create-account
        // row.
        for (int i = 0; i < 20; i++) favorites.saveFavoriteArticle(feed.get(i)).toBlocking().single();
        Fragment tab = openFavoritesTab(main);
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 20, 5_000));

        favorites.saveFavoriteArticle(feed.get(20)).toBlocking().single();
        // The 21st adds a header row on top: 21 articles plus the header make 22.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 22, 5_000));
        assertEquals("<sync>", names(tab).get(0));

        RecyclerView list = tab.getView().findViewById(R.id.articles_recycler_view);
        // Measuring and laying out the list at a fixed 1080x1920 binds view holders, so position 0
        // has a view whose button can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btnRegisterForSync).performClick();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        // "later" drops the row for good
        row.findViewById(R.id.btnDismissRegisterForSync).performClick();
        // Dismissing leaves just the 21 article rows.
        assertTrue(AppLaunch.pumpUntil(() -> names(tab).size() == 21, 5_000));
        // Removing and re-adding a favourite reloads the list; after a second of pumping, the
        // header must still be absent.
        favorites.removeFavoriteArticle(feed.get(0)).toBlocking().single();
        favorites.saveFavoriteArticle(feed.get(0)).toBlocking().single();
        AppLaunch.pump(1_000);
        assertFalse(names(tab).contains("<sync>"));
    }

    /** Logout starts the service that puts the synced favourites back to unsynced. */
    @Test
    public void logoutClearsSyncState() {
        AppLaunch.backend();
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        Article article = feedArticles(main, 1).get(0);
        register(newEmail());
        // The sync started by registration is run first, so the menu click's service is the one
        // run next.
        runStartedService(FavoriteSyncService.class);
        new ArticleFavorites().saveFavoriteArticle(article).toBlocking().single();
        Fragment tab = openFavoritesTab(main);
        clickMenu(tab, R.id.action_sync);
        runStartedService(FavoriteSyncService.class);
        assertTrue(new FavoriteRepository().getUnsyncedFavorites().isEmpty());

        AccountPresenter account = new AccountPresenter(new TestAccountView());
        account.logout();
        assertTrue(AppLaunch.pumpUntil(() -> account.getUser() == null, 10_000));
        // Logout starts FavoriteUnsyncOnLogoutService; once it runs, the one synced favourite
        // counts as unsynced again but is still listed.
        runStartedService(FavoriteUnsyncOnLogoutService.class);
        assertEquals(1, new FavoriteRepository().getUnsyncedFavorites().size());
        assertEquals(1, names(tab).size());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static int emails;

    static String newEmail() {
        return "fav" + System.nanoTime() + "-" + (++emails) + "@mail.example";
    }

    /** Registers with an e-mail as the registration screen does. */
    static void register(String email) {
        // Blocks on the registration result; any code other than 0 fails the test with the
        // server's message.
        UserResponse r = new EmailRegistrar().registerWithEmail2(email, "secret123").toBlocking().value();
        assertEquals(r.getMessage(), 0, r.getCode());
    }

    /** Runs the next service of that type the app started, as the system would. */
    static <T extends IntentService> void runStartedService(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda hand the found intent out.
        Intent[] found = new Intent[1];
        AppLaunch.pumpUntil(() -> {
            Intent i;
            // Each getNextStartedService call takes the intent off the queue, so services of other
            // types met before the match are dropped and not seen by later calls.
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5_000);
        // If no matching intent turned up within five seconds, the failure names the service type.
        assertNotNull("the app started no " + type.getSimpleName(), found[0]);
        // The service is created, handles the intent synchronously and is destroyed; the short
        // pump lets results posted to the main looper reach the UI.
        Robolectric.buildIntentService(type, found[0]).create().handleIntent().destroy();
        AppLaunch.pump(300);
    }

    static void awaitSyncTitle(Fragment tab, String title) {
        // The wait's result is ignored so that on timeout the assertEquals below reports the title
        // actually shown.
        AppLaunch.pumpUntil(() -> title.contentEquals(menuItem(tab, R.id.action_sync).getTitle()), 5_000);
        assertEquals(title, menuItem(tab, R.id.action_sync).getTitle().toString());
    }

    static MenuItem menuItem(Fragment tab, int id) {
        Toolbar toolbar = tab.getView().findViewById(R.id.article_favorite_toolbar);
        // The sync and delete-all items live in the Favorites fragment's own toolbar, not in the
        // activity's options menu.
        return toolbar.getMenu().findItem(id);
    }

    static void clickMenu(Fragment tab, int id) {
        MenuItem item = menuItem(tab, id);
        // A hidden item fails the test, naming its title, instead of being triggered.
        assertTrue(item.getTitle() + " is hidden", item.isVisible());
        Toolbar toolbar = tab.getView().findViewById(R.id.article_favorite_toolbar);
        // Runs the item's action as a tap would; the 200 ms pump lets its effects, such as a
        // dialog or a started service, appear.
        toolbar.getMenu().performIdentifierAction(id, 0);
        AppLaunch.pump(200);
    }

    /**
     * getCtx gives the Robolectric application and every other callback is empty, so tests check
     * login and logout through getUser and the repository, not through this view.
     */
    static final class TestAccountView implements AccountView {
        @Override public Context getCtx() { return RuntimeEnvironment.getApplication(); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showToast(String msg, int duration) { }
        @Override public void showProgress2() { }
        @Override public void hideProgress2() { }
        @Override public void showAccount(User user) { }
        @Override public void showEmpty() { }
        @Override public void onRetry() { }
        @Override public void showProfile(User user) { }
        @Override public void showUser(User user) { }
        @Override public void showMessage(String message) { }
    }

    /** The articles the feed shows once it holds at least n. */
    static List<Article> feedArticles(FragmentActivity main, int n) {
        // The lambda clears and refills out on every attempt, so an adapter reload between
        // attempts leaves no stale or duplicated articles.
        List<Article> out = new ArrayList<>();
        AppLaunch.pumpUntil(() -> {
            out.clear();
            Fragment feed = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            // Until the container's fragment and its view exist, the attempt fails and is retried.
            if (feed == null || feed.getView() == null) return false;
            RecyclerView list = findRecycler(feed.getView());
            if (list == null || !(list.getAdapter() instanceof BaseFeedAdapter)) return false;
            for (FeedItem item : items((BaseFeedAdapter) list.getAdapter())) {
                // Only article rows count; getArticle().getArticle() reaches the Article model
                // held by the item.
                if (item instanceof ArticleItem) out.add(((ArticleItem) item).getArticle().getArticle());
            }
            // Scrolling is done only once something is loaded; with nothing yet, the attempt waits
            // for the first page. E.g. the 21 articles the header test needs lie past a 20-article
            // first page.
            if (out.size() < n && out.size() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the next page
            return out.size() >= n;
        }, 20_000);
        assertTrue("feed shows " + out.size() + " articles", out.size() >= n);
        // A copy, separate from the buffer the lambda fills.
        return new ArrayList<>(out);
    }

    static Fragment openFavoritesTab(FragmentActivity main) {
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        // Index 2 of the bottom navigation opens the Favorites tab, confirmed by waiting for a
        // FavoriteArticlesFragment in the container.
        tabs.setCurrentItem(2);
        AppLaunch.pumpUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof FavoriteArticlesFragment, 5_000);
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(tab instanceof FavoriteArticlesFragment);
        assertNotNull(tab.getView());
        return tab;
    }

    /** The rows of the Favorites list: article names, "<sync>" for the create-account row. */
    static List<String> names(Fragment tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = tab.getView().findViewById(R.id.articles_recycler_view);
        // A missing adapter or a hidden list counts as no rows, so an empty tab reads as an empty
        // list.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return out;
        for (FeedItem item : items((BaseFeedAdapter) list.getAdapter())) {
            if (item instanceof ArticleItem) out.add(((ArticleItem) item).getArticle().getArticle().getName());
            else if (item instanceof ArticleHeaderItem) out.add("<sync>");
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<FeedItem> items(BaseFeedAdapter adapter) {
        try {
            Field f = BaseFeedAdapter.class.getDeclaredField("items");
            f.setAccessible(true);
            // Copies the adapter's private items list so callers iterate a snapshot the adapter
            // cannot change under them.
            return new ArrayList<>((List<FeedItem>) f.get(adapter));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first RecyclerView in the tree, the view itself included; null
     * when there is none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
