/*
 * Abstract binding for activity_intro_premium_purhcase with thirteen public view fields. Two of
 * them are nested bindings: headerLayout as a BlockerBinding and featureList as an
 * ImageTextGridBaseBinding. The constructor only stores what a concrete subclass maps, and the
 * static inflate and bind overloads create that subclass through data binding. Component-less
 * overloads fetch DataBindingUtil's default component and delegate. The others call
 * inflateInternal or bind with this layout id, with or without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Purchase screen views plus two included bindings, the progress bar and the benefits grid. It
 * passes 2 to the base, one for each include.
 */
public abstract class ViewState extends ViewDataBinding {
    @NonNull
    public final TextView tryForFreeButton;
    /**
     * Despite its name, this is the whole binding of an include; the views inside it are reached
     * as headerLayout's own fields.
     */
    @NonNull
    public final BlockerBinding headerLayout;
    /**
     * The grid's four images and five texts are read as featureList.imageView1 and so on, not as
     * fields of this class.
     */
    @NonNull
    public final ImageTextGridBaseBinding featureList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvMoreInfoHeader;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView noButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView retryButton;

    public ViewState(Object _bindingComponent, View _root, TextView tryForFreeButton, BlockerBinding headerLayout, ImageTextGridBaseBinding featureList, ProgressBar progressBar, RelativeLayout rootLayout, TextView tvMoreInfoHeader, TextView titleText, ImageView closeButton, TextView subtitleText, TextView headerText, TextView noButton, TextView detailText, TextView retryButton) {
        super(_bindingComponent, _root, 2);
        this.tryForFreeButton = tryForFreeButton;
        this.headerLayout = headerLayout;
        this.featureList = featureList;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tvMoreInfoHeader = tvMoreInfoHeader;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.noButton = noButton;
        this.detailText = detailText;
        this.retryButton = retryButton;
    }

    /**
     * Passes the caller's parent and attach flag through with the default component; attachToRoot
     * true adds the view to root immediately.
     */
    @NonNull
    public static ViewState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ViewState>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_intro_premium_purhcase, root, attachToRoot, component);
    }

    @NonNull
    public static ViewState inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewState inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false create the view detached, for a caller that adds it itself.
        return ViewDataBinding.<ViewState>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_intro_premium_purhcase, null, false, component);
    }

    public static ViewState bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewState bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_intro_premium_purhcase.
        return (ViewState) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_intro_premium_purhcase);
    }
}
