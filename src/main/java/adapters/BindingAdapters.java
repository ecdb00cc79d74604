package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Static binding adapters that the generated bindings call for the app's own attributes.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows the view when visible is true, otherwise removes it from the layout.
     */
    public static void bindVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * A null number clears the text.
     */
    public static void bindText(TextView view, Long number) {
        TextViewBindingAdapter.setText(view, number == null ? null : String.valueOf(number));
    }
}
