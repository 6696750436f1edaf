/*
 * Hosts the main screen, where a narrow side drawer switches one content container between
 * account, articles, history, settings and support screens, and a search view overlays a search
 * results list. onCreate binds the layout, reads two launch flags, asks the presenter to check
 * preloading, and then builds the drawer and the search view. The presenter answers through
 * noNetwork, which shows a retry dialog, or syncedWithNetwork, which loads the first screen. The
 * launch flags pick the first drawer selection and screen and are cleared on the first drawer
 * click. The filters and search menu items are shown or hidden according to the drawer position.
 */
package com.zenlero.root.zenlero_android.activities;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.zenlero.root.zenlero_android.R;
import accountview.LoginFragment;
import com.zenlero.root.zenlero_android.app.App;
import com.zenlero.root.zenlero_android.databinding.AcDrawerBinding;
import com.zenlero.root.zenlero_android.fragments.ArticlesContainerFragment;
import com.zenlero.root.zenlero_android.fragments.SettingsFragment;
import com.zenlero.root.zenlero_android.fragments.SupportFragment;
import com.zenlero.root.zenlero_android.fragments.articles.ArticleHistoryListFragment;
import com.zenlero.root.zenlero_android.fragments.articles.ArticleSearchListFragment;
import com.zenlero.root.zenlero_android.mvp.presenters.DrawerPresenter;
import com.zenlero.root.zenlero_android.mvp.views.IDrawerView;
import com.zenlero.root.zenlero_android.other.design.MyDrawerItem;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements IDrawerView so that the presenter created in the constructor can call noNetwork and
 * syncedWithNetwork. Most fields are assigned in onCreate, and the accessors throw an
 * uninitialized-property exception if a field is read before that.
 */
public final class DrawerActivity extends AbstractActivity implements IDrawerView {

    public static final String ARTICLES_FRAGMENT_TAG = "ArticlesFragment";
    public static final String SEARCH_FRAGMENT_TAG = "SearchFragment";
    /**
     * Intent extra key. onCreate and onNewIntent read the same literal, so the key, those reads
     * and startForAccount must change together.
     */
    public static final String STARTED_FOR_ACCOUNT = "STARTED_FOR_ACCOUNT";
    private static final String TAG = "#MY " + DrawerActivity.class.getSimpleName();
    public static final Companion Companion = new Companion(null);
    private DrawerPresenter presenter;
    /**
     * Assigned only when the App foreground flag is set at construction time; otherwise it stays
     * unassigned and getCheckout throws.
     */
    private ActivityCheckout mCheckout;
    private AlertDialog noNetworkDialog;
    private ProgressBar mDrawerPb;
    private MaterialSearchView mDrawerSearchView;
    private ArticleSearchListFragment mSearchListFragment;
    private AcDrawerBinding binding;
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, which is why every use checks for
     * null instead of throwing.
     */
    private MenuItem mSearchMenuItem;
    private MenuItem mFiltersMenuItem;
    /**
     * Both launch flags are read from the intent in onCreate, choose the initial drawer position,
     * and are reset to false on the first drawer click.
     */
    private boolean startedAfterThemeChange;
    private boolean startedForAccount;
    private Drawer mDrawer;
    private Toolbar mToolbar;


    public DrawerActivity() {
        presenter = new DrawerPresenter(this);
        // The checkout is started only when App reports the foreground flag, which both Companion
        // start methods set just before launching; without the flag no checkout exists for this
        // instance.
        if (App.Companion.getForeground()) {
            Log.d(TAG, "starting checkout");
            ActivityCheckout checkout = Checkout.forActivity(this, presenter.getBilling());
            Intrinsics.checkExpressionValueIsNotNull(checkout, "Checkout.forActivity(this, presenter.getBilling())");
            mCheckout = checkout;
            ActivityCheckout checkout2 = mCheckout;
            if (checkout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCheckout");
            }
            checkout2.start();
        }
    }

