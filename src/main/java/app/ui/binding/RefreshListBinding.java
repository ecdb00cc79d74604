package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh list with an empty-state text and the included progress bar.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BlockerBinding progressBlocker;
    @NonNull
    public final TextView emptyText;

    public RefreshListBinding(Object _bindingComponent, View _root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BlockerBinding progressBlocker, TextView emptyText) {
        // Passes 1, like the other bases here that hold one BlockerBinding.
        super(_bindingComponent, _root, 1);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progressBlocker = progressBlocker;
        this.emptyText = emptyText;
    }
}
