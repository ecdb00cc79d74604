package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import databinding.ViewDataBinding;

/**
 * Holds a ComposeView, a FrameLayout and the included FrameTextBinding.
 */
public abstract class ComposeFrameBindingBase2 extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameTextBinding blockerBinding;

    public ComposeFrameBindingBase2(Object obj, View view, ComposeView composeView2, FrameLayout frameLayout2,
            FrameTextBinding torlelio_progress_bar) {
        // Passes 1, as the other bases that hold an included binding do. Bases without one pass 0.
        super(obj, view, 1);
        this.composeView = composeView2;
        this.frameLayout = frameLayout2;
        this.blockerBinding = torlelio_progress_bar;
    }
}
