/*
 * Holds the image, the included progress binding, two linear layouts, the title, the web view and
 * the current WebPresenter, and provides static inflate and bind factories for its layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The others call
 * inflateInternal or ViewDataBinding.bind and return the result as this base type. setPresenter is
 * abstract so that the subclass can mark its flags along with the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import web.WebPresenter;

public abstract class WebContentBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ImageView imageView;
    /**
     * A nested binding for an included layout, not a view; the subclass folds its pending state
     * and passes into its own.
     */
    @NonNull
    public final BlockerBinding progressBarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final WebView webView;
    /**
     * Null until setPresenter is called; the subclass checks for null before calling it.
     */
    public WebPresenter presenter;

    public WebContentBindingBase(Object object, View view, ImageView imageView, BlockerBinding frameTextBinding, LinearLayout linearLayout, LinearLayout linearLayout2, MaterialTextView materialTextView, WebView webView) {
        // Reserves one observed-field slot, where most other bases here pass zero.
        super(object, view, 1);
        this.imageView = imageView;
        this.progressBarBinding = frameTextBinding;
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.titleView = materialTextView;
        this.webView = webView;
    }

    public abstract void setPresenter(WebPresenter presenter);

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_porn_addiction_test, root, attachToRoot, component);
    }

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_porn_addiction_test, null, false, component);
    }

    public static WebContentBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WebContentBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (WebContentBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_porn_addiction_test);
    }
}
