package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Accessibility permission screen: a container frame that is animated in, holding the ComposeView
 * that draws the screen. It has no bound variables.
 */
public final class ActivityAccessibilityPermissionBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flMainContainer;
    @NonNull
    public final ComposeView composeView;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.flMainContainer, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.composeView, 2);
    }

    public ActivityAccessibilityPermissionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAccessibilityPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flMainContainer = (FrameLayout) bindings[1];
        this.composeView = (ComposeView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAccessibilityPermissionBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_accessibility_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccessibilityPermissionBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_accessibility_permission, null, false, component);
    }

    public static ActivityAccessibilityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessibilityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccessibilityPermissionBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_accessibility_permission);
    }
}
