package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabScreenBinding extends FabContainerBinding {
  /**
   * Twenty-three ids map to slots 1 to 23 with no gaps. A second put with the same id would
   * replace the earlier slot.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  static {
    viewIndexMap.put(2131296886,1);
    viewIndexMap.put(2131296820,2);
    viewIndexMap.put(2131296381,3);
    viewIndexMap.put(2131296971,4);
    viewIndexMap.put(2131296644,5);
    viewIndexMap.put(2131296826,6);
    viewIndexMap.put(2131296970,7);
    viewIndexMap.put(2131296825,8);
    viewIndexMap.put(2131296864,9);
    viewIndexMap.put(2131296764,10);
    viewIndexMap.put(2131297282,11);
    viewIndexMap.put(2131296856,12);
    viewIndexMap.put(2131296762,13);
    viewIndexMap.put(2131297281,14);
    viewIndexMap.put(2131296839,15);
    viewIndexMap.put(2131296754,16);
    viewIndexMap.put(2131297279,17);
    viewIndexMap.put(2131296840,18);
    viewIndexMap.put(2131296755,19);
    viewIndexMap.put(2131297280,20);
    viewIndexMap.put(2131296643,21);
    viewIndexMap.put(2131297051,22);
    viewIndexMap.put(2131296410,23);
  }

  /**
   * Zero at construction, so h() reports false until j() sets it to 1.
   */
  public long dirtyFlags;

  /**
   * The constructor takes resolved views and does not read viewIndexMap.
   */
  public FabScreenBinding(Object bindingComponent, View root, CoordinatorLayout coordinator, FloatingActionButton fab, LinearLayout container, ComposeView composeView) {
    super(bindingComponent, root, coordinator, fab, container, composeView);
  }

  @Override
  public final void d() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      // Replaces any earlier bits rather than adding to them, then calls m().
      dirtyFlags = 0x1L;
    }
    m();
  }
}
