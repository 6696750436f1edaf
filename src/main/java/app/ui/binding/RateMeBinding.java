/*
 * Base binding for the item_rate_me layout that exposes eleven of its views as public fields,
 * among them two Groups, two Buttons and a RatingBar. The static inflate methods inflate that
 * layout through the data binding library and cast the result to this type, so that layout's
 * binding class must extend it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public abstract class RateMeBinding extends ViewDataBinding {

    /**
     * Despite the name, RateMeBindingImpl fills this from a ConstraintLayout inside the root
     * CardView, not from the root view.
     */
    public final ConstraintLayout rootLayout;
    public final Group rateMeGroup;
    public final Button notAskAgainButton;
    public final Button remindLaterButton;
    public final RatingBar starsRating;
    public final TextView rateMeText;
    public final TextView thanksText;
    public final ImageView thanksImage;
    public final TextView thanksLabel;
    public final TextView rateMeTitle;
    public final Group ratedGroup;

    /**
     * Arguments are stored in the order given, so a subclass must pass each view in the position
     * of the field it belongs to; the types alone do not catch two swapped TextViews or Groups.
     */
    protected RateMeBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, Group rateMeGroup, Button notAskAgainButton, Button remindLaterButton,
                         RatingBar starsRating, TextView rateMeText, TextView thanksText, ImageView thanksImage, TextView thanksLabel, TextView rateMeTitle,
                         Group ratedGroup) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rateMeGroup = rateMeGroup;
        this.notAskAgainButton = notAskAgainButton;
        this.remindLaterButton = remindLaterButton;
        this.starsRating = starsRating;
        this.rateMeText = rateMeText;
        this.thanksText = thanksText;
        this.thanksImage = thanksImage;
        this.thanksLabel = thanksLabel;
        this.rateMeTitle = rateMeTitle;
        this.ratedGroup = ratedGroup;
    }

    public static RateMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static RateMeBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RateMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rate_me, root, attachToRoot, component);
    }
}
