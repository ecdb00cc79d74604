/*
 * Gives typed access to the views of the fragment_benefits_intro layout and provides the static
 * entry points that produce it. The four inflate overloads form two pairs. Those without a
 * component fetch DataBindingUtil's default component and delegate. Those with one call
 * inflateInternal with the layout id, either into a given parent or detached with null and false.
 * The two bind overloads wrap a view that was already inflated from that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row with an icon and a title above a list. The row is the layout's root.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout headerRow;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;

    /**
     * The 0 passed up is the count of observed local fields, and this header observes none.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root, ImageView icon, LinearLayout headerRow, RecyclerView itemList, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.headerRow = headerRow;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ListHeaderBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_benefits_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container's layout params and is not
        // attached; the caller adds it later.
        return ViewDataBinding.<ListHeaderBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_benefits_intro, null, false, component);
    }

    public static ListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_benefits_intro.
        return (ListHeaderBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_benefits_intro);
    }
}
