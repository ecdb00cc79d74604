/*
 * Abstract binding exposing an ImageView and a RecyclerView from one layout, with static inflate
 * and bind overloads. The overloads without a component pass DataBindingUtil's default one. Every
 * inflate overload calls inflateInternal with the same layout resource, and bind goes through
 * ViewDataBinding.bind and casts the result. RecyclerListBinding2 supplies the two views from its
 * mapping constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Zero local fields, and both views are stored as passed.
     */
    public RecyclerListBaseBinding(final Object _bindingComponent, final View _root, final ImageView imageView, final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // parameters, or none when it is null.
        return ViewDataBinding.<RecyclerListBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.not_free_disclaimer_video_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<RecyclerListBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.not_free_disclaimer_video_dialog, null, false, component);
    }

    public static RecyclerListBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerListBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from this layout for the lookup and cast to succeed.
        return (RecyclerListBaseBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.not_free_disclaimer_video_dialog);
    }
}
