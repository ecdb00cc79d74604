package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.ViewDataBinding;

/**
 * Holds an image, a card, two text views, a WebView and the included FrameTextBinding.
 */
public abstract class WebCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameTextBinding blockerBinding;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final WebView webView;

    public WebCardBindingBase(Object obj, View view, ImageView imageView2, FrameTextBinding torlelio_progress_bar, MaterialCardView materialCardView,
            TextView textView2, MaterialTextView materialTextView, WebView webView2) {
        // Passes 1, as the other bases holding an included binding do.
        super(obj, view, 1);
        this.imageView = imageView2;
        this.blockerBinding = torlelio_progress_bar;
        this.cardView = materialCardView;
        this.textView = textView2;
        this.subtitleText = materialTextView;
        this.webView = webView2;
    }
}
