/*
 * Concrete FabContainerBinding that maps twenty-four slots from a CoordinatorLayout root and
 * passes four of them to the base class: the root, the button at slot 21, the LinearLayout at slot
 * 8 and the ComposeView at slot 7. The other mapped views are cast to their types in the
 * constructor but kept in no field. Binding state is a single dirtyFlags word guarded by this
 * object's lock. invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears it
 * and hasPendingBindings() tests it. There are no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.syretec.torlelio.utils.spinkit.SpinKitView;

public final class FabScreenBinding extends FabContainerBinding {
  /**
   * Twenty-three keys fill slots 1 to 23. Slot 0, the root, is reached through its tag.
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
   * Zero at construction, so hasPendingBindings() reports false until invalidateAll() sets it to 1.
   */
  public long dirtyFlags;

  /**
   * For callers that already hold the views. It does no tag clearing and leaves dirtyFlags at 0.
   */
  public FabScreenBinding(Object bindingComponent, View root, CoordinatorLayout coordinator, FloatingActionButton fab, LinearLayout container, ComposeView composeView) {
    super(bindingComponent, root, coordinator, fab, container, composeView);
  }

    public FabScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0 to 23, and a smaller count would leave bindings[23] out of
        // range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIndexMap));
    }

    private FabScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks its slot's type, so a layout change that puts a different widget type
        // in one of these slots fails here with ClassCastException.
        this(bindingComponent, root, (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[21], (LinearLayout) bindings[8], (ComposeView) bindings[7]);
        // Mapped views that have no field of their own
        FrameLayout frame3 = (FrameLayout) bindings[3];
        FrameLayout frame23 = (FrameLayout) bindings[23];
        FrameLayout frame5 = (FrameLayout) bindings[5];
        ImageView image16 = (ImageView) bindings[16];
        ImageView image19 = (ImageView) bindings[19];
        ImageView image13 = (ImageView) bindings[13];
        ImageView image10 = (ImageView) bindings[10];
        LinearLayout linear2 = (LinearLayout) bindings[2];
        FrameLayout frame6 = (FrameLayout) bindings[6];
        LinearLayout linear15 = (LinearLayout) bindings[15];
        LinearLayout linear18 = (LinearLayout) bindings[18];
        LinearLayout linear12 = (LinearLayout) bindings[12];
        LinearLayout linear9 = (LinearLayout) bindings[9];
        ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
        LinearLayout linear4 = (LinearLayout) bindings[4];
        SpinKitView spinner22 = (SpinKitView) bindings[22];
        TextView text17 = (TextView) bindings[17];
        TextView text20 = (TextView) bindings[20];
        TextView text14 = (TextView) bindings[14];
        TextView text11 = (TextView) bindings[11];
        // Every bit is dirty during setup, and invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        // The coordinator is slot 0, the root itself, so this clears the tag mapBindings used to
        // recognise it.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Reset to zero, because no expression results are written to any view.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero value means the last write came from the constructor or invalidateAll(), not
      // from executeBindings().
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits rather than adding to them, then calls requestRebind().
      dirtyFlags = 0x1L;
    }
    // requestRebind() schedules executeBindings() for later rather than running it immediately.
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
