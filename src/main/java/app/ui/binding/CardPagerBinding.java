package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardPagerBinding extends CardPanelBinding {
  /**
   * Table sized 17 for slots 0 to 16. Slots 3 and 4 go to the included layouts, and 5 to 16 to
   * viewIndexMap.
   */
  public static final D1.e_2.c_2 sIncludes = new D1.e_2.c_2(17);

  public static final SparseIntArray viewIndexMap;

  public long dirtyFlags;

  static {
    // The name, slot and layout arrays line up by position. Each include here fills one slot.
    sIncludes.a(
        1,
        new String[] {"torlelio_progress_bar"},
        new int[] {4},
        new int[] {2131492947});
    sIncludes.a(
        2,
        new String[] {"layout_try_it_free_benefits"},
        new int[] {3},
        new int[] {2131493033});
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

  public CardPagerBinding(Object bindingComponent, View root, MaterialCardView cardView, BlockerBinding contentBinding, ImageTextGridBaseBinding pagerBinding, RelativeLayout container) {
    super(bindingComponent, root, cardView, contentBinding, pagerBinding, container);
  }

  @Override
  public final void d() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    pagerBinding.e();
    contentBinding.e();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      // Own flags are read under this lock. The included bindings are asked only after it is
      // released.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (pagerBinding.h()) {
      return true;
    }
    if (contentBinding.h()) {
      return true;
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      // Included bindings are reset the same way before m() runs on this one.
      dirtyFlags = 0x4L;
    }
    pagerBinding.j();
    contentBinding.j();
    m();
  }
}
