/*
 * Concrete binding for a scrolling form layout with no variables, mapped the same way as
 * FormScrollBinding except for two of the ids in sViewsWithIds. The public constructor has
 * mapBindings fill eight slots. The private one casts seven views into local variables, clears the
 * scroll view's tag, tags the root and calls invalidateAll(), after which executeBindings() only
 * resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding2 extends BaseSimpleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a pass is pending: 1 after invalidateAll() and 0 after executeBindings(), both
     * written under synchronized(this).
     */
    public long mDirtyFlags;

    public ScrollFormBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No include table is given, so every slot comes from a tag (slot 0) or from an id in
        // sViewsWithIds (slots 1 to 7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ScrollFormBinding2.sViewsWithIds));
    }

    private ScrollFormBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        final MaterialButton submitButton = (MaterialButton)bindings[6];
        final TextInputLayout inputLayout = (TextInputLayout)bindings[5];
        final ImageView headerImage = (ImageView)bindings[2];
        final LinearLayout headerLayout = (LinearLayout)bindings[1];
        final ProgressBar progressBar = (ProgressBar)bindings[7];
        final TextView messageText = (TextView)bindings[4];
        final TextView titleText = (TextView)bindings[3];
        // invalidateAll() below overwrites this -1 with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((ScrollView)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the flag alone decides the result.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ScrollFormBinding2.sViewsWithIds.put(2131297042, 1);
        ScrollFormBinding2.sViewsWithIds.put(2131296747, 2);
        ScrollFormBinding2.sViewsWithIds.put(2131297349, 3);
        ScrollFormBinding2.sViewsWithIds.put(2131297320, 4);
        // Slots 5 and 6 use different ids than in FormScrollBinding, so the two maps are not
        // interchangeable.
        ScrollFormBinding2.sViewsWithIds.put(2131296619, 5);
        ScrollFormBinding2.sViewsWithIds.put(2131296449, 6);
        ScrollFormBinding2.sViewsWithIds.put(2131297048, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
