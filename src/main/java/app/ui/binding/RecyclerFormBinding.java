package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen with a search input, an icon, a container, a progress bar and a RecyclerView. It
 * declares no observable fields, so the count is 0.
 */
public abstract class RecyclerFormBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout searchLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views are stored as passed; this class finds none itself.
     */
    public RecyclerFormBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputLayout searchLayout
        , android.widget.ImageView iconView, android.widget.LinearLayout listContainer
        , ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.searchLayout = searchLayout;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
