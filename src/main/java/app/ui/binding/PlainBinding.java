/*
 * Abstract binding with no fields that passes its three arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
