package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeFrameBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stored in argument order: the ComposeView first, then the FrameLayout, matching the subclass
     * constructor.
     */
    public ComposeFrameBindingBase(Object object, View view, ComposeView composeView, FrameLayout frameLayout) {
        super(object, view, 0);
        this.composeView = composeView;
        this.frameLayout = frameLayout;
    }
}
