/*
 * Binds a card layout that contains two included layouts. mapBindings fills seventeen slots, using
 * sIncludes to build a child binding for each include and viewIndexMap for the remaining views.
 * The mapping constructor passes the card, both child bindings and the container to
 * CardPanelBinding, links each child back with setContainedBinding, clears the mapping tags and
 * schedules the first pass. After that, executeBindings(), hasPendingBindings() and
 * invalidateAll() each act on this binding's own flag and then cascade to both children, so a
 * rebind of the card also covers the included views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardPagerBinding extends CardPanelBinding {
  /**
   * Sized 17 to match the count given to mapBindings. Each setIncludes call names a parent slot
   * and the slot that receives the included binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

  public static final SparseIntArray viewIndexMap;

  /**
   * Zero until the mapping constructor sets it to -1, after which invalidateAll() replaces it with
   * 0x4.
   */
  public long dirtyFlags;

  static {
    // The container at slot 1 holds an include whose binding is stored at slot 4 and later cast to
    // BlockerBinding.
    sIncludes.setIncludes(
        1,
        new String[] {"torlelio_progress_bar"},
        new int[] {4},
        new int[] {2131492947});
    // The LinearLayout at slot 2 holds an include whose binding goes to slot 3 and is later cast
    // to ImageTextGridBaseBinding.
    sIncludes.setIncludes(
        2,
        new String[] {"layout_try_it_free_benefits"},
        new int[] {3},
        new int[] {2131493033});
    // Slots 5 to 16 are plain views found by these keys. Slots 0 to 4 come from tags or includes
    // instead.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(2131297258, 5);
    viewIndexMap.put(2131296467, 6);
    viewIndexMap.put(2131297300, 7);
    viewIndexMap.put(2131297289, 8);
    viewIndexMap.put(2131297288, 9);
    viewIndexMap.put(2131297321, 10);
    viewIndexMap.put(2131297325, 11);
    viewIndexMap.put(2131296867, 12);
    viewIndexMap.put(2131297253, 13);
    viewIndexMap.put(2131297048, 14);
    viewIndexMap.put(2131296356, 15);
    viewIndexMap.put(2131297256, 16);
  }

  /**
   * For callers that already hold the views and child bindings. It does none of the linking, tag
   * clearing or first invalidation that the mapping constructor performs.
   */
  public CardPagerBinding(Object bindingComponent, View root, MaterialCardView cardView, BlockerBinding contentBinding, ImageTextGridBaseBinding pagerBinding, RelativeLayout container) {
    super(bindingComponent, root, cardView, contentBinding, pagerBinding, container);
  }

    public CardPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16, the highest one cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, viewIndexMap));
    }

    private CardPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (BlockerBinding) bindings[4], (ImageTextGridBaseBinding) bindings[3], (RelativeLayout) bindings[1]);
        // Mapped views that have no field of their own
        TextView text15 = (TextView) bindings[15];
        MaterialCardView card6 = (MaterialCardView) bindings[6];
        LinearLayout linear12 = (LinearLayout) bindings[12];
        ProgressBar progress14 = (ProgressBar) bindings[14];
        TextView text13 = (TextView) bindings[13];
        TextView text16 = (TextView) bindings[16];
        ImageView image5 = (ImageView) bindings[5];
        TextView text9 = (TextView) bindings[9];
        TextView text8 = (TextView) bindings[8];
        TextView text7 = (TextView) bindings[7];
        TextView text10 = (TextView) bindings[10];
        TextView text11 = (TextView) bindings[11];
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        ViewDataBinding progressBinding = this.contentBinding;
        // A child is linked only when mapBindings built one. Once linked, the child's rebind
        // requests are passed up to this binding.
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        ViewDataBinding benefitsBinding = this.pagerBinding;
        if (benefitsBinding != null) {
            setContainedBinding(benefitsBinding);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        // The tags on slot 2 and on container are cleared as well as the root's. All of
        // this clearing happens before the binding is attached and evaluated.
        this.container.setTag(null);
        // The root was cleared through cardView above; setRootTag then attaches this binding to it.
        setRootTag(root);
        // Runs after both children are linked, so resetting them here also reaches this binding's
        // scheduler.
        invalidateAll();
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Cleared before the children run, because this layout has no expressions of its own.
      dirtyFlags = 0;
    }
    // executeBindingsOn runs each included binding's pending work inside this pass, pagerBinding
    // first and contentBinding second.
    executeBindingsOn(pagerBinding);
    executeBindingsOn(contentBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The own flag is checked first and each child afterwards, so the result is true if any one of
    // the three is dirty.
    if (pagerBinding.hasPendingBindings()) {
      return true;
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Included bindings are reset the same way before requestRebind() runs on this one.
      dirtyFlags = 0x4L;
    }
    // Each child's invalidateAll() also requests a rebind, which a contained binding passes up to
    // this one before this binding makes its own request.
    pagerBinding.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observed field, so no change is reported.
    return false;
  }
}
