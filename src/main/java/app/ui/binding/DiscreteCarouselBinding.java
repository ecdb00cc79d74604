/*
 * Abstract binding exposing a DiscreteScrollView carousel, an image, a panel and two text views
 * from one layout, along with static inflate and bind entry points for that layout. The
 * two-argument inflate and the one-argument bind fill in DataBindingUtil's default component.
 * Every path ends in inflateInternal or ViewDataBinding.bind with the same layout resource, and
 * the result is cast to this type. CarouselFormBinding fills the fields from the views it maps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollView;

public abstract class DiscreteCarouselBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is read at run time rather than inlined as a
     * compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final DiscreteScrollView carousel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * titleView comes before subtitleView in the parameters, while the fields declare subtitleView
     * first, so callers must follow the parameter order.
     */
    public DiscreteCarouselBinding(final Object _bindingComponent, final View _root,
        final DiscreteScrollView carousel, final ImageView imageView, final LinearLayout panel,
        final TextView titleView, final TextView subtitleView) {
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.carousel = carousel;
        this.imageView = imageView;
        this.panel = panel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static DiscreteCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscreteCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // parameters, or none when it is null.
        return ViewDataBinding.<DiscreteCarouselBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_add_widget, root, attachToRoot, component);
    }

    @NonNull
    public static DiscreteCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscreteCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<DiscreteCarouselBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_add_widget, null, false, component);
    }

    public static DiscreteCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscreteCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from this layout for the lookup and cast to succeed.
        return (DiscreteCarouselBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.dialog_add_widget);
    }
}
