/*
 * Drives the Popular tab of the main activity under Robolectric against the seeded backend,
 * checking the list order, the period chooser, that a chosen period survives an Application
 * restart, and that tapping a row starts the detail screen and raises the top article's rating on
 * the server. Every test goes through openPopular, then awaitNames, which polls names() until the
 * rows match a condition. names() reads each row by scrolling it into a laid-out view holder.
 * choose drives the period dialog that the filter label opens and finds the period's row by its
 * text.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailActivity;
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The Popular tab: the list by rating, the period filter that reloads it, the kept filter, opening an article. */
@RunWith(RobolectricTestRunner.class)
public class PopularTest {
    // free articles of the seed, most read first: 34 is 40 days old, 28 is 17 days old
    private static final String TOP = "Рекорд стадиона: 60 тысяч зрителей";
    private static final String FORTY_DAYS = "Итоги года в городском хозяйстве";
    private static final String SEVENTEEN_DAYS = "Музей показал редкие экспонаты";
    private static final String THIRD = "Яркие моменты финала кубка: видео";
    private static final String PAID = "Расследование: куда уходят деньги на ремонт дорог";

    /**
     * Used only by topRating, which queries the server directly rather than through the app.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppLaunch.backend();
    }

    @Test
    public void popularTabListsArticlesByRating() {
        Activity main = openPopular();
        // Waiting for FORTY_DAYS rather than for any rows makes sure the all-time list has loaded,
        // since the shorter periods leave it out.
        List<String> names = awaitNames(main, n -> n.contains(FORTY_DAYS));
        assertEquals(Arrays.asList(TOP, FORTY_DAYS, THIRD), names.subList(0, 3));
        assertFalse(names.contains(PAID));
        assertEquals("за всё время", label(main).getText().toString());
    }

    @Test
    public void choosingPeriodReloadsListForIt() {
        Activity main = openPopular();
        awaitNames(main, n -> n.contains(FORTY_DAYS));

        choose(main, "2 недели");
        // The condition tells the reloaded list apart from the all-time list that is still on
        // screen until the reload lands.
        List<String> names = awaitNames(main, n -> !n.contains(FORTY_DAYS));
        assertEquals(Arrays.asList(TOP, THIRD), names.subList(0, 2));
        assertFalse(names.contains(SEVENTEEN_DAYS));
        assertEquals("за 2 недели", label(main).getText().toString());

        // the chooser opens on the current period
        label(main).performClick();
        assertTrue(AppLaunch.pumpUntil(() -> ShadowDialog.getLatestDialog().isShowing(), 5_000));
        // Checked position 1 matches the "2 недели" row that choose clicked, so the dialog opens
        // on the stored period.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();

        choose(main, "Месяц");
        // Waiting for SEVENTEEN_DAYS, which the two-week list lacked, proves the month list has
        // replaced it.
        names = awaitNames(main, n -> n.contains(SEVENTEEN_DAYS));
        assertFalse(names.contains(FORTY_DAYS));
        assertEquals("за месяц", label(main).getText().toString());
    }

    @Test
    public void chosenFilterIsKeptForTheNextStart() {
        Activity main = openPopular();
        awaitNames(main, n -> n.contains(FORTY_DAYS));
        choose(main, "Месяц");
        awaitNames(main, n -> !n.contains(FORTY_DAYS));
        main.finish();

        // a new process: the graph is built again and reads the preferences
        Application app = RuntimeEnvironment.getApplication();
        // Calling onTerminate and then onCreate on the same Application rebuilds the app's state
        // while the stored preferences stay, so the label below must come from storage.
        app.onTerminate();
        app.onCreate();

        Activity again = openPopular();
        List<String> names = awaitNames(again, n -> n.contains(SEVENTEEN_DAYS));
        assertFalse(names.contains(FORTY_DAYS));
        assertEquals("за месяц", label(again).getText().toString());
    }

    @Test
    public void tappingArticleOpensItsDetailAndPostsOpened() throws Exception {
        Activity main = openPopular();
        awaitNames(main, n -> n.contains(FORTY_DAYS));
        // Read after loading and before the tap, so the increase awaited at the end comes from
        // opening the article.
        int before = topRating();
        Application app = RuntimeEnvironment.getApplication();
        // Empties the queue of started activities so the next entry is the one the tap starts.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop what the start opened
        }

        RecyclerView list = main.findViewById(R.id.articles_recycler_view);
        // scrollTo lays out row 0, which is TOP in the all-time order, so its holder exists to be
        // clicked.
        scrollTo(list, 0).itemView.performClick();

        // A one-element array lets the lambda hand the intent out, since a captured local must
        // stay effectively final.
        Intent[] next = new Intent[1];
        assertTrue(AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5_000));
        assertEquals(ArticleDetailActivity.class.getName(), next[0].getComponent().getClassName());
        ArticleWithCategory article = next[0].getParcelableExtra("ARTICLE_KEY");
        assertNotNull(article);
        assertEquals(TOP, article.getArticle().getName());
        assertEquals(3, next[0].getByteExtra("OPEN_FROM_KEY", (byte) 0)); // OpenFrom.POPULAR
        assertTrue(AppLaunch.pumpUntil(() -> topRating() > before, 5_000));
    }

    private static Activity openPopular() {
        Activity main = AppLaunch.launchMain();
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        // Index 1 of the bottom navigation is the Popular tab in these tests.
        tabs.setCurrentItem(1);
        return main;
    }

    private static TextView label(Activity main) {
        return main.findViewById(R.id.article_popular_filters);
    }

    /** Taps the filter label and picks the period in the chooser it opens. */
    private static void choose(Activity main, String period) {
        label(main).performClick();
        assertTrue(AppLaunch.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Stays -1 when no row's text equals the period, and the assertion below then fails with
        // the period as its message.
        int position = -1;
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (period.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                position = i;
            }
        }
        assertTrue(period, position >= 0);
        Shadows.shadowOf(dialog.getListView()).performItemClick(position);
        // Gives the click time to close the dialog before checking that it is gone.
        AppLaunch.pump(100);
        assertFalse(dialog.isShowing());
    }

