/*
 * Holds an included progress binding and a web view, and provides static inflate and bind
 * factories for its layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The others call inflateInternal or ViewDataBinding.bind
 * and return the result as this base type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final BlockerBinding progressBarBinding;
    @NonNull
    public final WebView webView;

    public WebProgressBindingBase(Object object, View view, BlockerBinding frameTextBinding, WebView webView) {
        // Reserves one observed-field slot.
        super(object, view, 1);
        // Stored as passed; the subclass registers it as contained and forwards passes to it.
        this.progressBarBinding = frameTextBinding;
        this.webView = webView;
    }

    @NonNull
    public static WebProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<WebProgressBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_payment_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static WebProgressBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<WebProgressBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_payment_web_view, null, false, component);
    }

    public static WebProgressBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WebProgressBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (WebProgressBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_payment_web_view);
    }
}
