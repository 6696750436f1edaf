package di;

import android.app.Activity;

import article.detail.blocks.ContentAdapter;
import article.detail.view.BaseView;
import com.zenlero.root.zenlero_android.bottomsheet.BottomBehavior;

/**
 * Module of the detail screen's graph, built by the screen with its bottom sheet behaviour and
 * itself. Each call to provideContentAdapter builds a new adapter.
 */
public final class ArticleDetailModule {
    private final BottomBehavior bottomBehavior;
    private final BaseView view;

    public ArticleDetailModule(BottomBehavior bottomBehavior, BaseView view) {
        this.bottomBehavior = bottomBehavior;
        this.view = view;
    }

    public BottomBehavior provideBottomBehavior() {
        return bottomBehavior;
    }

    public BaseView provideView() {
        return view;
    }

    public ContentAdapter provideContentAdapter(Activity activity) {
        return new ContentAdapter(activity);
    }
}
