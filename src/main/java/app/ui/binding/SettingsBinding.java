/*
 * Concrete binding for a card layout of 21 binding slots, one of which holds the binding of an
 * included progress-bar layout. The private constructor casts the mapped views into the
 * VideoFormBaseBinding fields, registers pagerBinding as a contained binding, tags the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each forward to
 * pagerBinding, so the included layout is refreshed in the same pass as this one. This binding
 * itself has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsBinding extends VideoFormBaseBinding {

    /**
     * The 21 matches the slot count given to mapBindings. setIncludes below records which slot
     * holds an included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        // the progress bar layout is included at binding index 2, inside the view at index 1
        includedLayouts.setIncludes(1, new String[] {"torlelio_progress_bar"}, new int[] {2}, new int[] {2131492947});
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 20 come from view ids, while slots 0, 1 and 2 are the root, the view holding
        // the include, and the include itself.
        viewsWithIds.put(2131296747,3);
        viewsWithIds.put(2131296853,4);
        viewsWithIds.put(2131297312,5);
        viewsWithIds.put(2131297082,6);
        viewsWithIds.put(2131297069,7);
        viewsWithIds.put(2131297072,8);
        viewsWithIds.put(2131297071,9);
        viewsWithIds.put(2131297068,10);
        viewsWithIds.put(2131297067,11);
        viewsWithIds.put(2131297070,12);
        viewsWithIds.put(2131296868,13);
        viewsWithIds.put(2131297292,14);
        viewsWithIds.put(2131297409,15);
        viewsWithIds.put(2131296828,16);
        viewsWithIds.put(2131296439,17);
        viewsWithIds.put(2131296426,18);
        viewsWithIds.put(2131296613,19);
        viewsWithIds.put(2131296425,20);
    }

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills all 21 slots, and for slot 2 it creates the included layout's binding
        // instead of a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Every cast here must agree with the slot numbers above; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[20], (com.google.android.material.button.MaterialButton) bindings[18], (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19], (android.widget.ImageView) bindings[3], (BlockerBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13], (android.widget.RadioGroup) bindings[6], (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5], (org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView) bindings[15]);
        this.dirtyFlags = -1L;
        // Marks this binding as the container of pagerBinding, so rebind requests from the
        // included layout are routed up to this binding.
        setContainedBinding(this.pagerBinding);
        this.section2.setTag(null);
        com.google.android.material.card.MaterialCardView mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is this binding's own flag. The include is invalidated as well, so both rebind
            // together.
            dirtyFlags = 0x2L;
        }
        pagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included layout count as pending here too, even when this
        // binding's own flags are clear.
        if (pagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work within this pass, after this binding's flags
        // are cleared.
        executeBindingsOn(pagerBinding);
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
