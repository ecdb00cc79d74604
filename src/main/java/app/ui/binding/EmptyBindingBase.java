package app.ui.binding;

import android.view.View;

public abstract class EmptyBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;

    /**
     * Declares no view fields. n is passed through to super unchanged.
     */
    public EmptyBindingBase(Object object, View view, int n) {
        super(object, view, n);
    }
}
