package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Form with two text inputs, an action button, a container and a progress bar. It declares no
 * observable fields, so 0 goes to ViewDataBinding.
 */
public abstract class ProgressFormBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final ProgressBar progressBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Views are stored exactly as passed; no lookup or null check happens here.
     */
    public ProgressFormBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textfield.TextInputLayout firstInputLayout
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , android.widget.LinearLayout containerLayout
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
    }

}
