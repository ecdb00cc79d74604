/*
 * Declares an abstract binding for one layout that keeps twelve views as final fields: four
 * buttons, three input layouts, an image, a row, a progress bar and two text views. A subclass
 * picks these views out of its bindings array and passes them in the order of the constructor's
 * parameters. Static inflate overloads create the view tree and binding from the layout, and bind
 * overloads wrap an existing tree. The forms without a component supply DataBindingUtil's default
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * button1 to button3 come first among the constructor parameters, but button4 comes after the
     * progress bar. Callers must follow this order.
     */
    @NonNull
    public final MaterialButton button1;
    @NonNull
    public final MaterialButton button2;
    @NonNull
    public final MaterialButton button3;
    @NonNull
    public final TextInputLayout inputLayout1;
    @NonNull
    public final TextInputLayout inputLayout2;
    @NonNull
    public final TextInputLayout inputLayout3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton button4;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    public FormBindingBase(Object obj, View view, MaterialButton button12, MaterialButton button22, MaterialButton button32,
            TextInputLayout inputLayout12, TextInputLayout inputLayout22, TextInputLayout inputLayout32, ImageView imageView2, LinearLayout linearLayout2,
            ProgressBar progressBar2, MaterialButton button42, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.button1 = button12;
        this.button2 = button22;
        this.button3 = button32;
        this.inputLayout1 = inputLayout12;
        this.inputLayout2 = inputLayout22;
        this.inputLayout3 = inputLayout32;
        this.imageView = imageView2;
        this.linearLayout = linearLayout2;
        this.progressBar = progressBar2;
        this.button4 = button42;
        // The two text views are assigned in parameter order: the first goes to titleText and the
        // second to subtitleText.
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    @NonNull
    public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for its root. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FormBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_sign_in_with_email, root, attachToRoot, component);
    }

    @NonNull
    public static FormBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view tree is detached.
        return ViewDataBinding.<FormBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_sign_in_with_email, null, false, component);
    }

    public static FormBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FormBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view from this layout. The cast requires it to be a subclass of
        // this type.
        return (FormBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_sign_in_with_email);
    }
}
