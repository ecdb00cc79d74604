/*
 * Binds a constraint-layout root holding an image, a pattern lock view and two text views, with no
 * variables or listeners. The two-argument constructor maps seven views and passes slots 6, 4, 5
 * and 3 to the base class as image, pattern view, message and title. It then clears the root's
 * tag, stores the binding on the root and calls invalidateAll(). Slots 1 and 2 are cast but not
 * kept.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public final class PatternLockBinding
extends PatternLockBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() overwrites it, so
     * afterwards only bit 1 is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six untagged ids fill slots 1 to 6; slot 0 is the root, found by its tag.
        sViewsWithIds.put(2131296811, 1);
        sViewsWithIds.put(2131296399, 2);
        sViewsWithIds.put(2131297349, 3);
        sViewsWithIds.put(2131297035, 4);
        sViewsWithIds.put(2131297308, 5);
        sViewsWithIds.put(2131296747, 6);
    }

    public PatternLockBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven is the array size, for slots 0 to 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private PatternLockBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[6], (PatternLockView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        // Views without fields are still type-checked
        ImageView iconImage = (ImageView) bindings[2];
        LinearLayout headerLayout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on the flags, so the pass only clears them.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with bit 1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
