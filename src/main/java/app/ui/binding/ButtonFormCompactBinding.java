/*
 * Abstract data binding for the chat_user_name_dialog layout with five view fields: button, text
 * input layout, icon, container and progress bar. Unlike the other form bindings, it has no
 * message view. The static inflate and bind helpers all target that layout id through
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given. A
 * concrete subclass locates the views and calls the constructor.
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

public abstract class ButtonFormCompactBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the local field count; 0 leaves no observer slots.
     */
    public static final int layoutIdOffset = 0;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Fields are assigned in parameter order and stay fixed for the life of the binding.
     */
    public ButtonFormCompactBinding(Object bindingComponent, View root, MaterialButton button, TextInputLayout inputLayout, ImageView iconView, LinearLayout container, ProgressBar progressBar) {
        super(bindingComponent, root, layoutIdOffset);
        this.button = button;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonFormCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonFormCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout and returns its binding as this type, handing component to any
        // binding adapters that ask for one.
        return ViewDataBinding.<ButtonFormCompactBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.chat_user_name_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonFormCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonFormCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the view is returned detached.
        return ViewDataBinding.<ButtonFormCompactBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.chat_user_name_dialog, null, false, component);
    }

    public static ButtonFormCompactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonFormCompactBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout.
        return (ButtonFormCompactBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.chat_user_name_dialog);
    }
}
