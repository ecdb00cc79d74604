package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Assigned by position, so the first MaterialButton argument becomes firstButton and the
     * second becomes secondButton.
     */
    public ButtonBarBindingBase(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayout linearLayout) {
        super(object, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.buttonContainer = linearLayout;
    }
}
