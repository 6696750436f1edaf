/*
 * Drives the article detail screen end to end under Robolectric against the local backend server:
 * a test launches the app through AppLaunch, waits for the feed, taps the card whose text equals a
 * given title and starts the activity that the tap asked for. openFromFeed keeps the main activity
 * in a field, so later opens in the same test reuse its feed, and startNext hands back the
 * detail's controller so tests can drive its lifecycle. Checks read views, dialogs, toasts,
 * started intents and the interests the backend recorded, while pumpUntil runs the main looper
 * until background work lands.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailActivity;
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.article.list.RecommendationsFragment;
import app.favorites.ArticleFavorites;
import app.rx.DateUtils;
import zoom.ExpandedImageView;

/** The article detail screen, opened from a feed card as the app does. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Set lazily by openFromFeed; JUnit makes a new instance for each test method, so the app is
     * launched once per test and its feed reused for every article that test opens.
     */
    private Activity main;

    /**
     * Runs before each test so the app's base URL points at the backend again even if an earlier
     * test changed it; AppLaunch starts the server itself only once per JVM.
     */
    @Before
    public void start() {
        AppLaunch.backend();
    }

    /** Title, category, date, picture, text blocks with the author, text size from the interface setting. */
    @Test
    public void articleShowsHeaderTextAndAuthorInTheSetTextSize() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before the detail screen reads it;
        // it is stored as the string "20", which the assertion below expects to become 20 sp.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("article_text_size", "20").commit();
        ActivityController<Activity> detail = openFromFeed("Городской парк откроется после реконструкции");
        Activity screen = detail.get();
        // Expectations come from the article the feed put in the intent, so they match the data
        // the screen actually received.
        ArticleWithCategory shown = screen.getIntent().getParcelableExtra("ARTICLE_KEY");
        assertEquals("Городской парк откроется после реконструкции", text(screen, R.id.article_detail_name));
        assertEquals("Новости", text(screen, R.id.article_detail_category));
        assertEquals(DateUtils.INSTANCE.formatShortDate(shown.getArticle().getDate()), text(screen, R.id.article_detail_date));
        RecyclerView content = screen.findViewById(R.id.article_detail_content);
        // The content list is laid out after setup, so the test pumps until both rows exist: the
        // description block and the row with the author.
        assertTrue(AppLaunch.pumpUntil(() -> content.getChildCount() == 2, 5_000));
        TextView block = content.getChildAt(0).findViewById(R.id.content_text);
        assertEquals(shown.getArticle().getDescription(), block.getText().toString());
        // applyDimension turns 20 sp into pixels using the display's scaled density; at a scaled
        // density of 1.0 that is 20 px, and the text size must match within 0.01 px.
        float px20sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, screen.getResources().getDisplayMetrics());
        assertEquals(px20sp, block.getTextSize(), 0.01f);
        assertTrue(AppLaunch.texts(content.getChildAt(1)).contains("Мария Ветрова"));
    }

    /** The image grid opens the gallery, the pager zooms a tapped page, the header opens the picture, the video shows. */
    @Test
    public void imagesGridPagerZoomFullPictureAndVideo() {
        Activity grid = openFromFeed("Астрономы нашли новую комету").get();
        RecyclerView images = grid.findViewById(R.id.detail_images_rv);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(3, images.getAdapter().getItemCount());
        // Grid and pager are alternatives: with the grid shown for this three-image article, the
        // pager stays GONE.
        assertEquals(View.GONE, grid.findViewById(R.id.detail_images_viewpager).getVisibility());
        // Its result is not asserted; if fewer cells are laid out, getChildAt(1) below fails
        // instead.
        AppLaunch.pumpUntil(() -> images.getChildCount() == 3, 5_000);
        // Tapping the second cell (index 1) opens the gallery on page 1, whose label shows the
        // one-based position out of the image count.
        images.getChildAt(1).performClick();
        // getLatestDialog returns the dialog shown most recently, so it must be read right after
        // the click that opened it.
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery.isShowing());
        assertEquals("2 из 3", ((TextView) gallery.findViewById(R.id.screen_opened_images_position)).getText().toString());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.screen_opened_images_view_pager)).getCurrentItem());
        gallery.findViewById(R.id.screen_opened_images_close_btn).performClick();
        assertFalse(gallery.isShowing());

        // The header picture opens a second dialog holding the full image view.
        grid.findViewById(R.id.article_detail_picture).performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        assertNotNull(picture.findViewById(R.id.screen_full_image_img));

        // An article with two images uses the pager instead of the grid.
        Activity pager = openFromFeed("Учёные вырастили растения в лунном грунте").get();
        ViewPager pages = pager.findViewById(R.id.detail_images_viewpager);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(2, pages.getAdapter().getCount());
        // Pages are looked up by tag; the int 0 is boxed to an Integer and compared with equals,
        // so the page tagged with index 0 is found.
        pages.findViewWithTag(0).performClick();
        ViewGroup container = pager.findViewById(R.id.article_detail_container);
        // The zoom view is appended as the container's last child, which is how the test tells
        // whether a zoom is open.
        assertTrue(lastChild(container) instanceof ExpandedImageView);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.article_detail_imgt).getVisibility());
        // Pumping past the animation makes the close tap below act on a fully grown zoom, while
        // the Back case after it closes one mid-animation.
        AppLaunch.pump(400); // the zoom grows for 250 ms
        pager.findViewById(R.id.article_detail_imgt).performClick();
        // Closing may take an animation before the view is removed, so the test pumps instead of
        // checking at once.
        assertTrue(AppLaunch.pumpUntil(() -> !(lastChild(container) instanceof ExpandedImageView), 5_000));
        // Back while the zoom still grows closes it too
        pages.findViewWithTag(0).performClick();
        // Called right after the tap with no pumping, so the zoom is still growing when Back
        // arrives.
        pager.onBackPressed();
        assertTrue(AppLaunch.pumpUntil(() -> !(lastChild(container) instanceof ExpandedImageView), 5_000));

        Activity video = openFromFeed("Яркие моменты финала кубка: видео").get();
        View player = video.findViewById(R.id.detail_youtube_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player fills in its text asynchronously; joining all shown texts with List.toString
        // lets the check match a prefix inside any one of them.
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.texts(player).toString().contains("YouTube: "), 5_000));
    }

    /** The favourite button adds the article to favourites and removes it again, each with its message. */
    @Test
    public void favouriteButtonAddsAndRemoves() {
        Activity screen = openFromFeed("Вышло крупное обновление популярного мессенджера").get();
        ArticleWithCategory shown = screen.getIntent().getParcelableExtra("ARTICLE_KEY");
        FloatingActionButton fab = screen.findViewById(R.id.article_detail_favorite_fab);
        fab.performClick();
        // The toast text appears only after the save completes, so the test waits for it instead
        // of reading it at once.
        assertTrue(AppLaunch.pumpUntil(() -> "Статья сохранена в избранном".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        // A fresh ArticleFavorites reads the stored state, so this checks the store and not only
        // the message.
        assertTrue(new ArticleFavorites().isFavorite(shown.getArticle()));
        // The second click waits until the button accepts clicks again after the first change.
        assertTrue(AppLaunch.pumpUntil(fab::isClickable, 5_000));
        fab.performClick();
        assertTrue(AppLaunch.pumpUntil(() -> "Статья удалена из избранного".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertFalse(new ArticleFavorites().isFavorite(shown.getArticle()));
    }

    /** Share opens the chooser with a text that carries the article's link. */
    @Test
    public void shareSendsTheArticleLink() throws IOException {
        Activity screen = openFromFeed("Городской парк откроется после реконструкции").get();
        // The menu click starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with the
        // shared text.
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Городской парк откроется после реконструкции"));
        // The expected link is the backend's base URL followed by the web article path and the
        // article's slug.
        String link = AppLaunch.backend().baseUrl() + "web/article/city-park-reopens";
        assertTrue(text, text.contains(link));
        // Fetching the link shows the backend serves a page with the article's title, so the
        // shared link resolves and not merely has the right form.
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Городской парк откроется после реконструкции"));
        }
    }

    /** Recommendations show placeholders, then the backend's articles; tapping one opens it in the same screen. */
    @Test
    public void recommendationsLoadAndOpen() {
        ActivityController<Activity> detail = openFromFeed("Городской парк откроется после реконструкции");
        Activity screen = detail.get();
        View box = screen.findViewById(R.id.article_detail_recommendation_container);
        RecyclerView list = box.findViewById(R.id.fr_recomendations_recycler_view);
        assertEquals(5, list.getAdapter().getItemCount()); // five rows: placeholders until the answer, then articles
        // A title view in the first row marks that real article rows have replaced the
        // placeholders.
        assertTrue(AppLaunch.pumpUntil(() -> list.getChildCount() == 5
                && list.getChildAt(0).findViewById(R.id.item_r_article_name) != null, 10_000));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String title = ((TextView) first.itemView.findViewById(R.id.item_r_article_name)).getText().toString();
        assertFalse(title.isEmpty());
        // Recommendations must not repeat the article already shown.
        assertFalse(title.equals("Городской парк откроется после реконструкции"));
        first.itemView.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // Without FLAG_ACTIVITY_SINGLE_TOP a new detail activity would be expected instead of
        // newIntent on the current one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        detail.newIntent(next); // single top: the system hands the intent to the shown screen
        // The same screen must switch its header to the recommended article's title.
        assertTrue(AppLaunch.pumpUntil(() -> title.equals(text(screen, R.id.article_detail_name)), 5_000));
    }

    /**
     * After recreate the fragment manager restores the recommendations fragment; a count of
     * exactly one catches the activity adding another one when it is created again.
     */
    @Test
    public void recreatedScreenKeepsOneRecommendationsList() {
        ActivityController<Activity> detail = openFromFeed("Городской парк откроется после реконструкции");
        detail.recreate();
        List<Fragment> fragments = ((FragmentActivity) detail.get()).getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.stream().filter(f -> f instanceof RecommendationsFragment).count());
    }

    /** The reading interest goes to the backend (config: 100% of readers); the ask-purchase sheet stays hidden. */
    @Test
    public void readingInterestIsPosted() {
        // The backend keeps every interest body it received; remembering the size lets the test
        // read the new entry at index before, whatever earlier tests sent.
        int before = AppLaunch.backend().interests().size();
        ActivityController<Activity> detail = openFromFeed("Вышло крупное обновление популярного мессенджера");
        Activity screen = detail.get();
        View sheet = screen.findViewById(R.id.article_detail_ask_purchase_container);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
        // The ask-purchase sheet is hidden from the start and must stay so.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        // The rule counts wall-clock seconds (System.currentTimeMillis, which Robolectric does not
        // shift for app code): more than 10 s of reading are needed.
        AppLaunch.pump(11_000);
        // The interest is expected only after the screen's lifecycle ends, so the test waits for
        // the post after destroy.
        detail.pause().stop().destroy();
        assertTrue(AppLaunch.pumpUntil(() -> AppLaunch.backend().interests().size() > before, 5_000));
        String sent = AppLaunch.backend().interests().get(before);
        // The body must name this article's id and the open source the feed gives; both are
        // checked as JSON fragments of the raw text.
        assertTrue(sent, sent.contains("\"idArticle\":2") && sent.contains("\"openFrom\":1"));
    }

    /** Rule of job 1: a long text-only article is split in two text blocks at its middle paragraph break. */
    @Test
    public void longTextOnlyArticleIsSplitAtTheMiddleParagraphBreak() {
        Activity screen = openFromFeed("Обзор недорогого смартфона: стоит ли брать").get();
        ArticleWithCategory shown = screen.getIntent().getParcelableExtra("ARTICLE_KEY");
        String description = shown.getArticle().getDescription();
        // The expected cut is the last blank-line break; the blocks take the text before it and
        // after its two newlines, e.g. "A\n\nB" gives "A" and "B".
        int cut = description.lastIndexOf("\n\n");
        RecyclerView content = screen.findViewById(R.id.article_detail_content);
        // Three rows: the two text blocks and the author row.
        assertTrue(AppLaunch.pumpUntil(() -> content.getChildCount() == 3, 5_000));
        assertEquals(description.substring(0, cut), text(content.getChildAt(0), R.id.content_text));
        assertEquals(description.substring(cut + 2), text(content.getChildAt(1), R.id.content_text));
        assertTrue(AppLaunch.texts(content.getChildAt(2)).contains("Анна Морозова"));
    }

    /** Rule of job 6: a view of 10 s or less sends no interest. */
    @Test
    public void shortViewSendsNoInterest() {
        ActivityController<Activity> detail = openFromFeed("Яркие моменты финала кубка: видео");
        // Counted after opening, so any interest from the open itself is excluded.
        int before = AppLaunch.backend().interests().size();
        detail.pause().stop().destroy();
        // One second of wall-clock time is well under the 10 s rule, and gives a wrongly sent
        // interest time to reach the backend.
        AppLaunch.pump(1_000);
        assertEquals(before, AppLaunch.backend().interests().size());
    }

    /**
     * Scrolls to each position because RecyclerView binds only the rows on screen; the 30 ms pump
     * lets layout bind the row before it is looked up. A card matches only if one of its texts
     * equals the title exactly; if none does the test fails.
     */
    private ActivityController<Activity> openFromFeed(String title) {
        if (main == null) {
            main = AppLaunch.launchMain();
        }
        View feed = main.findViewById(R.id.main_container);
        // The first RecyclerView found depth-first under the main container is taken as the feed,
        // and more than three items means it has loaded.
        assertTrue(AppLaunch.pumpUntil(() -> findRecycler(feed) != null && findRecycler(feed).getAdapter().getItemCount() > 3, 20_000));
        RecyclerView list = findRecycler(feed);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppLaunch.pump(30);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && AppLaunch.texts(h.itemView).contains(title)) {
                h.itemView.performClick();
                return startNext(10_000);
            }
        }
        throw new AssertionError("no feed card " + title);
    }

    /** Starts the next activity the app started, as the system would, keeping its controller. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> startNext(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent; getNextStartedActivity takes it off
        // the queue of started intents, so each call sees a newer one.
        AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        assertNotNull("nothing was started", next[0]);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // setup() takes the activity through create, start, resume and becoming visible, as
            // the system would.
            return (ActivityController<Activity>) Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView reached, or null when there is none.
     */
    private static RecyclerView findRecycler(View v) {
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

    /**
     * ViewGroup.getChildAt returns null for index -1, so an empty group gives null, and the
     * instanceof checks above then read as no zoom.
     */
    private static View lastChild(ViewGroup g) {
        return g.getChildAt(g.getChildCount() - 1);
    }

    /**
     * Throws if the id is missing or not a TextView, which fails the test at the lookup.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
