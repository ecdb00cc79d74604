/*
 * Abstract data binding for the blocker_website_dialog layout. It exposes the layout's button,
 * text input layout, icon, loading container, progress bar and message view as final fields. Every
 * static helper reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single
 * layout id, and a concrete subclass passes the located views in through the constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so a default
 * set through DataBindingUtil applies to every inflation made here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActionFormBinding extends ViewDataBinding {

    /**
     * Handed to the ViewDataBinding constructor as its local field count; 0 means no observable
     * fields get listener slots.
     */
    public static final int layoutIdOffset = 0;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    /**
     * Views are stored exactly as passed; the subclass decides which mapped slot feeds which
     * parameter.
     */
    public ActionFormBinding(Object bindingComponent, View root, MaterialButton button, TextInputLayout inputLayout, ImageView iconView, LinearLayout loadingContainer, ProgressBar progressBar, TextView messageView) {
        super(bindingComponent, root, layoutIdOffset);
        this.button = button;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // true, the new view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil with the given component and returns
        // the binding typed as this class.
        return ViewDataBinding.<ActionFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.blocker_website_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.blocker_website_dialog, null, false, component);
    }

    public static ActionFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActionFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this abstract
        // type.
        return (ActionFormBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.blocker_website_dialog);
    }
}
