package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public abstract class WebProgressBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    /**
     * This is an included binding rather than a plain view. Its pending state is checked and reset
     * together with this binding's own.
     */
    @NonNull
    public final FrameTextBinding progressBarBinding;
    @NonNull
    public final WebView webView;

    public WebProgressBindingBase(Object object, View view, FrameTextBinding frameTextBinding, WebView webView) {
        super(object, view, 1);
        this.progressBarBinding = frameTextBinding;
        this.webView = webView;
    }
}
