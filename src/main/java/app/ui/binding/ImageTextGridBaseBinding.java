/*
 * Holds the nine views of an included grid layout, four ImageViews and five TextViews, as final
 * public fields. The class is abstract and has no inflate or bind helpers of its own, so an
 * instance comes from a concrete subclass built while the including layout is mapped. A parent
 * binding such as ViewState then reaches these views through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Four images and five texts of the benefits grid that other layouts include. It holds no bound
 * variables, so it passes 0 to the base.
 */
public abstract class ImageTextGridBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView tvMoreInfo;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    public ImageTextGridBaseBinding(final Object _bindingComponent, final View _root, final ImageView imageView1, final ImageView imageView2, final ImageView imageView3, final ImageView imageView4, final TextView tvMoreInfo, final TextView textView1, final TextView textView2, final TextView textView3, final TextView textView4) {
        super(_bindingComponent, _root, 0);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.tvMoreInfo = tvMoreInfo;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
