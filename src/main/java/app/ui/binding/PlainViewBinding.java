package app.ui.binding;

import android.view.View;

/**
 * Adds no fields and forwards all arguments, including the int, unchanged.
 */
public abstract class PlainViewBinding extends D1.e_2 {
    public PlainViewBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
