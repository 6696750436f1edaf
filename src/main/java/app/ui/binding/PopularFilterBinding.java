/*
 * Base binding for a filter strip with three period options, two weeks, one month and two months,
 * each held as a LinearLayout container and a Button. The constructor only stores the six views;
 * which mapped view goes to which parameter is decided by the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PopularFilterBinding extends ViewDataBinding {

    public final LinearLayout monthContainer;
    public final Button monthButton;
    public final LinearLayout twoMonthsContainer;
    public final Button twoMonthsButton;
    public final LinearLayout twoWeeksContainer;
    public final Button twoWeeksButton;

    protected PopularFilterBinding(Object component, View root, int localFieldCount, LinearLayout monthContainer, Button monthButton, LinearLayout twoMonthsContainer,
                                Button twoMonthsButton, LinearLayout twoWeeksContainer, Button twoWeeksButton) {
        super(component, root, localFieldCount);
        this.monthContainer = monthContainer;
        this.monthButton = monthButton;
        this.twoMonthsContainer = twoMonthsContainer;
        this.twoMonthsButton = twoMonthsButton;
        this.twoWeeksContainer = twoWeeksContainer;
        this.twoWeeksButton = twoWeeksButton;
    }
}
