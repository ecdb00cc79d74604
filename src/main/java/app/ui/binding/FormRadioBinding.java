/*
 * Holds the four typed views of the dialog_sub_cancel_post_feedback layout and the static ways to
 * get them. A subclass supplies the views through the constructor, and inflate and bind let
 * ViewDataBinding choose that subclass from the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Feedback form: a helper text, a group of options, a free-text input and a submit button.
 */
public abstract class FormRadioBinding extends ViewDataBinding {
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * The order here is helper, input, group, button. This differs from the slot order the
     * subclass maps, so each call must follow this list.
     */
    public FormRadioBinding(Object _bindingComponent, View _root, TextView helperText, TextInputLayout inputLayout, RadioGroup optionGroup, MaterialButton submitButton) {
        // Zero local fields, so no observable objects are tracked.
        super(_bindingComponent, _root, 0);
        this.helperText = helperText;
        this.inputLayout = inputLayout;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // root lends layout parameters, and attachToRoot decides whether the new view is added to
        // it.
        return ViewDataBinding.<FormRadioBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_sub_cancel_post_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FormRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root.
        return ViewDataBinding.<FormRadioBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_sub_cancel_post_feedback, null, false, component);
    }

    public static FormRadioBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FormRadioBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding returns is cast to this abstract type.
        return (FormRadioBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.dialog_sub_cancel_post_feedback);
    }
}
