/*
 * Drives the app under Robolectric against a test backend. Each test launches the main activity
 * through startMain, which waits for the feed and for stored authors, then opens the feed toolbar
 * search with submit and checks the result list, the empty state or the screen a tapped row
 * starts. Every wait goes through AppLaunch.pumpUntil with a timeout. Rows are found by their
 * visible text and clicked at the level of the RecyclerView child. Two tests run a BackendServer
 * of their own and point the app.baseUrl system property at it, then put back the shared backend's
 * URL in finally.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailActivity;
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory;
import com.zenlero.root.zenlero_android.author.detail.AuthorDetailActivity;
import com.zenlero.root.zenlero_android.db.entities.DbAuthor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.realm.RealmStorage;
import backend.BackendServer;
import io.realm.Realm;

/** The feed toolbar's search (authors and articles) and the author screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The feed's first title. Its appearance tells startMain that the feed has loaded, and the
     * author screen tests expect it among that author's articles.
     */
    private static final String FIRST_FEED_TITLE = "Городской парк откроется после реконструкции";
    /** Matches one author (Мария Ветрова) and five free articles of the seed. */
    private static final String QUERY = "ма";

    @Test
    public void searchFindsAuthorAndArticles() {
        AppLaunch.backend();
        Activity main = startMain();
        submit(main, QUERY);
        View results = main.findViewById(R.id.article_feed_search_container);
        // The search answers asynchronously, so the test pumps until a known article title shows
        // before it reads the whole list.
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains("Новый автобусный маршрут свяжет два района"), 20_000));
        List<String> shown = AppLaunch.texts(results);
        assertTrue(shown.toString(), shown.containsAll(List.of("Авторы", "Мария Ветрова", "Публикации",
                "Обзор недорогого смартфона: стоит ли брать")));
        // A seeded author whose name does not contain the query must not be listed.
        assertFalse(shown.toString(), shown.contains("Анна Морозова"));
        // the authors (header + 1) above the articles (header + 5; the paid category's match is left out)
        RecyclerView list = main.findViewById(R.id.article_search_recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        // Only laid-out rows are in the view tree, so the test scrolls to the last position before
        // it looks for the last article's title.
        list.scrollToPosition(7);
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains("Марафон собрал пять тысяч бегунов"), 5_000));
    }

    /** Only an author matches: the author is listed and opens; nothing matches: the empty state. */
    @Test
    public void authorOnlyQueryShowsTheAuthorAndNoMatchShowsEmptyState() {
        AppLaunch.backend();
        Activity main = startMain();
        // A partial surname finds the author first. The reversed full name submitted next matches
        // nothing, so the empty-state text appears and the author row is absent.
        openAuthor(main, "Ветров", "Мария Ветрова");
        submit(main, "Ветрова Мария");
        View results = main.findViewById(R.id.article_feed_search_container);
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains("Ничего не найдено"), 20_000));
        assertFalse(AppLaunch.texts(results).contains("Мария Ветрова"));
    }

    @Test
    public void tooShortQueryShowsNothing() {
        AppLaunch.backend();
        Activity main = startMain();
        submit(main, "м");
        // A one-letter query starts no search. After a fixed one-second pump the container holds
        // no text and the progress bar is still GONE.
        AppLaunch.pump(1000);
        ViewGroup results = main.findViewById(R.id.article_feed_search_container);
        List<String> shown = AppLaunch.texts(results);
        assertTrue(shown.toString(), shown.isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.article_search_pb).getVisibility());
    }

    @Test
    public void searchedArticleOpensItsDetail() {
        AppLaunch.backend();
        Activity main = startMain();
        submit(main, QUERY);
        View results = main.findViewById(R.id.article_feed_search_container);
        String title = "Новый автобусный маршрут свяжет два района";
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains(title), 20_000));
        clickRow(results, title);

        // A single-element array lets the lambda keep the intent it polls for, because lambdas
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the next start request off the shadow application's queue.
        // Robolectric records the request but does not launch the activity.
        assertTrue(AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 5_000));
        assertEquals(ArticleDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The detail intent carries the parcelled article under ARTICLE_KEY, and its name must
        // equal the tapped row's title.
        ArticleWithCategory opened = next[0].getParcelableExtra("ARTICLE_KEY");
        assertEquals(title, opened.getArticle().getName());
        assertEquals(5, next[0].getByteExtra("OPEN_FROM_KEY", (byte) 0)); // OpenFrom.SEARCH
    }

    @Test
    public void authorScreenShowsAuthorAndPagesArticles() {
        // Мария Ветрова writes 6 articles of the seed; 16 older ones make 22, more than a page of 20
        AppLaunch.backend();
        // Port 0 lets the server choose a free port. Its baseUrl then replaces app.baseUrl, so the
        // app launched below talks to this server.
        BackendServer own = BackendServer.start(0);
        for (int i = 1; i <= 16; i++) {
            // The titles are numbered 1 to 16 so that, after paging, the test can look for the
            // last one by name.
            own.addArticle("Заметка о городе " + i, 1, 3, 5000 + i);
        }
        System.setProperty("app.baseUrl", own.baseUrl());
        try {
            Activity main = startMain();
            Activity screen = openAuthor(main, QUERY, "Мария Ветрова");

            View root = screen.findViewById(android.R.id.content);
            RecyclerView list = screen.findViewById(R.id.author_detail_articles);
            assertTrue(AppLaunch.pumpUntil(() -> list.getVisibility() == View.VISIBLE
                    && AppLaunch.texts(root).contains(FIRST_FEED_TITLE), 20_000));
            List<String> shown = AppLaunch.texts(root);
            assertTrue(shown.toString(), shown.contains("Мария Ветрова"));
            assertTrue(shown.toString(), shown.contains("Редактор отдела городских новостей."));
            // The first page holds 20 of the 22 articles.
            assertEquals(20, list.getAdapter().getItemCount());

            // scrolling to the end of the first page loads the next one
            list.scrollToPosition(19);
            // Scrolling to position 19, the last row of the first page, makes the list request the
            // next page. The count then grows to 22, that is 20 + 2.
            assertTrue(AppLaunch.pumpUntil(() -> list.getAdapter().getItemCount() == 22, 20_000));
            list.scrollToPosition(21);
            assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(list).contains("Заметка о городе 16"), 5_000));
        } finally {
            own.stop();
            // Runs even when an assertion throws, so later tests in the same JVM do not keep
            // pointing at the stopped server.
            System.setProperty("app.baseUrl", AppLaunch.backend().baseUrl());
        }
    }

    @Test
    public void authorScreenRetriesWhenArticlesFailToLoad() {
        AppLaunch.backend();
        BackendServer own = BackendServer.start(0);
        // The port is kept so a server can be restarted at the same address later. The app's retry
        // can then reach it without app.baseUrl changing.
        int port = own.port();
        System.setProperty("app.baseUrl", own.baseUrl());
        BackendServer back = null;
        try {
            Activity main = startMain();
            submit(main, QUERY);
            View results = main.findViewById(R.id.article_feed_search_container);
            assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains("Мария Ветрова"), 20_000));
            // The server stops after the search results have loaded but before the author row is
            // tapped, so only the author screen's article request fails.
            own.stop();
            clickRow(results, "Мария Ветрова");
            Activity screen = AppLaunch.awaitStarted(main, 5_000);

            View retry = screen.findViewById(R.id.author_detail_retry_container);
            RecyclerView list = screen.findViewById(R.id.author_detail_articles);
            // On failure the retry container shows and the article list stays GONE.
            assertTrue(AppLaunch.pumpUntil(() -> retry.getVisibility() == View.VISIBLE, 20_000));
            assertEquals(View.GONE, list.getVisibility());

            back = BackendServer.start(port);
            // The retry button asks for the articles again. With a server back on the same port,
            // the list fills and the retry container becomes INVISIBLE rather than GONE.
            screen.findViewById(R.id.author_detail_no_connection_btn).performClick();
            assertTrue(AppLaunch.pumpUntil(() -> list.getVisibility() == View.VISIBLE
                    && AppLaunch.texts(list).contains(FIRST_FEED_TITLE), 20_000));
            assertEquals(View.INVISIBLE, retry.getVisibility());
        } finally {
            own.stop();
            // back is still null if the test stopped before the restart.
            if (back != null) back.stop();
            System.setProperty("app.baseUrl", AppLaunch.backend().baseUrl());
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** From the launcher to the feed, with the authors the start loads. */
    private static Activity startMain() {
        Activity main = AppLaunch.launchMain();
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(main.findViewById(R.id.main_container))
                .contains(FIRST_FEED_TITLE), 20_000));
        // Waits until at least one DbAuthor is in the app's Realm store, so the searches below
        // start only after the authors have been stored.
        assertTrue(AppLaunch.pumpUntil(() -> storedAuthors() > 0, 10_000));
        return main;
    }

    private static long storedAuthors() {
        // Counts DbAuthor objects in the Realm opened with the app's own configuration; the
        // instance is not closed here.
        return Realm.getInstance(RealmStorage.realmConfig).where(DbAuthor.class).count();
    }

    /** Opens the search from the feed toolbar's menu item, types the query and submits it. */
    private static void submit(Activity main, String query) {
        Toolbar toolbar = main.findViewById(R.id.article_feed_toolbar);
        // Runs the search menu item as if it were tapped; the call returns true only when the item
        // was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        MaterialSearchView searchView = main.findViewById(R.id.article_feed_search_view);
        assertTrue(searchView.isSearchOpen());
        // The search view's text field is taken as the first EditText in its tree. The IME search
        // action then submits the text the way the keyboard's search key would.
        EditText text = (EditText) findFirst(searchView, EditText.class);
        text.setText(query);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches for the author, taps the author's row and starts the screen the app asks for. */
    private static Activity openAuthor(Activity main, String query, String nickname) {
        submit(main, query);
        View results = main.findViewById(R.id.article_feed_search_container);
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(results).contains(nickname), 20_000));
        clickRow(results, nickname);
        Activity screen = AppLaunch.awaitStarted(main, 5_000);
        assertTrue(screen instanceof AuthorDetailActivity);
        return screen;
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    private static void clickRow(View results, String text) {
        View v = findByText(results, text);
        assertNotNull(text, v);
        // Climbs from the matching TextView to the RecyclerView's direct child, the row that takes
        // the click. If the text has no RecyclerView ancestor, the climb reaches a parent that is
        // not a View and the cast throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
    }

    private static View findFirst(View v, Class<?> type) {
        // Depth-first and pre-order: returns the view itself if it matches, otherwise the first
        // match among the children in index order, or null.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findFirst(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findByText(View v, String text) {
        // Matches the exact text only, through the CharSequence that getText returns. Views are
        // searched whatever their visibility.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
