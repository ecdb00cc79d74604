/*
 * Concrete ImageTextGridBaseBinding that maps a CardView-rooted layout into ten slots. The four
 * images sit at slots 1, 3, 5 and 7, text views sit at slots 2, 4, 6 and 8, and one more text view
 * sits at slot 9. The mapping constructor hands these nine views to the base class, clears the
 * card's tag and schedules the first pass. Its binding state is one dirtyFlags word, locked on
 * this object, which invalidateAll() sets to 1 and executeBindings() clears. No variables or
 * observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextGridBinding extends ImageTextGridBaseBinding {
    /**
     * Nine entries fill slots 1 to 9. Slot 0 is the CardView root, found through its tag.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Defaults to 0, so hasPendingBindings() reports false until invalidateAll() sets it to 1 and
     * calls requestRebind().
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296749, 1);
        viewIndexMap.put(2131297261, 2);
        viewIndexMap.put(2131296750, 3);
        viewIndexMap.put(2131297262, 4);
        viewIndexMap.put(2131296751, 5);
        viewIndexMap.put(2131297263, 6);
        viewIndexMap.put(2131296752, 7);
        viewIndexMap.put(2131297264, 8);
        viewIndexMap.put(2131297255, 9);
    }

    /**
     * For callers that already hold the views. The mapping constructor fills textView1 from slot 9
     * and subtitleView from slot 2.
     */
    public ImageTextGridBinding(final Object bindingComponent, final View root, final ImageView imageView1, final ImageView imageView2, final ImageView imageView3, final ImageView imageView4, final TextView textView1, final TextView subtitleView, final TextView textView2, final TextView textView3, final TextView textView4) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, textView1, subtitleView, textView2, textView3, textView4);
    }

    public ImageTextGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ImageTextGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text at slot 9 comes before the other four texts in the parameter list, so parameter
        // order and slot order differ.
        this(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8]);
        // Every bit is dirty during setup, and invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // Records this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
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
            // Assigns 1 rather than combining bits, and then schedules the pass.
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
