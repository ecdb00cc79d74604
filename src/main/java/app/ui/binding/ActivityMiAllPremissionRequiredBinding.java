package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the older Xiaomi permission page (activity_mi_all_premission_actions.xml): its
 * two action buttons.
 */
public final class ActivityMiAllPremissionRequiredBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /** Opens the MIUI permission editor for this app. */
    @NonNull
    public final MaterialButton primaryActionView;
    /** Skips on to the accessibility permission page. */
    @NonNull
    public final MaterialButton secondaryActionView;

    private ActivityMiAllPremissionRequiredBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.primaryActionView = rootView.findViewById(org.syretec.torlelio.R.id.primaryActionView);
        this.secondaryActionView = rootView.findViewById(org.syretec.torlelio.R.id.secondaryActionView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMiAllPremissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(org.syretec.torlelio.R.layout.activity_mi_all_premission_actions, null, false);
        return new ActivityMiAllPremissionRequiredBinding((LinearLayout) root);
    }
}
