package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for an icon, a title and two containers; subclasses supply the views.
 */
public abstract class InfoRowBinding extends D1.e_2 {
    public static final int layoutIdOffset = 0;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final MaterialTextView titleView;

    public InfoRowBinding(Object bindingComponent, View view, ImageView view2, LinearLayout view3, LinearLayout view4, MaterialTextView view5) {
        // Passes 0, as do the other bases here that hold no BlockerBinding.
        super(bindingComponent, view, 0);

        this.icon = view2;
        this.leftContainer = view3;
        this.rightContainer = view4;
        this.titleView = view5;
    }
}
