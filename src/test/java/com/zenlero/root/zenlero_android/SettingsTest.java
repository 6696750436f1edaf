/*
 * Tests the Settings tab of the main activity under Robolectric. Each test launches main, waits
 * for the feed's first article row, switches the bottom navigation to index 3 and waits for a
 * resumed SettingsFragment with a view. Tests for a registered user create the account directly
 * through EmailRegistrar and keep its account manager, so they can check the session after logout.
 * nextStarted consumes one started-activity intent per call, so each click that starts something
 * is followed by one read. The interface-settings tests check the PrefKey values in default
 * SharedPreferences and their effect on the feed and article screens.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.zenlero.root.zenlero_android.account.view.AccountActivity;
import com.zenlero.root.zenlero_android.account.view.RegisterActivity;
import com.zenlero.root.zenlero_android.main.view.MainActivity;
import com.zenlero.root.zenlero_android.net.response.UserResponse;
import com.zenlero.root.zenlero_android.other.design.MenuLabel;
import com.zenlero.root.zenlero_android.purchase.view.YoMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import backend.BackendServer;

import app.account.EmailRegistrar;
import app.settings.AuthorOnboardingFragment;
import app.settings.InterfaceSettingsFragment;
import app.settings.PrefKey;
import app.settings.SettingsFragment;

/** The Settings tab (anonymous and registered), its entries, logout, and the interface settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The feed's first article title. launchMain knows the feed has loaded when this row appears,
     * and the viewed-articles test opens this article.
     */
    private static final String FIRST_ARTICLE = "Городской парк откроется после реконструкции";

    private Application app;
    /**
     * Set only by register and null until then, so account() is used only after register.
     */
    private account2.AccountManager account;

    @Before
    public void setUp() {
        AppLaunch.backend();
        // The Robolectric application, used for default preferences, resource themes and the
        // started-activity queue.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void anonymousTabOffersRegisterAndLogin() {
        FragmentActivity main = launchMain();
        SettingsFragment settings = openSettingsTab(main);
        View root = settings.requireView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.settings_profile_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.settings_profile_container_authorized).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.settings_label_subscription).getVisibility());
        // An anonymous user gets no logout item in the toolbar.
        assertFalse(logoutItem(root).isVisible());

        root.findViewById(R.id.settings_register_btn).performClick();
        // Each click is followed by nextStarted, which removes that intent from the queue, so the
        // next check sees only the login click's intent.
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.settings_login_btn).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registeredTabShowsEmailAndSubscriptionState() {
        FragmentActivity main = launchMain();
        String email = register();
        SettingsFragment settings = openSettingsTab(main);
        View root = settings.requireView();

        // Registration happens before the tab opens. The test still polls until the authorized
        // container is visible instead of checking it at once.
        assertTrue(AppLaunch.pumpUntil(() ->
                root.findViewById(R.id.settings_profile_container_authorized).getVisibility() == View.VISIBLE, 5_000));
        assertEquals(View.GONE, root.findViewById(R.id.settings_profile_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.settings_label_subscription).getVisibility());
        // The e-mail label's info text holds the address just registered.
        assertEquals(email, ((MenuLabel) root.findViewById(R.id.settings_auth_label_email)).getMenuInfoText());
        // a new account has paid nothing
        assertEquals("Не активна",
                ((MenuLabel) root.findViewById(R.id.settings_auth_label_subscription)).getMenuInfoText());
        assertTrue(logoutItem(root).isVisible());

        root.findViewById(R.id.settings_auth_profile).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.settings_auth_label_subscription).performClick();
        assertEquals(YoMoneyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void entriesOpenSubscriptionStoreAndSupport() {
        FragmentActivity main = launchMain();
        View root = openSettingsTab(main).requireView();

        root.findViewById(R.id.settings_label_subscription).performClick();
        assertEquals(YoMoneyActivity.class.getName(), nextStarted().getComponent().getClassName());

        root.findViewById(R.id.settings_label_store).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store entry opens a market URI built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        root.findViewById(R.id.settings_label_support).performClick();
        // The support entry starts a chooser that wraps a mailto intent, and assertSupportMail
        // checks the subject tag in it.
        assertSupportMail(nextStarted(), "[Андроид]");
    }

    @Test
    public void authorOnboardingWritesToSupportAndGoesBack() {
        FragmentActivity main = launchMain();
        View root = openSettingsTab(main).requireView();

        root.findViewById(R.id.settings_label_author).performClick();
        // The author entry opens AuthorOnboardingFragment in the same activity; its button sends
        // the same support mail.
        AuthorOnboardingFragment onboarding = awaitFragment(main, AuthorOnboardingFragment.class);
        onboarding.requireView().findViewById(R.id.author_onboarding_button).performClick();
        assertSupportMail(nextStarted(), "[Андроид]");

        // Back removes the onboarding fragment and leaves the Settings fragment visible again.
        main.onBackPressed();
        assertTrue(AppLaunch.pumpUntil(() -> find(main, AuthorOnboardingFragment.class) == null, 5_000));
        assertTrue(find(main, SettingsFragment.class).isVisible());
    }

    @Test
    public void logoutAsksFirstThenLogsOut() {
        FragmentActivity main = launchMain();
        register();
        View root = openSettingsTab(main).requireView();
        // The result is not asserted; the wait only gives the tab time to show the logged-in menu.
        AppLaunch.pumpUntil(() -> logoutItem(root).isVisible(), 5_000);

        clickLogout(root);
        AlertDialog ask = awaitAlert();
        assertTrue(AppLaunch.texts(ask.getWindow().getDecorView()).contains("Вы уверены,что хотите выйти?"));
        // The negative button cancels, so the account info remains and the authorized profile
        // stays visible.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLaunch.pump(300);
        assertNotNull(account().getAccountInfo());
        assertEquals(View.VISIBLE, root.findViewById(R.id.settings_profile_container_authorized).getVisibility());

        clickLogout(root);
        AlertDialog again = awaitAlert();
        // The positive button logs out. The anonymous container returns, the account info becomes
        // null and the logout item hides.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppLaunch.pumpUntil(() ->
                root.findViewById(R.id.settings_profile_container).getVisibility() == View.VISIBLE, 10_000));
        assertNull(account().getAccountInfo());
        assertFalse(logoutItem(root).isVisible());
    }

    @Test
    public void logoutWithoutConnectionKeepsSession() {
        // a backend of this test's own, so that it can go away while the app runs
        BackendServer own = BackendServer.start(0);
        System.setProperty("app.baseUrl", own.baseUrl());
        FragmentActivity main;
        String email;
        try {
            main = launchMain();
            email = register();
        } finally {
            // The server is stopped right after registration, so the logout request below cannot
            // reach it.
            own.stop();
        }
        View root = openSettingsTab(main).requireView();
        AppLaunch.pumpUntil(() -> logoutItem(root).isVisible(), 5_000);

        clickLogout(root);
        awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failed logout shows a toast with the connection error text, and both the stored
        // session and the authorized layout remain.
        assertTrue(AppLaunch.pumpUntil(() ->
                "Не удалось соединиться с сервером".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(email, account().getAccountInfo().getUser().getEmail());
        assertEquals(View.VISIBLE, root.findViewById(R.id.settings_profile_container_authorized).getVisibility());
    }

    @Test
    public void darkThemeRestartsMainInInterfaceSettings() {
        FragmentActivity main = launchMain();
        InterfaceSettingsFragment ui = openInterfaceSettings(main);
        Switch theme = ui.requireView().findViewById(R.id.interface_settings_theme_switch);
        assertFalse(theme.isChecked());

        // Turning the switch on stores DarkTheme as true, finishes main and requests a fresh
        // MainActivity.
        theme.performClick();
        assertTrue(prefs().getBoolean(PrefKey.DarkTheme.getKey(), false));
        assertTrue(main.isFinishing());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The requested activity is built from the intent by AppLaunch.start. Its theme's
        // background colour must equal the one AppThemeDark resolves to.
        FragmentActivity dark = (FragmentActivity) AppLaunch.start(restart);
        assertEquals(themeColor(R.style.AppThemeDark, R.attr.backgroundColor),
                resolve(dark.getTheme(), R.attr.backgroundColor));
        // The restarted activity comes back to interface settings with the switch checked and the
        // Settings tab, index 3, selected.
        InterfaceSettingsFragment again = awaitFragment(dark, InterfaceSettingsFragment.class);
        assertTrue(((Switch) again.requireView().findViewById(R.id.interface_settings_theme_switch)).isChecked());
        AHBottomNavigation tabs = dark.findViewById(R.id.main_bottom_navigation);
        assertEquals(3, tabs.getCurrentItem());
        // back from there: the Settings tab underneath
        dark.onBackPressed();
        assertTrue(AppLaunch.pumpUntil(() -> find(dark, InterfaceSettingsFragment.class) == null, 5_000));
        assertTrue(find(dark, SettingsFragment.class).isVisible());
    }

    @Test
    public void textSizeStepsWithinLimits() {
        FragmentActivity main = launchMain();
        View root = openInterfaceSettings(main).requireView();
        TextView size = root.findViewById(R.id.interface_settings_font_size);
        View plus = root.findViewById(R.id.interface_settings_font_plus_btn);
        View minus = root.findViewById(R.id.interface_settings_font_minus_btn);
        // The size starts at 16 and one plus click gives 17, stored as a string. Twenty more
        // clicks would reach 37, but the value stops at 28 and plus disables. Twenty minus clicks
        // from 28 would reach 8, but the value stops at 12, minus disables and plus is enabled
        // again.
        assertEquals("16", size.getText().toString());

        plus.performClick();
        assertEquals("17", size.getText().toString());
        assertEquals("17", prefs().getString(PrefKey.TextSize.getKey(), null));

        for (int i = 0; i < 20; i++) {
            plus.performClick();
        }
        assertEquals("28", prefs().getString(PrefKey.TextSize.getKey(), null));
        assertFalse(plus.isEnabled());
        for (int i = 0; i < 20; i++) {
            minus.performClick();
        }
        assertEquals("12", size.getText().toString());
        assertEquals("12", prefs().getString(PrefKey.TextSize.getKey(), null));
        assertFalse(minus.isEnabled());
        assertTrue(plus.isEnabled());
    }

    @Test
    public void textSizeReachesArticleText() {
        FragmentActivity main = launchMain();
        View plus = openInterfaceSettings(main).requireView().findViewById(R.id.interface_settings_font_plus_btn);
        // Four plus clicks raise the size from 16 to 20, the value that px checks below.
        for (int i = 0; i < 4; i++) {
            plus.performClick();
        }
        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(0);
        // an article whose text comes in pages under its pictures
        View row = scrollToRow(main, "Учёные вырастили растения в лунном грунте");
        row.performClick();
        // The click only queues an intent; AppLaunch.start builds the article activity from it.
        Activity detail = AppLaunch.start(nextStarted());
        assertTrue(AppLaunch.pumpUntil(() -> findText(detail.getWindow().getDecorView(), "Фото 1") != null, 10_000));
        // Expected pixels are 20 sp times scaledDensity; with a scaledDensity of 1.0 that is 20
        // px, checked within 0.5 px.
        float px = 20 * detail.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(px, findText(detail.getWindow().getDecorView(), "Фото 1").getTextSize(), 0.5);
        // and the article's own text
        String body = "Эксперимент показал, что простые растения могут прорасти даже в бедном грунте.";
        // The body is matched by its prefix because its view may hold more text after this
        // sentence.
        assertTrue(AppLaunch.pumpUntil(() -> findTextStarting(detail.getWindow().getDecorView(), body) != null, 10_000));
        assertEquals(px, findTextStarting(detail.getWindow().getDecorView(), body).getTextSize(), 0.5);
    }

    @Test
    public void viewedArticlesSwitchFadesOpenedArticlesInFeed() {
        FragmentActivity main = launchMain();
        View row = feedRow(main, FIRST_ARTICLE);
        // A row that has not been opened yet is fully opaque.
        assertEquals(1.0f, row.getAlpha(), 0.01);
        row.performClick();
        assertNotNull(nextStarted());
        // The pump gives the app time to record the opened article before the switch is turned on.
        AppLaunch.pump(500);

        View ui = openInterfaceSettings(main).requireView();
        ((Switch) ui.findViewById(R.id.interface_settings_viewed_articles_switch)).performClick();
        assertTrue(prefs().getBoolean(PrefKey.ViewedArticles.getKey(), false));

        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(0);
        // With the switch on, the opened article's row is drawn at alpha 0.5. The row is found
        // again on each poll because the list may rebind its views.
        assertTrue(AppLaunch.pumpUntil(() -> {
            View r = findRow(main, FIRST_ARTICLE);
            return r != null && Math.abs(r.getAlpha() - 0.5f) < 0.01;
        }, 10_000));
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private FragmentActivity launchMain() {
        FragmentActivity main = (FragmentActivity) AppLaunch.launchMain();
        assertTrue(AppLaunch.pumpUntil(() -> findRow(main, FIRST_ARTICLE) != null, 20_000));
        return main;
    }

    private SettingsFragment openSettingsTab(FragmentActivity main) {
        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(3);
        return awaitFragment(main, SettingsFragment.class);
    }

    private InterfaceSettingsFragment openInterfaceSettings(FragmentActivity main) {
        openSettingsTab(main).requireView().findViewById(R.id.settings_label_interface).performClick();
        return awaitFragment(main, InterfaceSettingsFragment.class);
    }

    private static <F extends Fragment> F awaitFragment(FragmentActivity activity, Class<F> type) {
        // Polls until a fragment of the type is attached, resumed and has a view. The type's name
        // is the message if the wait times out.
        assertTrue(type.getSimpleName(), AppLaunch.pumpUntil(() -> {
            F f = find(activity, type);
            return f != null && f.isResumed() && f.getView() != null;
        }, 10_000));
        return find(activity, type);
    }

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        // Only the activity's top-level fragments are searched, and the first one of the type
        // wins; child fragments are not looked at.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Registers a new e-mail account through the registration screen's own registrar. */
    private String register() {
        // An eight-character UUID prefix makes each run's address new, so registration does not
        // collide with an earlier account.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        EmailRegistrar registrar = new EmailRegistrar();
        // toBlocking().value() waits on the test thread for the single response, and the test
        // requires its code to be 0.
        UserResponse response = registrar.registerWithEmail2(email, "secret123").toBlocking().value();
        assertEquals(0, response.getCode());
        // The registrar's account manager is kept so later checks read the session it stored.
        account = registrar.accountDataManager;
        return email;
    }

    /** The app's account store (the one the registrar was given). */
    private account2.AccountManager account() {
        return account;
    }

    private static MenuItem logoutItem(View settingsRoot) {
        Toolbar toolbar = settingsRoot.findViewById(R.id.settings_toolbar);
        return toolbar.getMenu().findItem(R.id.action_logout);
    }

    private static void clickLogout(View settingsRoot) {
        Toolbar toolbar = settingsRoot.findViewById(R.id.settings_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_logout, 0);
    }

    private static AlertDialog awaitAlert() {
        // The wait is not asserted. If no alert shows in time, the cast below returns null for no
        // dialog or throws for another dialog type.
        AppLaunch.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The single-element array keeps the polled intent; each poll removes one intent from the
        // queue.
        AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5_000);
        assertNotNull("nothing was started", next[0]);
        return next[0];
    }

    private static void assertSupportMail(Intent chooser, String subjectTag) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The scheme-specific part must be the support address followed by ?subject= and the tag.
        assertEquals("support@mail.example?subject=" + subjectTag, mail.getData().getSchemeSpecificPart());
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private int themeColor(int style, int attr) {
        // A fresh theme with only this style applied gives the value the style itself defines,
        // whatever the activity's theme is.
        android.content.res.Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        return resolve(theme, attr);
    }

    private static int resolve(android.content.res.Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs set to true follows references, so data holds the final colour and not a
        // resource id.
        assertTrue(theme.resolveAttribute(attr, value, true));
        return value.data;
    }

    private static View feedRow(FragmentActivity main, String title) {
        assertTrue(AppLaunch.pumpUntil(() -> findRow(main, title) != null, 10_000));
        return findRow(main, title);
    }

    private static View scrollToRow(FragmentActivity main, String title) {
        // Up to 30 rounds, each scrolling half the list height (at least 100 px) and pumping 200
        // ms. The loop stops as soon as the row is laid out.
        for (int i = 0; i < 30 && findRow(main, title) == null; i++) {
            RecyclerView list = findList(main.findViewById(R.id.main_container));
            if (list != null) {
                list.scrollBy(0, Math.max(list.getHeight() / 2, 100));
            }
            AppLaunch.pump(200);
        }
        View row = findRow(main, title);
        assertNotNull(title, row);
        return row;
    }

    private static RecyclerView findList(View v) {
        // Depth-first search that returns the first RecyclerView in child order.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView child) that shows the given title, or null. */
    private static View findRow(FragmentActivity main, String title) {
        View container = main.findViewById(R.id.main_container);
        TextView text = findText(container, title);
        if (text == null) {
            return null;
        }
        View v = text;
        ViewParent p = v.getParent();
        // Climbs to the RecyclerView's direct child. The method returns null when the text sits
        // outside any RecyclerView.
        while (p instanceof View && !(p instanceof RecyclerView)) {
            v = (View) p;
            p = v.getParent();
        }
        return p instanceof RecyclerView ? v : null;
    }

    private static TextView findTextStarting(View v, String start) {
        return findTextView(v, t -> t.startsWith(start));
    }

    private static TextView findText(View v, String text) {
        return findTextView(v, text::equals);
    }

    private static TextView findTextView(View v, java.util.function.Predicate<String> matches) {
        // Views that are not VISIBLE are skipped together with their subtrees, so text in hidden
        // or gone containers never matches.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && matches.test(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findTextView(g.getChildAt(i), matches);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
