package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Button, input layout, icon, container and progress bar: the ButtonFormBinding set without the
 * message view.
 */
public abstract class ButtonFormCompactBinding extends D1.e_2 {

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
     * Parameter order fixes which slot lands in which field; subclasses must cast in this order.
     */
    public ButtonFormCompactBinding(Object bindingComponent, View root, MaterialButton button, TextInputLayout inputLayout, ImageView iconView, LinearLayout container, ProgressBar progressBar) {
        super(bindingComponent, root, layoutIdOffset);
        this.button = button;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.container = container;
        this.progressBar = progressBar;
    }
}
