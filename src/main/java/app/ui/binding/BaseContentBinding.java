package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds no members; it only forwards all three constructor arguments to ViewDataBinding.
 */
public abstract class BaseContentBinding extends ViewDataBinding {
    public BaseContentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
