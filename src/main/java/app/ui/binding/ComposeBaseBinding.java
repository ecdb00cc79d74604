package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that host one ComposeView; the 0 passed to super means no observable fields are
 * tracked.
 */
public abstract class ComposeBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @androidx.annotation.NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ComposeBaseBinding(Object _bindingComponent, View _root
        , androidx.compose.ui.platform.ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
