/*
 * Concrete VideoPlayerBinding over a two-slot mapping: slot 0 is the FrameLayout root and slot 1
 * the YouTubePlayerView. The private constructor chains to the field constructor. It then sets the
 * flag, clears the root's plain tag, attaches the binding and requests a pass. No variables or
 * observed fields exist, so each pass only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

public final class VideoPlayerDetailBinding extends VideoPlayerBinding {
    /**
     * Id to slot table; its one key maps to slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call invalidateAll(), so hasPendingBindings() stays
     * false until it is called.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131297409, 1);
    }

    /**
     * Stores the player view only; no tag is cleared and no pass is requested.
     */
    public VideoPlayerDetailBinding(Object obj, View view, YouTubePlayerView youTubePlayerView) {
        super(obj, view, youTubePlayerView);
    }

    public VideoPlayerDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the player.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private VideoPlayerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (YouTubePlayerView) bindings[1]);
        // Everything is dirty until invalidateAll() narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the data binding tag key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written.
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
