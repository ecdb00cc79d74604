package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends D1.e_2 {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Assigned in the static block, so it is not a compile-time constant and is not inlined
        // into callers.
        DEFAULT_VALUE = 0;
    }

    public RecyclerListBaseBinding(final Object _bindingComponent, final View _root, final ImageView imageView, final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
