package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FrameHolderBinding extends D1.e_2 {

    public static final int layoutIdOffset = 0;

    @NonNull
    public final BlockerBinding actionBar;

    public FrameHolderBinding(Object bindingComponent, View root, BlockerBinding view1) {
        // Passes 1, like the other bases here that hold one BlockerBinding.
        super(bindingComponent, root, 1);
        actionBar = view1;
    }
}
