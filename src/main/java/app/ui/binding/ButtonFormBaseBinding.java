package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two buttons, an input field, two layouts and a progress bar. Like the other view-only bases, it
 * passes 0 to the base.
 */
public abstract class ButtonFormBaseBinding extends D1.e_2 {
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
        // Assigned in the static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public ButtonFormBaseBinding(final Object _bindingComponent, final View _root, final MaterialButton firstButton, final MaterialButton secondButton, final TextInputLayout inputLayout, final LinearLayout layout1, final LinearLayout layout2, final ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputLayout = inputLayout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.progressBar = progressBar;
    }
}
