/*
 * Looks up the views of the activity_sign_in layout once, by id, and keeps them as fields. Unlike
 * the data-binding classes here it has no dirty state or binding pass. inflate creates the view
 * tree, the constructor does every lookup, and the nested class does the same for the included
 * card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_sign_in: the dialog texts and close button, the card that hosts the sign-in
 * panel, and the progress bar shown while a Google sign-in runs.
 */
public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout signInSingUpDialogMainContent;
    /**
     * Marked nullable because findViewById returns null when the id is absent from the inflated
     * tree.
     */
    @Nullable
    public final ImageView dismissButtonSignInSingUpDialog;
    @Nullable
    public final TextView tvTitleOfSignInSingUpDialog;
    @Nullable
    public final TextView tvMessageOfSignInSingUpDialog;
    @NonNull
    public final ComponentIncludeSignInSingUpBinding componentIncludeSignInSingUp;
    @NonNull
    public final ProgressBar progressBarGoogleSignInProcess;

    private ActivitySignInBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        signInSingUpDialogMainContent = rootView.findViewById(org.syretec.torlelio.R.id.signInSingUpDialogMainContent);
        dismissButtonSignInSingUpDialog = rootView.findViewById(org.syretec.torlelio.R.id.dismissButtonSignInSingUpDialog);
        tvTitleOfSignInSingUpDialog = rootView.findViewById(org.syretec.torlelio.R.id.tvTitleOfSignInSingUpDialog);
        tvMessageOfSignInSingUpDialog = rootView.findViewById(org.syretec.torlelio.R.id.tvMessageOfSignInSingUpDialog);
        // The included root must exist, since the nested constructor calls findViewById on it and
        // would throw NullPointerException on null.
        componentIncludeSignInSingUp = new ComponentIncludeSignInSingUpBinding(
                rootView.findViewById(org.syretec.torlelio.R.id.componentIncludeSignInSingUp));
        progressBarGoogleSignInProcess = rootView.findViewById(org.syretec.torlelio.R.id.progressBarGoogleSignInProcess);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attached, LayoutInflater returns the parent rather than the new view.
        View root = inflater.inflate(org.syretec.torlelio.R.layout.activity_sign_in, parent, attachToParent);
        // The new view is then the parent's last child, so parent must be non-null when
        // attachToParent is true. Either way the root must be a FrameLayout or the cast throws.
        return new ActivitySignInBinding((FrameLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }

    /** The included card that holds the sign-in panel. */
    public static final class ComponentIncludeSignInSingUpBinding implements ViewBinding {
        @NonNull
        private final FrameLayout rootView;
        @NonNull
        public final FrameLayout mcvMainComponentOfSignInSingUp;

        /**
         * Package-private: only the outer constructor creates it, from the view found under
         * componentIncludeSignInSingUp.
         */
        ComponentIncludeSignInSingUpBinding(@NonNull FrameLayout rootView) {
            this.rootView = rootView;
            mcvMainComponentOfSignInSingUp = rootView.findViewById(org.syretec.torlelio.R.id.mcvMainComponentOfSignInSingUp);
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
