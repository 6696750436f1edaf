/*
 * Exposes the payment presenter of a narrower graph, whose Builder takes the hosting activity and
 * the payment view before build() creates it.
 */
package app.articles;

import androidx.fragment.app.FragmentActivity;

import payment.EvtaTiaPresenter;
import ui.EvtaTiaView;

/**
 * The YoMoney payment screen's graph: its presenter.
 */
public interface ArticlesFragmentSubcomponent {
    EvtaTiaPresenter paymentPresenter();

    interface Builder {
        Builder activity(FragmentActivity activity);

        Builder view(EvtaTiaView view);

        ArticlesFragmentSubcomponent build();
    }
}
