/*
 * Data-binding base for the select_country_dialog layout. It holds a search TextInputLayout, an
 * ImageView, a LinearLayout list container, a ProgressBar and a RecyclerView as non-null fields.
 * The constructor only stores the views it is given. Each static inflate or bind overload resolves
 * through ViewDataBinding with that layout id, and the overloads without a component argument use
 * DataBindingUtil's default component. Because the class is abstract, the returned object is
 * whichever binding ViewDataBinding creates for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFormBinding extends ViewDataBinding {

    /**
     * No observable local fields, matching the 0 the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout searchLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RecyclerFormBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputLayout searchLayout
        , android.widget.ImageView iconView, android.widget.LinearLayout listContainer
        , ProgressBar progressBar, RecyclerView recyclerView) {
        // The 0 is the observable field count, so no field observers are allocated.
        super(_bindingComponent, _root, 0);
        // The fields are final and assigned once, from views the caller found in the inflated
        // layout.
        this.searchLayout = searchLayout;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so every parented inflation goes through the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates select_country_dialog. attachToRoot decides whether the view is added to root
        // or root only supplies layout parameters.
        return ViewDataBinding.<RecyclerFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.select_country_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the dialog view is inflated detached.
        return ViewDataBinding.<RecyclerFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.select_country_dialog, null, false, component);
    }

    public static RecyclerFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast relies on that view coming from
        // select_country_dialog.
        return (RecyclerFormBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.select_country_dialog);
    }
}
