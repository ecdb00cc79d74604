package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Chip input and result list views with no bound variables. Each is assigned once in the
 * constructor and never changed.
 */
public abstract class ChipListBinding extends D1.e_2 {
    public static final int RESERVED = 0;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    public ChipListBinding(final Object _bindingComponent, final View _root, final ChipGroup chipGroup, final TextInputLayout inputLayout, final ImageView iconImage, final LinearLayout itemContainer, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.itemContainer = itemContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
