package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single LinearLayout and passes 0 as the third argument to ViewDataBinding.
 */
public abstract class LinearItemBinding extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final LinearLayout itemContainer;

    public LinearItemBinding(final Object _bindingComponent, final View _root, final LinearLayout itemContainer) {
        super(_bindingComponent, _root, 0);
        this.itemContainer = itemContainer;
    }
}
