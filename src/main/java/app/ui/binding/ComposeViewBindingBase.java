package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import databinding.ViewDataBinding;

/**
 * Base for a binding that exposes one ComposeView. It passes 0 to the super constructor.
 */
public abstract class ComposeViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeViewBindingBase(Object obj, View view, ComposeView composeView2) {
        super(obj, view, 0);
        this.composeView = composeView2;
    }
}