    /**
     * Builds the 90dp drawer with five items at positions 0 to 4: account, articles, history,
     * settings and support. The theme flag wins over the account flag, so with both flags true
     * position 3 (settings) is selected, with only the account flag position 0, and with neither
     * position 1 (articles).
     */
    private final void initBigDrawer() {
        // Initial selection depends on how the activity was started
        int selectedPosition = startedAfterThemeChange ? 3 : startedForAccount ? 0 : 1;
        Toolbar toolbar = mToolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        }
        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withTranslucentStatusBar(true)
                .withDrawerWidthDp(90)
                .withSelectedItemByPosition(selectedPosition)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // This listener is shared by every item. Filters show only for articles at
                    // position 1, and search shows for articles and history at positions 1 and 2;
                    // clicking settings at position 3, for example, hides both.
                    MenuItem menuItem = mFiltersMenuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(position == 1);
                    }
                    MenuItem menuItem2 = mSearchMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setVisible(position == 1 || position == 2);
                    }
                    // Clearing the launch flags here means a later syncedWithNetwork loads
                    // articles instead of settings.
                    startedAfterThemeChange = false;
                    startedForAccount = false;
                    return false;
                })
                .withCloseOnClick(true)
                .addDrawerItems(
                        new MyDrawerItem()
                                .withName("Аккаунт")
                                .withIcon(R.drawable.ic_menu_login)
                                .withSelectable(true)
                                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                    DrawerActivity.this.getMToolbar().setTitle("Аккаунт");
                                    // The login screen lives in the support fragment manager,
                                    // while the other screens use the framework manager, so every
                                    // framework fragment in the container is removed first.
                                    // executePendingTransactions applies each removal at once, so
                                    // findFragmentById stops returning that fragment and the loop
                                    // ends.
                                    android.app.FragmentManager frameworkManager = DrawerActivity.this.getFragmentManager();
                                    android.app.Fragment shownFragment;
                                    while ((shownFragment = frameworkManager.findFragmentById(R.id.drawer_container)) != null) {
                                        frameworkManager.beginTransaction().remove(shownFragment).commit();
                                        frameworkManager.executePendingTransactions();
                                    }
                                    DrawerActivity.this.getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.drawer_container, new LoginFragment()).commit();
                                    return false;
                                }),
                        new MyDrawerItem()
                                .withName("Статьи")
                                .withIcon(R.drawable.ic_menu_feed)
                                .withSelectable(true)
                                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                    DrawerActivity.this.getMToolbar().setTitle("Стаканчик");
                                    DrawerActivity.this.getFragmentManager().beginTransaction()
                                            .replace(R.id.drawer_container, ArticlesContainerFragment.Companion.newInstance()).commit();
                                    return false;
                                }),
                        new MyDrawerItem()
                                .withName("История")
                                .withIcon(R.drawable.ic_history)
                                .withSelectable(true)
                                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                    // Logs an analytics event before switching the container to
                                    // the history list.
                                    Answers.getInstance().logCustom(new CustomEvent("ScreenOpenHistory"));
                                    DrawerActivity.this.getMToolbar().setTitle("История");
                                    DrawerActivity.this.getFragmentManager().beginTransaction()
                                            .replace(R.id.drawer_container, ArticleHistoryListFragment.Companion.newInstance()).commit();
                                    return false;
                                }),
                        new MyDrawerItem()
                                .withName("Настройки")
                                .withIcon(R.drawable.ic_menu_settings)
                                .withSelectable(true)
                                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                    Answers.getInstance().logCustom(new CustomEvent("ScreenOpenSettings"));
                                    // Delegates to openSettings, which also sets the title and
                                    // hides search; syncedWithNetwork uses the same method after a
                                    // theme change.
                                    DrawerActivity.this.openSettings();
                                    return false;
                                }),
                        new MyDrawerItem()
                                .withName("Поддержка")
                                .withIcon(R.drawable.ic_menu_support)
                                .withSelectable(true)
                                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                    DrawerActivity.this.getMToolbar().setTitle("Поддержка");
                                    Answers.getInstance().logCustom(new CustomEvent("ScreenOpenSupport"));
                                    DrawerActivity.this.getFragmentManager().beginTransaction()
                                            .replace(R.id.drawer_container, new SupportFragment()).commit();
                                    return false;
                                }))
                .withFooterDivider(true);
        Intrinsics.checkExpressionValueIsNotNull(drawerBuilder, "DrawerBuilder()\n        \u2026 .withFooterDivider(true)");
        Drawer build = drawerBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "drawerBuilder.build()");
        // Kept so that openAccount can select position 0 from code.
        mDrawer = build;
    }

    /**
     * Needs the binding from onCreate. It connects query submission and the open and close events
     * to the inner listener classes, which add, show and hide the search results fragment.
     */
    private final void initSearchView() {
        AcDrawerBinding acDrawerBinding = binding;
        if (acDrawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        MaterialSearchView materialSearchView = acDrawerBinding.drawerSearchView;
        Intrinsics.checkExpressionValueIsNotNull(materialSearchView, "binding.drawerSearchView");
        mDrawerSearchView = materialSearchView;
        MaterialSearchView materialSearchView2 = mDrawerSearchView;
        if (materialSearchView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
        }
        materialSearchView2.setVoiceSearch(false);
        MaterialSearchView materialSearchView3 = mDrawerSearchView;
        if (materialSearchView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
        }
        materialSearchView3.setHint("Что будем искать?");
        MaterialSearchView materialSearchView4 = mDrawerSearchView;
        if (materialSearchView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
        }
        materialSearchView4.setOnQueryTextListener(new SearchQueryListener());
        MaterialSearchView materialSearchView5 = mDrawerSearchView;
        if (materialSearchView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
        }
        materialSearchView5.setOnSearchViewListener(new SearchViewStateListener());
    }

    /**
     * Replaces the container with the settings screen and hides the search item. The title is set
     * on both the support action bar and the toolbar.
     */
    private final void openSettings() {
        getFragmentManager().beginTransaction()
                .replace(R.id.drawer_container, new SettingsFragment()).commit();
        MenuItem menuItem = mSearchMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Настройки");
        }
        Toolbar toolbar = mToolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        }
        toolbar.setTitle("Настройки");
    }

    private final void setMToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    /**
     * Throws if the constructor did not start a checkout because the foreground flag was false.
     */
    public ActivityCheckout getCheckout() {
        ActivityCheckout checkout = this.mCheckout;
        if (checkout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCheckout");
        }
        return checkout;
    }

    /**
     * Called from the drawer item listeners; throws if called before onCreate assigns the toolbar.
     */
    public final Toolbar getMToolbar() {
        Toolbar toolbar = this.mToolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        }
        return toolbar;
    }

    /**
     * Presenter callback for a failed preload. It hides the spinner and shows a dialog that cannot
     * be cancelled: one button finishes the activity, the other asks the presenter to retry and
     * shows the spinner again.
     */
    @Override
    public void noNetwork() {
        Log.d(TAG, "no network");
        ProgressBar mDrawerPb = this.mDrawerPb;
        if (mDrawerPb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerPb");
        }
        mDrawerPb.setVisibility(View.GONE);
        // The dialog is built once and reused on repeated failures; onDestroy dismisses it and
        // clears the reference.
        if (this.noNetworkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Нет соединения")
                    .setMessage("Не удалось подключиться к серверу")
                    .setCancelable(false)
                    .setPositiveButton("Выйти", (dialog, which) -> {
                        dialog.dismiss();
                        DrawerActivity.this.finish();
                    }).setNegativeButton("Попробовать снова", (dialog, which) -> {
                DrawerActivity.this.presenter.retryPreloading();
                DrawerActivity.this.mDrawerPb.setVisibility(View.VISIBLE);
                dialog.dismiss();
            });
            this.noNetworkDialog = builder.create();
        }
        // Any exception thrown by show is swallowed, so if the dialog cannot be displayed the
        // activity keeps running without it.
        try {
            AlertDialog alertDialog = this.noNetworkDialog;
            if (alertDialog == null) {
                Intrinsics.throwNpe();
            }
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Back first closes an open search view and returns; only when search is closed does the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        MaterialSearchView materialSearchView = this.mDrawerSearchView;
        if (materialSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
        }
        if (materialSearchView.isSearchOpen()) {
            MaterialSearchView materialSearchView2 = this.mDrawerSearchView;
            if (materialSearchView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawerSearchView");
            }
            materialSearchView2.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.ac_drawer);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…this, R.layout.ac_drawer)");
        binding = (AcDrawerBinding) contentView;
        AcDrawerBinding acDrawerBinding = binding;
        if (acDrawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Toolbar toolbar = acDrawerBinding.drawerToolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.drawerToolbar");
        mToolbar = toolbar;
        AcDrawerBinding acDrawerBinding2 = binding;
        if (acDrawerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ProgressBar progressBar = acDrawerBinding2.drawerPb;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.drawerPb");
        mDrawerPb = progressBar;
        // Both launch flags must be read before initBigDrawer, which uses them to choose the
        // initial selection.
        startedAfterThemeChange = getIntent().getBooleanExtra("started_after_changed_theme", false);
        startedForAccount = getIntent().getBooleanExtra("STARTED_FOR_ACCOUNT", false);
        Toolbar toolbar2 = mToolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        }
        setupToolbar(toolbar2);
        // The preload check is requested before the drawer exists. Its callbacks touch only the
        // progress bar, the dialog, the toolbar, null-checked menu items and the fragment
        // container, and all of these are ready or guarded at this point.
        presenter.checkPreload();
        initBigDrawer();
        initSearchView();
        // openAccount needs mDrawer, so it must come after initBigDrawer; the flag is then
        // cleared.
        if (this.startedForAccount) {
            openAccount();
            this.startedForAccount = false;
        }
    }


    /**
     * Filters always start hidden. Search is hidden only after a theme change, when settings is
     * the first screen. The search item is then handed to the search view through setMenuItem.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.article_list_menu, menu);
        mFiltersMenuItem = menu.findItem(R.id.action_filters);
        MenuItem menuItem = mFiltersMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        mSearchMenuItem = menu.findItem(R.id.action_search);
        if (startedAfterThemeChange) {
            MenuItem menuItem2 = mSearchMenuItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(false);
            }
        }
        AcDrawerBinding acDrawerBinding = binding;
        if (acDrawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        acDrawerBinding.drawerSearchView.setMenuItem(mSearchMenuItem);
        return true;
    }

    /**
     * Dismisses the dialog and drops the references to the dialog, the search fragment and the
     * search menu item.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlertDialog alertDialog = noNetworkDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        mSearchListFragment = null;
        noNetworkDialog = null;
        mSearchMenuItem = null;
    }

    /**
     * When the existing instance receives a new intent, for example from startForAccount, it
     * selects the account item if the extra is set. A null intent counts as false.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startedForAccount = intent != null && intent.getBooleanExtra("STARTED_FOR_ACCOUNT", false);
        if (startedForAccount) {
            openAccount();
            startedForAccount = false;
        }
    }

    /**
     * Selects the account item at position 0; throws if called before onCreate builds the drawer.
     */
    public void openAccount() {
        Drawer drawer = mDrawer;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawer");
        }
        drawer.setSelectionAtPosition(0);
    }

    /**
     * Success callback. It hides the spinner and the dialog, then shows articles under
     * ARTICLES_FRAGMENT_TAG. It opens settings instead if the activity was started after a theme
     * change and no drawer item has been clicked since.
     */
    @Override
    public void syncedWithNetwork() {
        ProgressBar progressBar = mDrawerPb;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerPb");
        }
        progressBar.setVisibility(View.GONE);
        AlertDialog alertDialog = noNetworkDialog;
        if (alertDialog != null) {
            alertDialog.hide();
        }
        if (!startedAfterThemeChange) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.drawer_container, ArticlesContainerFragment.Companion.newInstance(), ARTICLES_FRAGMENT_TAG)
                    .commit();
        } else {
            openSettings();
        }
    }

    /**
     * Static launch helpers. The private constructor and the marker constructor leave the single
     * Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Both entry points set App.foreground (the flag the constructor reads before starting the checkout) before starting the activity.
         */
        public final void startFromTheme(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            App.Companion.setForeground(true);
            Intent intent = new Intent(context, DrawerActivity.class);
            intent.setFlags(268468224);
            context.startActivity(intent);
        }

        /**
         * Puts the account extra on the intent so that onCreate, or onNewIntent on a reused
         * instance, selects the account item.
         */
        public final void startForAccount(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            App.Companion.setForeground(true);
            Intent intent = new Intent(context, DrawerActivity.class);
            intent.setFlags(603979776);
            intent.putExtra("STARTED_FOR_ACCOUNT", true);
            context.startActivity(intent);
        }
    }

    public final class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String newText) {
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // The results fragment is resolved in three steps: the cached field, then a lookup by
            // tag in the framework manager (for example after onDestroy cleared the field), then a
            // new instance.
            if (mSearchListFragment == null) {
                mSearchListFragment = (ArticleSearchListFragment) getFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
            }
            if (mSearchListFragment == null) {
                mSearchListFragment = ArticleSearchListFragment.Companion.newInstance();
            }
            FragmentTransaction addTransaction = getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.search_in, R.animator.search_out);
            // The fragment is added only once. After onSearchViewClosed hides it, later submits
            // show the same instance again.
            if (getFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG) == null) {
                addTransaction.add(R.id.drawer_container, mSearchListFragment, SEARCH_FRAGMENT_TAG);
            } else {
                addTransaction.show(mSearchListFragment);
            }
            addTransaction.commit();
            hideKeyboard();
            MaterialSearchView materialSearchView = binding.drawerSearchView;
            String[] strArr = new String[0];
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                strArr[i] = " ";
            }
            materialSearchView.setSuggestions(strArr);
            // Queries shorter than two characters are not searched and return false, although the
            // fragment is still shown. For example, "a" returns false, while "ab" calls
            // searchByName and returns true.
            if (query != null && query.length() > 1) {
                ArticleSearchListFragment searchFragment = mSearchListFragment;
                if (searchFragment != null) {
                    searchFragment.searchByName(query);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Keeps the results fragment in step with the search overlay opening and closing.
     */
    public final class SearchViewStateListener implements MaterialSearchView.SearchViewListener {
        @Override
        public void onSearchViewShown() {
            MaterialSearchView view = mDrawerSearchView;
            // Each time search opens, the suggestions are replaced with a one-entry list.
            String[] strArr = new String[1];
            int i = 0;
            int length = strArr.length;
            while (i < length) {
                strArr[i] = "~";
                i++;
            }
            view.setSuggestions(strArr);
        }

        @Override
        public void onSearchViewClosed() {
            // The fragment is hidden rather than removed, so it keeps its state and
            // onQueryTextSubmit can show it again.
            android.app.Fragment searchFragment = getFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
            if (searchFragment != null) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.search_in, R.animator.search_out)
                        .hide(searchFragment).commit();
            }
        }
    }
}
