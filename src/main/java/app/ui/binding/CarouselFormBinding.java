/*
 * Concrete DiscreteCarouselBinding for a layout with a ScrollView root. mapBindings fills seven
 * slots and five of them go to the base constructor, while the LinearLayout at slot 1 gets no
 * field. A single dirtyFlags value, read and written under this object's lock, is the whole
 * binding state: invalidateAll() sets it to 1 and schedules a rebind, executeBindings() clears it,
 * and hasPendingBindings() is true while it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollView;

public final class CarouselFormBinding extends DiscreteCarouselBinding {
    /**
     * Six entries for slots 1 to 6. Slot 0, the ScrollView root, is found through its tag.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * All bits are set at first. The invalidateAll() call at the end of the constructor replaces
     * this with 1.
     */
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296832, 1);
        viewIndexMap.put(2131296747, 2);
        viewIndexMap.put(2131297316, 3);
        viewIndexMap.put(2131297317, 4);
        viewIndexMap.put(2131296598, 5);
        viewIndexMap.put(2131296803, 6);
    }

    public CarouselFormBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, CarouselFormBinding.viewIndexMap));
    }

    private CarouselFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base takes the carousel, image, panel, title and subtitle in that order, so slots 5,
        // 2, 6, 3 and 4 feed it.
        super(bindingComponent, root, (DiscreteScrollView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
        // Mapped view that has no field of its own
        final LinearLayout headerLayout = (LinearLayout) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions here, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
