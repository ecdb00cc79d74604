/*
 * Declares the abstract base that AppBarBindingImpl extends. It keeps the views and the child
 * binding that the subclass picks from its bindings array, in final fields set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an image, a title, the CoordinatorLayout root and the included BlockerBinding.
 */
public abstract class CoordinatorBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BlockerBinding blockerBinding;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MaterialTextView titleText;

    public CoordinatorBindingBase(Object obj, View view, ImageView imageView2, BlockerBinding torlelio_progress_bar,
            CoordinatorLayout coordinatorLayout2, MaterialTextView materialTextView) {
        // The 1 declares one local observed field to ViewDataBinding.
        super(obj, view, 1);
        this.imageView = imageView2;
        // Only stored here. The subclass constructor registers it as a contained binding.
        this.blockerBinding = torlelio_progress_bar;
        this.coordinatorLayout = coordinatorLayout2;
        this.titleText = materialTextView;
    }
}
