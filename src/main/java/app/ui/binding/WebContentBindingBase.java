package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import web.WebPresenter;

public abstract class WebContentBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameTextBinding progressBarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final WebView webView;
    /**
     * Null until setPresenter is called. While it is null, the image click does nothing.
     */
    public WebPresenter presenter;

    /**
     * The first LinearLayout becomes contentLayout and the second becomes footerLayout. The
     * subclass passes slot 4 and then slot 0, so footerLayout is the root view.
     */
    public WebContentBindingBase(Object object, View view, ImageView imageView, FrameTextBinding frameTextBinding, LinearLayout linearLayout, LinearLayout linearLayout2, MaterialTextView materialTextView, WebView webView) {
        super(object, view, 1);
        this.imageView = imageView;
        this.progressBarBinding = frameTextBinding;
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.titleView = materialTextView;
        this.webView = webView;
    }

    public abstract void setPresenter(WebPresenter presenter);
}
