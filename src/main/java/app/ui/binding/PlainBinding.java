package app.ui.binding;

import android.view.View;

/**
 * Adds no fields and forwards its constructor arguments unchanged.
 */
public abstract class PlainBinding extends D1.e_2 {

    public PlainBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
