/*
 * Exercises the subscription flows through the app's own UI under Robolectric, with
 * BackendServer's android_yomoney and android_purchase_version config choosing which screen the
 * settings entry opens and what it shows. Payment SDK activities are not launched by the system
 * here. Each start for a result is taken from the shadow activity, run with AppLaunch.start, and
 * its result handed back through receiveResult. Their answers are preset through
 * TokenizeActivity.setToken and ConfirmationActivity.setConfirmed, and those presets and both
 * config keys are put back after every test.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.zenlero.root.zenlero_android.account.view.RegisterActivity;
import com.zenlero.root.zenlero_android.other.design.MenuLabel;
import com.zenlero.root.zenlero_android.purchase.view.SubscriptionActivity;
import com.zenlero.root.zenlero_android.purchase.view.YoMoneyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.BackendServer;
import ru.evtatia.sdk.kassa.payments.ConfirmationActivity;
import ru.evtatia.sdk.kassa.payments.TokenizeActivity;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

/**
 * Subscriptions: the Play and YoMoney screens as the app opens them, the purchases (Play without a billing
 * service, YoMoney through the payment SDK stand-in and the backend), and what the paid state changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Limit in milliseconds passed to every pumpUntil wait in this class.
     */
    private static final long WAIT = 20_000;

    @After
    public void restoreConfig() {
        // answers still on their way (network, billing) land while this test's app is alive
        AppLaunch.pump(500);
        // Tests change these two keys and the SDK presets, so all four return to defaults here:
        // YoMoney on, purchase version 1, no token (the tokenize screen then answers canceled),
        // and not confirmed.
        BackendServer backend = AppLaunch.backend();
        backend.setConfig("android_yomoney", true);
        backend.setConfig("android_purchase_version", 1);
        TokenizeActivity.setToken(null, PaymentMethodType.BANK_CARD);
        ConfirmationActivity.setConfirmed(false);
    }

    // ---- job 1: the screens, reached from the app --------------------------------------------------------

    @Test
    public void settingsOpenYoMoneyScreenWithCarouselAndPlans() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        Activity screen = openSubscriptionFromSettings(main);
        assertTrue(screen instanceof YoMoneyActivity);

        RecyclerView carousel = screen.findViewById(R.id.rvPaidCategories);
        // The carousel adapter is attached only after the screen loads, so it is awaited before
        // its size is read; six entries are expected from the server's seed data.
        assertTrue(AppLaunch.pumpUntil(() -> carousel.getAdapter() != null, WAIT));
        assertEquals(6, carousel.getAdapter().getItemCount());

        List<String> shown = shown(screen);
        assertTrue(shown.toString(), shown.contains("первый месяц")); // the trial, for a never-subscribed user
        assertTrue(shown.contains("99 ₽") && shown.contains("539 ₽") && shown.contains("999 ₽"));
        assertFalse(shown.contains("Активна"));
    }

    @Test
    public void withoutYoMoneyTheRouterOpensPlayScreen() {
        // Turning YoMoney off before the launch makes the settings entry route to the Play
        // SubscriptionActivity instead of YoMoneyActivity.
        AppLaunch.backend().setConfig("android_yomoney", false);
        Activity main = AppLaunch.launchMain();
        Activity screen = openSubscriptionFromSettings(main);
        assertTrue(screen instanceof SubscriptionActivity);
        assertTrue(AppLaunch.pumpUntil(() -> shown(screen).contains("Месяц бесплатно"), WAIT));
        List<String> shown = shown(screen);
        assertTrue(shown.toString(), shown.contains("539 ₽") && shown.contains("999 ₽"));
        assertNotNull(((RecyclerView) screen.findViewById(R.id.rvPaidCategories)).getAdapter());
    }

    // ---- job 2: Play purchase ------------------------------------------------------------------------------

    @Test
    public void playPurchaseWithoutBillingServiceStaysUnpaid() {
        AppLaunch.backend().setConfig("android_yomoney", false);
        Activity main = AppLaunch.launchMain();
        Activity screen = openSubscriptionFromSettings(main);
        assertTrue(AppLaunch.pumpUntil(() -> shown(screen).contains("Месяц бесплатно"), WAIT));

        clickPlan(screen, R.id.purchLabelMonth);
        // Without a billing service the purchase must end in this toast, and the screen must keep
        // the monthly price with no active or already-activated state.
        assertTrue(AppLaunch.pumpUntil(() ->
                "Осуществление покупки на вашем устройстве невозможно".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        List<String> shown = shown(screen);
        assertTrue(shown.toString(), shown.contains("в месяц"));
        assertFalse(shown.contains("Активна"));
        assertFalse(shown.contains("Подписка уже активирована"));
    }

    @Test
    public void playScreenAsksForUpdateWhenPurchaseVersionIsNewer() {
        BackendServer backend = AppLaunch.backend();
        backend.setConfig("android_yomoney", false);
        // Purchase version 2 must make the Play screen show the outdated-version notice in place
        // of the monthly plan, and its button must open the store listing.
        backend.setConfig("android_purchase_version", 2);
        Activity main = AppLaunch.launchMain();
        Activity screen = openSubscriptionFromSettings(main);
        assertTrue(AppLaunch.pumpUntil(() -> shown(screen).contains("Версия приложения устарела"), WAIT));
        assertFalse(shown(screen).contains("в месяц"));

        // Cleared just before the tap so nextStarted returns the market intent from this tap, not
        // a start left over from opening the screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // tapRipple sends touch events and draws frames instead of calling performClick, because
        // this view's listener runs only once its ripple has been drawn to the end.
        tapRipple(screen.findViewById(R.id.rippleAccountActiveSubscription));
        Intent market = nextStarted();
        assertEquals("market://details?id=com.zenlero.root.zenlero_android", market.getDataString());
    }

    @Test
    public void playScreenShowsActivatedSubscriptionOfPaidUser() {
        BackendServer backend = AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        // Pays for a year so the server holds an active subscription for this user before the
        // relaunch with YoMoney off.
        pay(yo, R.id.purchLabelYear, "tok-" + UUID.randomUUID());
        assertTrue(AppLaunch.pumpUntil(() -> shown(yo).contains("Активна") || shown(yo).contains("999 ₽"), WAIT));

        // the server turns YoMoney off; the next start takes the new config
        backend.setConfig("android_yomoney", false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity main2 = AppLaunch.launchMain();
        Activity screen = openSubscriptionFromSettings(main2);
        assertTrue(screen instanceof SubscriptionActivity);
        assertTrue(AppLaunch.pumpUntil(() -> shown(screen).contains("Активна"), WAIT));
        List<String> shown = shown(screen);
        assertTrue(shown.toString(), shown.contains("Создать аккаунт"));
        // After buying a year, the days left must read 364 or 365, which is all the regex allows.
        assertTrue(shown.stream().anyMatch(t -> t.matches("36[45] дн.*")));
        assertFalse(shown.contains("в месяц"));
    }

    // ---- job 3: YoMoney purchase ---------------------------------------------------------------------------

    @Test
    public void yoMoneyPurchaseShowsActiveSubscriptionAndCancelsAutoRenew() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        pay(yo, R.id.purchLabelMonth, "tok-" + UUID.randomUUID());
        assertTrue(AppLaunch.pumpUntil(() -> shown(yo).contains("Отменить подписку"), WAIT));
        List<String> shown = shown(yo);
        assertTrue(shown.toString(), shown.contains(yo.getString(R.string.subscription_continuation_title)));
        assertTrue(shown.contains("1 месяц"));
        assertTrue(shown.stream().anyMatch(t -> t.contains(" года")));
        assertFalse(shown.contains("в месяц"));

        // The confirmation is cast to android.app.AlertDialog, as imported here, whereas the
        // category chooser is an androidx AlertDialog; it is read right after the click without
        // pumping.
        yo.findViewById(R.id.purchaseCancelBtn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppLaunch.pumpUntil(() -> shown(yo).contains(yo.getString(R.string.subscription_cancelled_title)), WAIT));
        assertFalse(shown(yo).contains("Отменить подписку"));
    }

    @Test
    public void yoMoneyPaymentNeedingConfirmationIsPaidAfterTheBankConfirms() throws Exception {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        // The tok-3ds- token is set by hand instead of through pay, because this payment must stop
        // at a second SDK screen, ConfirmationActivity, which is awaited and run separately.
        TokenizeActivity.setToken("tok-3ds-" + UUID.randomUUID(), PaymentMethodType.BANK_CARD);
        clickPlan(yo, R.id.purchLabelHalfYear);
        runForResult(yo, awaitStartedForResult(yo, TokenizeActivity.class));

        // Until the confirmation is run, the screen must show the pending text and no active
        // subscription.
        ShadowActivity.IntentForResult confirmation = awaitStartedForResult(yo, ConfirmationActivity.class);
        assertTrue(shown(yo).contains(yo.getString(R.string.subscription_pending)));
        assertFalse(shown(yo).contains("Активна"));
        // The URL is read from the extra the SDK screen is started with. Requesting it with
        // result=succeeded makes BackendServer confirm the payment, since its confirm page applies
        // any result parameter. The URL already has a query, so & joins the parameter.
        String page = confirmation.intent.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.CONFIRMATION_URL");
        // the user confirms on the bank's page, then the SDK screen closes
        get(page + "&result=succeeded");
        // Preset before runForResult starts the ConfirmationActivity, so its run sees the
        // confirmed flag.
        ConfirmationActivity.setConfirmed(true);
        runForResult(yo, confirmation);
        // Half a year must show 6 months at 539 ₽ with the cancel button once the app sees the
        // confirmed status.
        assertTrue(AppLaunch.pumpUntil(() -> shown(yo).contains("6 месяцев") && shown(yo).contains("539 ₽")
                && shown(yo).contains("Отменить подписку"), WAIT));
    }

    @Test
    public void canceledPaymentLeavesUserUnpaid() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        clickPlan(yo, R.id.purchLabelMonth);
        runForResult(yo, awaitStartedForResult(yo, TokenizeActivity.class)); // no token: the SDK screen answers canceled
        // A fixed pump is used instead of a wait, since the expected outcome is that nothing
        // changes: the unpaid plans and trial stay and no pending text shows.
        AppLaunch.pump(500);
        List<String> shown = shown(yo);
        assertTrue(shown.toString(), shown.contains("в месяц") && shown.contains("первый месяц"));
        assertFalse(shown.contains("Активна"));
        assertFalse(shown.contains(yo.getString(R.string.subscription_pending)));
    }

    @Test
    public void declinedPaymentShowsErrorAndLeavesUserUnpaid() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        // The tok-decline- token is expected to be declined, which the error toast awaited next
        // shows.
        pay(yo, R.id.purchLabelMonth, "tok-decline-" + UUID.randomUUID());
        assertTrue(AppLaunch.pumpUntil(() -> "Не удалось оформить подписку".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        AppLaunch.pump(300);
        List<String> shown = shown(yo);
        assertTrue(shown.toString(), shown.contains("в месяц"));
        assertFalse(shown.contains("Активна"));
    }

    // ---- job 4: the paid state drives the app -------------------------------------------------------------

    @Test
    public void paidStateShowsPaidCategoriesAndDaysLeft() {
        AppLaunch.backend();
        Activity main = AppLaunch.launchMain();
        assertFalse(categoryChoices(main).contains("Аналитика"));

        YoMoneyActivity yo = (YoMoneyActivity) openSubscriptionFromSettings(main);
        pay(yo, R.id.purchLabelMonth, "tok-" + UUID.randomUUID());
        assertTrue(AppLaunch.pumpUntil(() -> shown(yo).contains("Отменить подписку"), WAIT));

        // the subscription is tied to an account through registration
        yo.findViewById(R.id.need_register_btn).performClick();
        Activity reg = AppLaunch.awaitStarted(yo, WAIT);
        assertTrue(reg instanceof RegisterActivity);
        // A random 8-character part keeps the address unique, so registering does not clash with
        // an address used earlier on the same server.
        String email = "paid-" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        ((TextView) reg.findViewById(R.id.account_reg_email_inp)).setText(email);
        ((TextView) reg.findViewById(R.id.account_reg_password_inp)).setText("secret1");
        ((TextView) reg.findViewById(R.id.account_reg_password_confirm_inp)).setText("secret1");
        reg.findViewById(R.id.account_reg_btn).performClick();
        assertTrue(AppLaunch.pumpUntil(reg::isFinishing, WAIT));

        List<String> choices = categoryChoices(main);
        assertTrue(choices.toString(), choices.contains("Аналитика") && choices.contains("Расследования"));

        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(3);
        // the menu labels paint their info text
        assertTrue(AppLaunch.pumpUntil(() -> main.findViewById(R.id.settings_auth_label_subscription) != null
                && main.findViewById(R.id.settings_auth_label_subscription).isShown()
                && email.equals(((MenuLabel) main.findViewById(R.id.settings_auth_label_email)).getMenuInfoText()), WAIT));
        MenuLabel subscription = main.findViewById(R.id.settings_auth_label_subscription);
        // A month bought moments ago must show 29 or 30 days left, which is all the regex allows.
        assertTrue(subscription.getMenuInfoText(), subscription.getMenuInfoText().matches("Ещё (29|30) дн.*"));
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static List<String> shown(Activity a) {
        // Collects texts under this activity's window only; a dialog has its own window, so its
        // texts are not included.
        return AppLaunch.texts(a.getWindow().getDecorView());
    }

    /** Settings tab → "Подписка": the screen the app's router opens. */
    private static Activity openSubscriptionFromSettings(Activity main) {
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        tabs.setCurrentItem(3);
        // The settings label exists only once tab 3 has been built; this wait is not asserted, so
        // a timeout shows up as a NullPointerException on the click below.
        AppLaunch.pumpUntil(() -> main.findViewById(R.id.settings_label_subscription) != null, WAIT);
        // Cleared right before the click so awaitStarted picks up the screen the app's router
        // opens, not an earlier start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.settings_label_subscription).performClick();
        Activity screen = AppLaunch.awaitStarted(main, WAIT);
        AppLaunch.pump(300);
        return screen;
    }

    private static void clickPlan(Activity screen, int labelId) {
        // Looks up the ripple inside the given plan label, since each label holds a view with the
        // same purchase_label_ripple id.
        screen.findViewById(labelId).findViewById(R.id.purchase_label_ripple).performClick();
    }

    /** The user enters a card in the SDK's form, which hands back this token. */
    private static void pay(Activity screen, int labelId, String token) {
        // Set before the click, so the preset token is in place when the tokenize screen started
        // by that click is run.
        TokenizeActivity.setToken(token, PaymentMethodType.BANK_CARD);
        clickPlan(screen, labelId);
        runForResult(screen, awaitStartedForResult(screen, TokenizeActivity.class));
    }

    /** The next activity of this type that the screen started for a result (other starts are passed over). */
    private static ShadowActivity.IntentForResult awaitStartedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity shadow = Shadows.shadowOf(from);
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        AppLaunch.pumpUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Each poll drains the queue of starts for a result and drops starts of other classes.
            // getNextStartedActivityForResult removes what it returns, so a dropped start cannot
            // be fetched later. The one-slot array carries the match out of the lambda.
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, WAIT);
        assertNotNull("not started: " + type.getSimpleName(), found[0]);
        return found[0];
    }

    /** Runs the activity started for a result and hands its result back, as the system does. */
    private static void runForResult(Activity from, ShadowActivity.IntentForResult started) {
        // The started intent is run as its own activity, and its result code and data go back to
        // the starting activity. receiveResult matches the request by the original intent, so the
        // same intent object is passed.
        ShadowActivity result = Shadows.shadowOf(AppLaunch.start(started.intent));
        Shadows.shadowOf(from).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }

    /** The feed's category chooser: the names it offers. */
    private static List<String> categoryChoices(Activity main) {
        ((AHBottomNavigation) main.findViewById(R.id.main_bottom_navigation)).setCurrentItem(0);
        // the user taps once the feed's first load is over (its rows are in, the modal "Загрузка…" is gone)
        assertTrue(AppLaunch.pumpUntil(() -> {
            RecyclerView list = main.findViewById(R.id.articles_recycler_view);
            return main.findViewById(R.id.article_feed_category_chooser) != null && list != null
                    && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }, WAIT));
        main.findViewById(R.id.article_feed_category_chooser).performClick();
        // The instanceof check waits until the chooser, an androidx AlertDialog, is the latest
        // dialog rather than an earlier one.
        assertTrue(AppLaunch.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        List<String> names = new ArrayList<>();
        // Names come from the list adapter rather than from rendered rows, so entries that would
        // be off screen are included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        // Dismissed and pumped so no dialog is showing afterwards, which the next call's wait
        // requires before it clicks the chooser.
        dialog.dismiss();
        AppLaunch.pump(100);
        return names;
    }

    /** A finger tap on a RippleView: its listener runs once the ripple has been drawn to the end. */
    private static void tapRipple(View ripple) {
        long t = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // An unmeasured view can report 0 width or height, and createBitmap rejects zero sizes, so
        // each side is at least 1 pixel.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()),
                Bitmap.Config.ARGB_8888));
        // Each draw advances the ripple; 200 draws are made so it reaches its end and the listener
        // runs.
        for (int frame = 0; frame < 200; frame++) {
            ripple.draw(canvas);
        }
        AppLaunch.pump(100);
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppLaunch.pumpUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, WAIT);
        assertNotNull(next[0]);
        return next[0];
    }

    private static void get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // HttpURLConnection's getInputStream throws on a 4xx or 5xx status, so such a page fails
        // the test here. Reading the body fully waits until the server has handled the request.
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
        assertEquals(200, c.getResponseCode());
    }
}
