/*
 * Holds six buttons, a text input layout, an image, two linear layouts and the current
 * TimeSelectCallbacks view model, and provides static inflate and bind factories for its layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The others call
 * inflateInternal or ViewDataBinding.bind and return the result as this base type. The constructor
 * stores its ten views in argument order. setViewModel is abstract, so the subclass records the
 * change in its own flags.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import timeselect.TimeSelectCallbacks;

public abstract class SixButtonBindingBase
extends ViewDataBinding {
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
     * Null until setViewModel is called; callers of its methods need to check for null.
     */
    public TimeSelectCallbacks viewModel;

    public SixButtonBindingBase(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, TextInputLayout textInputLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // Zero means no fields are observed.
        super(object, view, 0);
        // Views are taken strictly by position: six buttons first, then the input layout, the
        // image and the two linear layouts. Swapping two arguments of the same type still compiles
        // but binds the wrong view to a field.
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

    /**
     * Left to the subclass so that storing the model and marking the binding dirty happen
     * together.
     */
    public abstract void setViewModel(TimeSelectCallbacks viewModel);

    @NonNull
    public static SixButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<SixButtonBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_helpme_time_select, root, attachToRoot, component);
    }

    @NonNull
    public static SixButtonBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SixButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.<SixButtonBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_helpme_time_select, null, false, component);
    }

    public static SixButtonBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SixButtonBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (SixButtonBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_helpme_time_select);
    }
}
