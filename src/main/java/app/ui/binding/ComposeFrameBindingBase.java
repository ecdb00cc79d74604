/*
 * Keeps the Compose view and its enclosing frame layout as final fields. The zero passed up means
 * the binding observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFrameBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout frameLayout;

    public ComposeFrameBindingBase(Object object, View view, ComposeView composeView, FrameLayout frameLayout) {
        super(object, view, 0);
        this.composeView = composeView;
        this.frameLayout = frameLayout;
    }
}
