/*
 * Abstract binding exposing a button, a text input layout, an image, a LinearLayout container and
 * a progress bar for one layout, with static inflate and bind helpers. Every inflate overload ends
 * in inflateInternal with the same layout resource, and every bind overload ends in
 * ViewDataBinding.bind with it. DataBindingUtil's default component is substituted when the caller
 * gives none. CardImageFormBinding extends it by mapping the views of a card-rooted tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ImageFormBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is read at run time rather than inlined as a
     * compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * No observable fields are tracked, and the five views are kept as given. The parameter order
     * matches the field order.
     */
    public ImageFormBaseBinding(final Object _bindingComponent, final View _root, final MaterialButton button, final TextInputLayout inputLayout, final ImageView imageView, final LinearLayout container, final ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.inputLayout = inputLayout;
        this.imageView = imageView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ImageFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // parameters, or none when it is null.
        return ViewDataBinding.<ImageFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_forgot_pin, root, attachToRoot, component);
    }

    @NonNull
    public static ImageFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ImageFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_forgot_pin, null, false, component);
    }

    public static ImageFormBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageFormBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from this layout for the lookup and cast to succeed.
        return (ImageFormBaseBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.dialog_forgot_pin);
    }
}
