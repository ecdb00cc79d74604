package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import timeselect.TimeSelectCallbacks;

public abstract class SixButtonBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final MaterialButton buttonThird;
    @NonNull
    public final MaterialButton buttonFourth;
    @NonNull
    public final MaterialButton buttonFifth;
    @NonNull
    public final MaterialButton buttonSixth;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Null until a subclass sets it through setViewModel.
     */
    public TimeSelectCallbacks viewModel;

    /**
     * Twelve positional arguments: the six buttons in order from first to sixth, then the input
     * layout, the image, and the left and right layouts. Passing buttons out of order silently
     * swaps which field refers to which button.
     */
    public SixButtonBindingBase(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, TextInputLayout textInputLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(object, view, 0);
        this.buttonFirst = materialButton;
        this.buttonSecond = materialButton2;
        this.buttonThird = materialButton3;
        this.buttonFourth = materialButton4;
        this.buttonFifth = materialButton5;
        this.buttonSixth = materialButton6;
        this.inputLayout = textInputLayout;
        this.imageView = imageView;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }

    public abstract void setViewModel(TimeSelectCallbacks viewModel);
}
