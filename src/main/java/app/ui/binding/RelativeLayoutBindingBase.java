package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import databinding.ViewDataBinding;

/**
 * Base for a binding that exposes one RelativeLayout. It passes 0 to the super constructor.
 */
public abstract class RelativeLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;

    public RelativeLayoutBindingBase(Object obj, View view, RelativeLayout relativeLayout2) {
        super(obj, view, 0);
        this.relativeLayout = relativeLayout2;
    }
}
