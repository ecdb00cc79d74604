/*
 * Abstract holder for a TextInputLayout and the nested binding of an include typed as
 * BlockerBinding. It reserves one local field slot and has no inflate or bind helpers, so only a
 * subclass constructor fills it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final BlockerBinding buttonContainer;

    public InputFieldBinding(Object o, View view, TextInputLayout view2, BlockerBinding view3) {
        super(o, view, 1);
        this.inputLayout = view2;
        this.buttonContainer = view3;
    }
}
