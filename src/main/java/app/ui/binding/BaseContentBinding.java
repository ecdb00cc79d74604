package app.ui.binding;

import android.view.View;

/**
 * Adds no members; it only forwards all three constructor arguments to D1.e_2.
 */
public abstract class BaseContentBinding extends D1.e_2 {
    public BaseContentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
