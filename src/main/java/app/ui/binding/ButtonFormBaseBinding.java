/*
 * Holds typed references to the views of one inflated form layout and offers static entry points
 * that create or attach a binding for it. The form views are two buttons, a text input layout, two
 * linear layouts and a progress bar. Each inflate overload either adds DataBindingUtil's default
 * component and forwards, or calls inflateInternal with the layout resource and the given
 * component. The bind overloads take the same route through ViewDataBinding.bind. Each result is
 * cast to this type, and a subclass such as ButtonFormBinding2 fills the fields from the views it
 * maps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ButtonFormBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes 0 as the local field count, so no observable fields are tracked. The six views are
     * stored exactly as passed, and callers must hand over the ones that belong to this layout.
     */
    public ButtonFormBaseBinding(final Object _bindingComponent, final View _root, final MaterialButton firstButton, final MaterialButton secondButton, final TextInputLayout inputLayout, final LinearLayout layout1, final LinearLayout layout2, final ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputLayout = inputLayout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, and a null root leaves the tree detached.
        return ViewDataBinding.<ButtonFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_forgot_pattern, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view carries no layout
        // parameters from a parent.
        return ViewDataBinding.<ButtonFormBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_forgot_pattern, null, false, component);
    }

    public static ButtonFormBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonFormBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from this layout, because the library looks the binding
        // up by this layout resource and the view's tag before the cast.
        return (ButtonFormBaseBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.dialog_forgot_pattern);
    }
}
