/*
 * Binds a relative-layout root that contains two included layouts, passing eleven mapped views and
 * both child bindings to ViewState. mapBindings fills sixteen slots: sIncludes turns the includes
 * under slots 0 and 1 into child bindings at slots 3 and 2, and viewIndexMap places slots 4 to 15.
 * After construction, executeBindings(), hasPendingBindings() and invalidateAll() act on this
 * binding's dirtyFlags and then on featureList and headerLayout. As a result, both children are
 * run, queried and reset together with the parent.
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

public final class CardPlayerFormBinding extends ViewState {
  /**
   * Sized 16, the same count that mapBindings receives.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

  public static final SparseIntArray viewIndexMap;

  /**
   * All bits are set at first. The invalidateAll() call in the constructor replaces this with 0x4.
   */
  public long dirtyFlags = -1L;

  static {
    // The root at slot 0 holds an include whose binding lands at slot 3, which the constructor
    // casts to BlockerBinding.
    sIncludes.setIncludes(
        0,
        new String[] {"torlelio_progress_bar"},
        new int[] {3},
        new int[] {2131492947});
    // The LinearLayout at slot 1 holds an include bound at slot 2, which the constructor casts to
    // ImageTextGridBaseBinding.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_try_it_free_benefits"},
        new int[] {2},
        new int[] {2131493033});
    // Every key here also appears in CardPagerBinding's map, and each value is exactly one lower
    // than it is there. For example, the first key maps to 4 here and to 5 there.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(2131297258, 4);
    viewIndexMap.put(2131296467, 5);
    viewIndexMap.put(2131297300, 6);
    viewIndexMap.put(2131297289, 7);
    viewIndexMap.put(2131297288, 8);
    viewIndexMap.put(2131297321, 9);
    viewIndexMap.put(2131297325, 10);
    viewIndexMap.put(2131296867, 11);
    viewIndexMap.put(2131297253, 12);
    viewIndexMap.put(2131297048, 13);
    viewIndexMap.put(2131296356, 14);
    viewIndexMap.put(2131297256, 15);
  }

  public CardPlayerFormBinding(DataBindingComponent bindingComponent,@NonNull View root) {
    // Sixteen slots cover indices 0 to 15, the highest one cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, viewIndexMap));
  }

  private CardPlayerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not parameter order. For example, the text view at slot 14 comes first and the
    // root at slot 0 is fifth, so a layout change must keep these casts in step with the slots.
    super(bindingComponent, root, (TextView) bindings[14], (BlockerBinding) bindings[3], (ImageTextGridBaseBinding) bindings[2], (ProgressBar) bindings[13], (RelativeLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[15], (ImageView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10]);
    // Mapped views that have no field of their own
    MaterialCardView cardView = (MaterialCardView) bindings[5];
    LinearLayout contentLayout = (LinearLayout) bindings[11];
    // Link the included bindings back to this binding
    ViewDataBinding content = this.headerLayout;
    // Each child is linked only when present, so its rebind requests reach this binding.
    if (content != null) {
      setContainedBinding(content);
    }
    ViewDataBinding pager = this.featureList;
    if (pager != null) {
      setContainedBinding(pager);
    }
    ((LinearLayout) bindings[1]).setTag(null);
    // The tags mapBindings read on slot 1 and on rootLayout are cleared before setRootTag records
    // this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Cleared first. Then featureList and headerLayout run their own pending work, in that
      // order.
      dirtyFlags = 0;
    }
    executeBindingsOn(featureList);
    executeBindingsOn(headerLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The result is true if this binding or either child still owes a rebind.
    if (featureList.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // Both children are reset before this binding's own requestRebind(), and their requests are
    // passed up to it as contained bindings.
    featureList.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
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
