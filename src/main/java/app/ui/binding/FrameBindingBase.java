package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Wraps a single FrameLayout. Subclasses add only dirty-flag handling.
 */
public abstract class FrameBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBindingBase(Object object, View view, FrameLayout frameLayout) {
        super(object, view, 0);
        this.frameLayout = frameLayout;
    }
}
