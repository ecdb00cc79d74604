package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import databinding.ViewDataBinding;

/**
 * Base for a binding that exposes one FrameLayout. It passes 0 to the super constructor.
 */
public abstract class FrameBindingBase2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBindingBase2(Object obj, View view2, FrameLayout frameLayout2) {
        super(obj, view2, 0);
        this.frameLayout = frameLayout2;
    }
}
