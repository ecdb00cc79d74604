/*
 * Holds the expandable list, the two text views and the current FaqActions presenter, which may be
 * null. setPresenter is abstract so that the subclass can mark its dirty flags along with the
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import faq.FaqActions;

public abstract class ExpandableListBindingBase
    extends
ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setPresenter is called; click handling checks for null before each call.
     */
    public FaqActions presenter;

    public ExpandableListBindingBase(Object object, View view, ExpandableListView expandableListView, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.expandableList = expandableListView;
        this.emptyText = textView;
        this.titleText = textView2;
    }

    public abstract void setPresenter(FaqActions presenter);
}