    interface NamesCondition {
        boolean holds(List<String> names);
    }

    /** Waits until the popular list's rows (read by scrolling through it) meet the condition. */
    private static List<String> awaitNames(Activity main, NamesCondition condition) {
        // A holder list lets the lambda store each snapshot, and the last one is kept for the
        // failure message.
        List<List<String>> last = new ArrayList<>();
        last.add(new ArrayList<>());
        boolean ok = AppLaunch.pumpUntil(() -> {
            last.set(0, names(main));
            // An empty read never satisfies the wait, even for conditions such as "lacks
            // FORTY_DAYS" that an empty list would pass.
            return !last.get(0).isEmpty() && condition.holds(last.get(0));
        }, 20_000);
        assertTrue("shown: " + last.get(0), ok);
        return last.get(0);
    }

    private static List<String> names(Activity main) {
        RecyclerView list = main.findViewById(R.id.articles_recycler_view);
        List<String> out = new ArrayList<>();
        // A list with alpha below 1 counts as not shown yet.
        if (list == null || list.getAdapter() == null || list.getAlpha() < 1f) {
            return out;
        }
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = scrollTo(list, i);
            // A missing holder discards the whole read, so awaitNames polls again instead of
            // accepting a partial list.
            if (holder == null) {
                return new ArrayList<>();
            }
            out.add(((TextView) holder.itemView.findViewById(R.id.item_b_article_name)).getText().toString());
        }
        // Returns to the top so later clicks on row 0 find it laid out.
        scrollTo(list, 0);
        return out;
    }

    private static RecyclerView.ViewHolder scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out with the list's own size runs a layout pass now, so
        // findViewHolderForAdapterPosition sees the row that scrollToPosition asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The rating of the most read article, asked of the backend directly. */
    private int topRating() {
        try {
            // The first element of data in the popular=1 reply is taken to be the most-read
            // article.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "article?popular=1").openConnection();
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                return reply.getAsJsonArray("data").get(0).getAsJsonObject().get("rating").getAsInt();
            }
        } catch (Exception e) {
            // Any network or parse failure becomes an AssertionError, which fails the test even
            // inside a pumpUntil poll.
            throw new AssertionError(e);
        }
    }
}
