package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeContainerBinding extends D1.e_2 {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final LinearLayout container;

    static {
        // Set here rather than at the declaration, so it is not a compile-time constant and other
        // classes read it at run time.
        DEFAULT_VALUE = 0;
    }

    public ComposeContainerBinding(final Object _bindingComponent, final View _root, final ComposeView composeView, final LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.container = container;
    }
}
