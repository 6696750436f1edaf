package ui.helpers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenlero.root.zenlero_android.main.view.MainViewCallbacks;

import app.di.DataComponent;
import app.popular.PopularFiltersSubcomponent;
import app.settings.SettingsRouter;
import share.ShareManager;

/**
 * The main screen's graph, one per MainActivity: the tab navigator and the navigation objects
 * the tab fragments use. Built by AppGraph.mainComponentBuilder().
 */
public interface AppComponent {
    TabNavigator navigator();

    TabNavigator instanceStateManager();

    DataComponent dataSource();

    DataComponent navigation();

    MainViewCallbacks callbacks();

    MainViewCallbacks mainView();

    SettingsRouter router();

    AppRouter getApp();

    /**
     * Returns a builder for a child graph; AppRouter.openFilters builds one on each call with a
     * new PopularFiltersModule.
     */
    PopularFiltersSubcomponent.Builder popularFiltersBuilder();

    ShareManager shareManager();

    SharedPreferences sharedPreferences();

    interface Builder {
        Builder activity(FragmentActivity activity);

        Builder container(FrameLayout container);

        Builder bottomSheetContainer(FrameLayout bottomSheetContainer);

        Builder obfuscator(View obfuscator);

        Builder callbacks(MainViewCallbacks callbacks);

        AppComponent build();
    }
}
