/*
 * Abstract binding for the activity_blocker_xlanding_page_feture_details layout. Its final fields
 * are an icon, two LinearLayout containers and a MaterialTextView title. All inflate and bind
 * helpers reach ViewDataBinding with that layout id and use DataBindingUtil.getDefaultComponent()
 * when no component is given. ExtendedInfoRowBinding is the subclass in this package that fills
 * the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoRowBinding extends ViewDataBinding {
    public static final int layoutIdOffset = 0;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * Parameters map in order to icon, leftContainer, rightContainer and titleView.
     */
    public InfoRowBinding(Object bindingComponent, View view, ImageView view2, LinearLayout view3, LinearLayout view4, MaterialTextView view5) {
        // Local field count of 0, since no observable fields are tracked.
        super(bindingComponent, view, 0);

        this.icon = view2;
        this.leftContainer = view3;
        this.rightContainer = view4;
        this.titleView = view5;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow the LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Returns the binding built for the inflated layout, typed as this class.
        return ViewDataBinding.<InfoRowBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_blocker_xlanding_page_feture_details, root, attachToRoot, component);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back detached and without parent layout params.
        return ViewDataBinding.<InfoRowBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_blocker_xlanding_page_feture_details, null, false, component);
    }

    public static InfoRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout.
        return (InfoRowBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_blocker_xlanding_page_feture_details);
    }
}
