/*
 * Concrete binding over RecyclerFormBinding that feeds its five view fields. Construction runs in
 * two steps. The public constructor takes a root and asks mapBindings for six slots placed by
 * sViewsWithIds. The private constructor casts them in the order its super constructor wants,
 * clears the root's tag and tags the root with this binding. With no variables, the only state is
 * dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Country list dialog: a search field, a close icon, the list and its progress bar, with no bound
 * variables.
 */
public final class RecyclerListBinding extends RecyclerFormBinding {
    /**
     * Keyed by view id, with slot values 1 to 5. The slot numbers are the indexes read in the
     * private constructor, so changing one here means changing the matching cast there.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.itemContainer, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.progressBar, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.imageView, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.inputLayout, 4);
        sViewsWithIds.put(org.syretec.torlelio.R.id.recyclerView, 5);
    }

    public RecyclerListBinding(Object bindingComponent, View root, TextInputLayout searchLayout, ImageView iconView, LinearLayout listContainer, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, searchLayout, iconView, listContainer, progressBar, recyclerView);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots. The root at slot 0 is a MaterialCardView cleared through the array. The
        // other five slots go to the constructor in the order 4, 3, 1, 2, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextInputLayout) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[5]);
        // Set to -1 so every bit reads as dirty before invalidateAll narrows it to 1. Both values
        // are nonzero, so hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
