/*
 * Robolectric tests that run the account flows end to end. Each test gets the local backend from
 * AppLaunch and seeds state by direct HTTP calls to it or by writing AccountPreferences. It then
 * drives the screens by clicking views and typing text, and pumps the main looper until a
 * condition holds. Results are checked on the UI, in the stored preferences, on the server again
 * through call(), and in the services the app started. call, data and signedStr together form the
 * direct path to the server.
 */
package com.zenlero.root.zenlero_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlero.root.zenlero_android.account.view.AccountActivity;
import com.zenlero.root.zenlero_android.account.view.RegisterActivity;
import com.zenlero.root.zenlero_android.account.view.ResetPasswordActivity;
import com.zenlero.root.zenlero_android.account.view.RestorePasswordActivity;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;
import com.zenlero.root.zenlero_android.other.design.MenuLabel;
import com.zenlero.root.zenlero_android.other.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.rx.TokenGenerator;
import backend.BackendServer;

/**
 * Issue 8, the account: e-mail registration, login and profile, logout, change and restore password,
 * anonymous registration and the "user gone" refresh. Each starts from the launcher and follows the
 * screens the app opens (Settings tab → register / login / profile).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * An account the backend knows from the start: the taken-email, wrong-password and restore
     * tests rely on it existing there.
     */
    private static final String READER_EMAIL = "reader@mail.example";
    /**
     * Only the logout test stores this uuid, and it checks just that the uuid is removed, so
     * nothing depends on its value.
     */
    private static final String READER_UUID = "00000000-0000-4000-8000-000000000001";

    // ---- jobs ---------------------------------------------------------------------------------------------------

    @Test
    public void registrationAttachesEmailToAnonymousUserAndOpensTerms() throws Exception {
        BackendServer backend = AppLaunch.backend();
        // Creates an anonymous user directly on the server: user/reg takes the signed str header
        // but no body. data() asserts code 0 and returns the first element of data.
        JsonObject anonymous = data(call("POST", "user/reg", null, signedStr(), null));
        String uuid = anonymous.get("uuid").getAsString();
        // Storing it with an empty e-mail makes registration start from an existing account. The
        // uuid check after registration shows the e-mail was attached to this same account.
        storeUser(anonymous.get("id").getAsInt(), "", uuid);
        // unique keeps the e-mail new on each run, so a backend that keeps users across tests does
        // not refuse it as taken.
        String email = unique("new") + "@mail.example";

        Activity main = openSettings();
        click(main, R.id.settings_register_btn);
        Activity register = AppLaunch.awaitStarted(main, 5_000);
        assertTrue(register instanceof RegisterActivity);

        click(register, R.id.btnRegisterTerms);
        Activity terms = AppLaunch.awaitStarted(register, 5_000);
        assertTrue(terms instanceof WebviewActivity);
        // The WebView shadow records the last URL loaded; the terms page must come from
        // offer/light on the same base URL the backend serves.
        assertEquals(backend.baseUrl() + "offer/light",
                Shadows.shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        type(register, R.id.account_reg_email_inp, email);
        type(register, R.id.account_reg_password_inp, "secret12");
        type(register, R.id.account_reg_password_confirm_inp, "secret12");
        click(register, R.id.account_reg_btn);
        // pumpUntil returns false on timeout, so the assertion fails if the register screen has
        // not finished within 10 seconds.
        assertTrue(AppLaunch.pumpUntil(register::isFinishing, 10_000));

        assertEquals(email, accountPrefs().getString("AccountEmail", null));
        assertEquals(uuid, accountPrefs().getString("AccountUuid", null));
        // the server knows the e-mail for the same account
        JsonObject login = call("POST", "user", null, null, "{\"email\":\"" + email + "\",\"password\":\"secret12\"}");
        assertEquals(uuid, data(login).get("uuid").getAsString());
        // back on the settings tab the account is shown
        assertTrue(AppLaunch.pumpUntil(() -> shown(main, R.id.settings_profile_container_authorized), 5_000));
        assertEquals(email, ((MenuLabel) main.findViewById(R.id.settings_auth_label_email)).getMenuInfoText());
    }

    @Test
    public void loginShowsProfileLoadsPaymentAndStartsSync() throws Exception {
        BackendServer backend = AppLaunch.backend();
        String email = unique("payer") + "@mail.example";
        // user/fullreg creates a user with e-mail and password in one call, unlike the anonymous
        // user/reg.
        JsonObject user = data(call("POST", "user/fullreg", null, signedStr(), "{\"email\":\"" + email + "\",\"password\":\"payer123\"}"));
        String uuid = user.get("uuid").getAsString();
        // the test's own purchase: the stand-in pays a plain SDK token at once
        JsonObject payment = data(call("POST", "user/yomoney/create", uuid, signedStr(),
                "{\"purchaseToken\":\"" + unique("token") + "\",\"paymentType\":\"yomoney_month\"}"));
        assertEquals("succeeded", payment.get("status").getAsString());

        Activity account = openAccountFromSettings(R.id.settings_login_btn);
        type(account, R.id.login_email_inp, email);
        type(account, R.id.login_password_inp, "payer123");
        click(account, R.id.login_btn);

        assertTrue(AppLaunch.pumpUntil(() -> shown(account, R.id.login_profile), 10_000));
        assertEquals(email, ((TextView) account.findViewById(R.id.login_profile_email)).getText().toString());
        assertTrue(((TextView) account.findViewById(R.id.login_profile_subscription)).getText().toString()
                .startsWith("Подписка активна"));
        assertEquals(uuid, accountPrefs().getString("AccountUuid", null));
        // The payment id reaches the preferences separately from the profile, so it gets its own
        // wait; payment is effectively final, so the lambda can read it.
        assertTrue(AppLaunch.pumpUntil(() -> payment.get("paymentId").getAsString()
                .equals(accountPrefs().getString("AccountPaymentId", null)), 5_000));
        assertTrue(startedService(FavoriteSyncService.class));
    }

    @Test
    public void logoutDeletesSessionAndClearsAccount() {
        AppLaunch.backend();
        // Writing the preferences alone makes the app treat the reader as logged in; no user is
        // created on the server here.
        storeUser(1, READER_EMAIL, READER_UUID);
        Activity account = openAccountFromSettings(R.id.settings_auth_profile);
        assertTrue(AppLaunch.pumpUntil(() -> shown(account, R.id.login_profile), 5_000));

        click(account, R.id.login_profile_logout_btn);

        assertTrue(AppLaunch.pumpUntil(() -> shown(account, R.id.login_form), 10_000));
        // -1 is the default passed to getInt, so this holds once the id key is removed or set to
        // -1.
        assertEquals(-1, accountPrefs().getInt("AccountId", -1));
        assertNull(accountPrefs().getString("AccountUuid", null));
        assertTrue(startedService(FavoriteUnsyncOnLogoutService.class));
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        AppLaunch.backend();
        String email = unique("change") + "@mail.example";
        JsonObject user = data(call("POST", "user/fullreg", null, signedStr(), "{\"email\":\"" + email + "\",\"password\":\"oldpass1\"}"));
        storeUser(user.get("id").getAsInt(), email, user.get("uuid").getAsString());

        Activity reset = openChangePassword();
        type(reset, R.id.account_reset_old_password_inp, "oldpass1");
        type(reset, R.id.account_reset_password_inp, "newpass1");
        type(reset, R.id.account_reset_password_confirm_inp, "newpass1");
        click(reset, R.id.account_reset_btn);

        assertTrue(AppLaunch.pumpUntil(reset::isFinishing, 10_000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reset).getResultCode());
        // Code 0 means the new password logs in. The other code returned for the old password
        // shows the server now refuses it.
        assertEquals(0, call("POST", "user", null, null, "{\"email\":\"" + email + "\",\"password\":\"newpass1\"}").get("code").getAsInt());
        assertEquals(2, call("POST", "user", null, null, "{\"email\":\"" + email + "\",\"password\":\"oldpass1\"}").get("code").getAsInt());
    }

    @Test
    public void restorePasswordSendsLink() {
        BackendServer backend = AppLaunch.backend();
        Activity account = openAccountFromSettings(R.id.settings_login_btn);
        click(account, R.id.login_restore_btn);
        Activity restore = AppLaunch.awaitStarted(account, 5_000);
        assertTrue(restore instanceof RestorePasswordActivity);

        type(restore, R.id.account_restore_email_inp, READER_EMAIL);
        // Typing the e-mail must enable the restore button; the check runs before the click.
        assertTrue(restore.findViewById(R.id.account_restore_btn).isEnabled());
        click(restore, R.id.account_restore_btn);

        assertTrue(AppLaunch.pumpUntil(restore::isFinishing, 10_000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(restore).getResultCode());
        // The restore message must have been recorded for that address and must carry the confirm
        // link with a token.
        String mail = backend.lastMail(READER_EMAIL);
        assertNotNull(mail);
        assertTrue(mail, mail.contains("user/restore/confirm?token="));
    }

    @Test
    public void pendingForcedRegistrationRegistersAnonymousUser() throws Exception {
        AppLaunch.backend();
        // commit writes synchronously, so the flag is in place before the app is launched.
        accountPrefs().edit().putBoolean("NeedRegister", true).commit();

        Activity account = openAccountFromSettings(R.id.settings_login_btn);

        // Waits for both the stored uuid and the cleared flag. With true as the default, a missing
        // NeedRegister key still counts as not cleared.
        assertTrue(AppLaunch.pumpUntil(() -> accountPrefs().getString("AccountUuid", null) != null
                && !accountPrefs().getBoolean("NeedRegister", true), 10_000));
        String uuid = accountPrefs().getString("AccountUuid", null);
        assertEquals("", accountPrefs().getString("AccountEmail", null));
        // an anonymous user: the login form stays, and the server knows the uuid
        assertTrue(shown(account, R.id.login_form));
        // GET user with the uuid header must answer code 0, showing the server knows the anonymous
        // user.
        JsonObject info = call("GET", "user", uuid, null, null);
        assertEquals(0, info.get("code").getAsInt());
    }

    // ---- refusals and error paths ---------------------------------------------------------------------------------

    @Test
    public void registrationWithTakenEmailIsRefused() {
        AppLaunch.backend();
        Activity main = openSettings();
        click(main, R.id.settings_register_btn);
        Activity register = AppLaunch.awaitStarted(main, 5_000);

        type(register, R.id.account_reg_email_inp, READER_EMAIL);
        type(register, R.id.account_reg_password_inp, "secret12");
        type(register, R.id.account_reg_password_confirm_inp, "secret12");
        click(register, R.id.account_reg_btn);

        EditText emailInp = register.findViewById(R.id.account_reg_email_inp);
        assertTrue(AppLaunch.pumpUntil(() -> emailInp.getError() != null, 10_000));
        // The refusal appears as the e-mail field's error, and the screen stays open.
        assertEquals("Данная почта уже зарегистрирована", emailInp.getError().toString());
        assertFalse(register.isFinishing());
        // Nothing was stored before this test, so a null e-mail shows the refused registration
        // saved nothing.
        assertNull(accountPrefs().getString("AccountEmail", null));
    }

    @Test
    public void loginWithWrongPasswordIsRefused() {
        AppLaunch.backend();
        Activity account = openAccountFromSettings(R.id.settings_login_btn);
        type(account, R.id.login_email_inp, READER_EMAIL);
        type(account, R.id.login_password_inp, "wrong-password");
        click(account, R.id.login_btn);

        EditText passwordInp = account.findViewById(R.id.login_password_inp);
        assertTrue(AppLaunch.pumpUntil(() -> passwordInp.getError() != null, 10_000));
        assertEquals("Неверная почта или пароль", passwordInp.getError().toString());
        assertTrue(shown(account, R.id.login_form));
        // The id keeps its -1 default, so a refused login stores no account.
        assertEquals(-1, accountPrefs().getInt("AccountId", -1));
    }

    @Test
    public void changePasswordWithWrongOldPasswordIsRefused() throws Exception {
        AppLaunch.backend();
        String email = unique("refuse") + "@mail.example";
        JsonObject user = data(call("POST", "user/fullreg", null, signedStr(), "{\"email\":\"" + email + "\",\"password\":\"oldpass1\"}"));
        storeUser(user.get("id").getAsInt(), email, user.get("uuid").getAsString());

        Activity reset = openChangePassword();
        type(reset, R.id.account_reset_old_password_inp, "notmine1");
        type(reset, R.id.account_reset_password_inp, "newpass1");
        type(reset, R.id.account_reset_password_confirm_inp, "newpass1");
        click(reset, R.id.account_reset_btn);

        EditText oldInp = reset.findViewById(R.id.account_reset_old_password_inp);
        assertTrue(AppLaunch.pumpUntil(() -> oldInp.getError() != null, 10_000));
        assertEquals("Введен некорректный пароль", oldInp.getError().toString());
        assertFalse(reset.isFinishing());
        // The old password still logs in, so the refused change left the server's password as it
        // was.
        assertEquals(0, call("POST", "user", null, null, "{\"email\":\"" + email + "\",\"password\":\"oldpass1\"}").get("code").getAsInt());
    }

    @Test
    public void profileRefreshOfUnknownUserLogsOut() {
        AppLaunch.backend();
        // Id 4242 and a random uuid name an account the server does not have, so refreshing the
        // profile finds the user gone.
        storeUser(4242, "gone@mail.example", UUID.randomUUID().toString());

        Activity account = openAccountFromSettings(R.id.settings_auth_profile);

        assertTrue(AppLaunch.pumpUntil(() -> accountPrefs().getInt("AccountId", -1) == -1, 10_000));
        assertTrue(AppLaunch.pumpUntil(() -> shown(account, R.id.login_form), 5_000));
        assertTrue(startedService(FavoriteUnsyncOnLogoutService.class));
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    private static Activity openSettings() {
        Activity main = AppLaunch.launchMain();
        AHBottomNavigation tabs = main.findViewById(R.id.main_bottom_navigation);
        // Index 3 is the fourth bottom tab, which matches Tab.Settings with ordinal 3.
        tabs.setCurrentItem(3);
        // Either profile container counts as loaded, because which one shows depends on whether an
        // account is stored.
        assertTrue(AppLaunch.pumpUntil(() -> shown(main, R.id.settings_profile_container)
                || shown(main, R.id.settings_profile_container_authorized), 10_000));
        return main;
    }

    private static Activity openAccountFromSettings(int button) {
        Activity main = openSettings();
        click(main, button);
        Activity account = AppLaunch.awaitStarted(main, 5_000);
        assertTrue(account instanceof AccountActivity);
        // This wait is not asserted: it only gives the layout time to appear, and an account
        // screen that never shows the form passes through.
        AppLaunch.pumpUntil(() -> account.findViewById(R.id.login_form) != null, 5_000);
        return account;
    }

    private static Activity openChangePassword() {
        Activity account = openAccountFromSettings(R.id.settings_auth_profile);
        assertTrue(AppLaunch.pumpUntil(() -> shown(account, R.id.login_profile), 5_000));
        click(account, R.id.login_profile_change_password_btn);
        Activity reset = AppLaunch.awaitStarted(account, 5_000);
        assertTrue(reset instanceof ResetPasswordActivity);
        return reset;
    }

    private static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible and the view is
        // attached to a window.
        return v != null && v.isShown();
    }

    private static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Names the missing view's resource entry in the failure message.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        // performClick returns true only when a click listener ran; the following 100 ms pump lets
        // work posted by the click run.
        assertTrue(v.performClick());
        AppLaunch.pump(100);
    }

    private static void type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.requestFocus();
        // setText sends no key events, so only text watchers and focus-based logic see the change.
        input.setText(text);
    }

    private static boolean startedService(Class<?> type) {
        Intent intent;
        // Each getNextStartedService call removes the intent it returns. The loop therefore
        // consumes the queue, and intents read here are gone for any later check in the same test.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences accountPrefs() {
        // Uses Robolectric's application, so these reads and writes hit the same preferences file
        // the app uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE);
    }

    /** The account as the app keeps it after registration or login. */
    private static void storeUser(int id, String email, String uuid) {
        // commit rather than apply finishes the write before returning, so a screen launched next
        // sees the account.
        accountPrefs().edit().putInt("AccountId", id).putString("AccountEmail", email).putString("AccountUuid", uuid).commit();
    }

    private static String unique(String prefix) {
        // Appends the first eight characters of a random UUID: unique("new") gives "new" and eight
        // hex digits, enough to keep runs apart.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** A signed one-time string for the "str" header, made as the app makes it. */
    private static String signedStr() throws Exception {
        // user/check hands out a one-time string in data[0], and TokenGenerator signs it. Every
        // signed call fetches a new one.
        return TokenGenerator.INSTANCE.makeSignedToken(
                call("POST", "user/check", null, null, null).getAsJsonArray("data").get(0).getAsString());
    }

    private static JsonObject data(JsonObject reply) {
        // Fails with the whole reply as the message when code is not 0, then returns data[0] as an
        // object.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A direct call to the backend stand-in, as the app's API sends it. */
    private static JsonObject call(String method, String path, String uuid, String str, String body) throws Exception {
        // Each call opens a new connection to the same base URL the app talks to.
        HttpURLConnection c = (HttpURLConnection) new URL(AppLaunch.backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The uuid and str headers are sent only when given, as the app's API sends them.
        if (uuid != null) c.setRequestProperty("uuid", uuid);
        if (str != null) c.setRequestProperty("str", str);
        if (body != null) {
            // Only a body turns on output; it is sent as JSON encoded in UTF-8.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error status. The refusals parsed in these
        // tests therefore arrive with a success status, carrying their code in the JSON.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
