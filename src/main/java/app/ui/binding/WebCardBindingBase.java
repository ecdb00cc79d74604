/*
 * Declares an abstract binding for one layout. Its final fields hold an image, a card, two text
 * views, a WebView and the included BlockerBinding. A subclass chooses each part from its bindings
 * array and passes them in constructor order. Static inflate overloads create the view tree from
 * the layout, and bind overloads attach to an existing one. The overloads without a component fill
 * in DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an image, a card, two text views, a WebView and the included BlockerBinding.
 */
public abstract class WebCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BlockerBinding blockerBinding;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final WebView webView;

    public WebCardBindingBase(Object obj, View view, ImageView imageView2, BlockerBinding torlelio_progress_bar, MaterialCardView materialCardView,
            TextView textView2, MaterialTextView materialTextView, WebView webView2) {
        // The 1 declares one local observed field to ViewDataBinding.
        super(obj, view, 1);
        this.imageView = imageView2;
        // Only stored here. WebCardBindingImpl registers it as a contained binding in its own
        // constructor.
        this.blockerBinding = torlelio_progress_bar;
        this.cardView = materialCardView;
        this.textView = textView2;
        this.subtitleText = materialTextView;
        this.webView = webView2;
    }

    @NonNull
    public static WebCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for its root. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<WebCardBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    public static WebCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view tree is detached.
        return ViewDataBinding.<WebCardBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_web, null, false, component);
    }

    public static WebCardBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WebCardBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view from this layout. The cast requires it to be a subclass of
        // this type.
        return (WebCardBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_web);
    }
}
