package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class FrameInputBinding extends D1.e_2 {

    public static final int layoutIdOffset = 0;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final BlockerBinding inputLayout;

    public FrameInputBinding(Object obj, View view, FrameLayout view1, BlockerBinding view3) {
        // Passes 1, like the other bases here that hold one BlockerBinding.
        super(obj, view, 1);
        this.frame = view1;
        this.inputLayout = view3;
    }
}
