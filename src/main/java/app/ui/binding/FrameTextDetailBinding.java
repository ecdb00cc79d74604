/*
 * Concrete BlockerBinding that maps its inflated tree into four slots. It hands the root
 * FrameLayout, plus the text, image and progress views, to the parent. Construction runs the
 * public mapping constructor, then the private slot constructor, then the field constructor. It
 * then sets the flag, clears the root's plain tag, attaches the binding and requests a pass. With
 * no variables or observed fields, invalidateAll() and executeBindings() only move dirtyFlags
 * between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameTextDetailBinding extends BlockerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call invalidateAll(), so hasPendingBindings() is false
     * until it runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131297327, 1);
        // R.id constants and literal ids behave the same here, since SparseIntArray sees only the
        // int value.
        viewIds.put(org.syretec.torlelio.R.id.torlelio_progress_image, 2);
        viewIds.put(org.syretec.torlelio.R.id.torlelio_progress_spinner, 3);
    }

    /**
     * Stores the views only; no tag is cleared and no pass is requested.
     */
    public FrameTextDetailBinding(Object bindingComponent, View root, FrameLayout view, ImageView imageView, ProgressBar progressBar, TextView textView1) {
        super(bindingComponent, root, view, imageView, progressBar, textView1);
    }

    public FrameTextDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots. The root FrameLayout, the TextView at slot 1, the ImageView at 2 and the ProgressBar at 3 go to the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private FrameTextDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the text view is slot 1 but the last argument.
        this(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[1]);
        // Everything is dirty until invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        // frame is the root, so this clears the root's plain tag before setRootTag.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; the reset is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only value set, and executeBindings() clears it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }
}
