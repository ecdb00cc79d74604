/*
 * Abstract binding for the activity_splash_screen layout, holding a FrameLayout and the nested
 * binding of an include typed as BlockerBinding. Its inflate overloads and bind helpers all pass
 * that one layout id to ViewDataBinding. When no component is given, they default to
 * DataBindingUtil.getDefaultComponent(). FrameInputListBinding is the subclass in this package
 * that supplies both values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameInputBinding extends ViewDataBinding {

    public static final int layoutIdOffset = 0;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final BlockerBinding inputLayout;

    public FrameInputBinding(Object obj, View view, FrameLayout view1, BlockerBinding view3) {
        // One local field slot, as in the other bindings in this package that carry an include.
        super(obj, view, 1);
        this.frame = view1;
        this.inputLayout = view3;
    }

    @NonNull
    public static FrameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates through DataBindingUtil with the given component and returns the binding as
        // this type.
        return ViewDataBinding.<FrameInputBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_splash_screen, root, attachToRoot, component);
    }

    @NonNull
    public static FrameInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and no attach.
        return ViewDataBinding.<FrameInputBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_splash_screen, null, false, component);
    }

    public static FrameInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout.
        return (FrameInputBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_splash_screen);
    }
}
