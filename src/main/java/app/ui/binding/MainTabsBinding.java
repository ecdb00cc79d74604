/*
 * Concrete binding for the streak info screen that pushes a StreakInfoState into two buttons, a
 * card and two text views, and routes five clicks to a StreakInfoActions handler. setState() and
 * setHandler() store their argument, set a dirty bit and request a rebind. executeBindings() later
 * reads the state under those bits and calls BindingAdapters, while clicks go through
 * ClickListener objects back into onClick() with a numeric id. An included progress blocker
 * binding at slot 8 is invalidated, checked and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickListener;
import adapters.BindingAdapters;
import com.airbnb.mvrx.Async;
import app.streakinfo.StreakInfoActions;
import app.streakinfo.StreakInfoState;

import org.syretec.torlelio.BR;

public final class MainTabsBinding extends TabPagerBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The setters OR bits in, and executeBindings() takes and clears them in one synchronized
     * step.
     */
    public long mDirtyFlags;
    /**
     * Binding of the included progress blocker, read from slot 8 of the mapped array.
     */
    public final BlockerBinding mboundView8;
    /**
     * Each listener carries this binding and a fixed id, so a click ends in onClick() with that
     * id.
     */
    public final ClickListener mCallback59;
    public final ClickListener mCallback60;
    public final ClickListener mCallback61;
    public final ClickListener mCallback62;
    public final ClickListener mCallback63;
    
    public MainTabsBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 25 slots: 0 to 7 from the layout's binding tags, 8 from the include and 9 to 24 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, MainTabsBinding.sIncludes, MainTabsBinding.sViewsWithIds));
    }

    private MainTabsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the CoordinatorLayout passed as rootLayout; the buttons come from slots 6 and
        // 7 and the pager from slot 23.
        super(bindingComponent, root, (MaterialButton)bindings[6], (MaterialButton)bindings[7], (MaterialCardView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[5], (CoordinatorLayout)bindings[0], (TabLayout)bindings[22], (TextView)bindings[3], (TextView)bindings[2], (ViewPager2)bindings[23]);
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[9];
        final FrameLayout headerFrame = (FrameLayout)bindings[12];
        final MaterialCardView menuCard = (MaterialCardView)bindings[21];
        final MaterialCardView infoCard = (MaterialCardView)bindings[18];
        final LinearLayout headerRow = (LinearLayout)bindings[11];
        final LinearLayout headerContainer = (LinearLayout)bindings[10];
        final LinearLayout footerRow = (LinearLayout)bindings[24];
        final LinearLayout detailRow = (LinearLayout)bindings[17];
        final LinearLayout statsRow = (LinearLayout)bindings[15];
        final MaterialCardView statsCard = (MaterialCardView)bindings[14];
        final LinearLayout toolbarRow = (LinearLayout)bindings[13];
        final TextView infoText = (TextView)bindings[19];
        final TextView labelText = (TextView)bindings[20];
        final MaterialTextView statsText = (MaterialTextView)bindings[16];
        // Holds -1 only briefly; invalidateAll() at the end replaces it with 4.
        this.mDirtyFlags = -1L;
        this.prevButton.setTag((Object)null);
        this.nextButton.setTag((Object)null);
        this.headerCard.setTag((Object)null);
        this.leftIcon.setTag((Object)null);
        this.rightIcon.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        // Must be assigned before invalidateAll() below, which calls invalidateAll() on it.
        this.mboundView8 = (BlockerBinding)bindings[8];
        // Links the included progress bar binding to this one.
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // Callback ids do not follow field names. executeBindings() attaches id 4 to prevButton, 5
        // to nextButton, 2 to headerCard, 1 to leftIcon and 3 to rightIcon. onClick maps 1 to
        // retry, 2 to back, 3 to add widget, 4 to streak history and 5 to chat card.
        this.mCallback59 = new ClickListener(this, 5);
        this.mCallback60 = new ClickListener(this, 3);
        this.mCallback61 = new ClickListener(this, 1);
        this.mCallback62 = new ClickListener(this, 4);
        this.mCallback63 = new ClickListener(this, 2);
        // Runs last, after the callbacks exist, because the first executeBindings() attaches them
        // to the views.
        this.invalidateAll();
    }

    @Override
    public final void onClick(final View view, final int callbackId) {
        // The handler is read at click time, so a handler set after the listeners were attached
        // still gets clicks, and with a null handler a click does nothing.
        final StreakInfoActions handler = this.handler;
        // An id outside 1 to 5 matches no case and is ignored.
        switch (callbackId) {
            case 5:
                if (handler != null) {
                    handler.onChatCardClick(view);
                    break;
                }
                break;
            case 4:
                if (handler != null) {
                    handler.onPelmeRaClick();
                    break;
                }
                break;
            case 3:
                if (handler != null) {
                    handler.onAddWidgetClick(view);
                    break;
                }
                break;
            case 2:
                if (handler != null) {
                    handler.onBackClick();
                    break;
                }
                break;
            case 1:
                if (handler != null) {
                    handler.onRetry();
                    break;
                }
                break;
        }
    }

    // Flag 0x1 is the handler, 0x2 the state and 0x4 the first full binding.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags together means a setter that runs during this pass
            // sets a fresh bit and gets a later pass of its own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StreakInfoState state = this.state;
        boolean prevButtonVisible = false;
        boolean headerCardVisible = false;
        String nextButtonText = null;
        Long titleCount = null;
        Long subtitleCount = null;
        // 0x6 covers a new state and the first full pass, so 0x1 alone (a new handler) updates
        // nothing here; after setState() the flags are 0x2, which passes this test but not the 0x4
        // test below.
        if ((dirtyFlags & 0x6L) != 0L) {
            Async<Long> titleAsync = null;
            Async<Long> subtitleAsync = null;
            // With a null state the two visibility adapters get false and both texts get null.
            if (state != null) {
                titleAsync = state.getCurrentStreakCount();
                prevButtonVisible = state.isAddWidgetVisiable();
                nextButtonText = state.getStartStreakButtonText();
                headerCardVisible = state.isSetChatUserNameCardVisiable();
                subtitleAsync = state.getBestStreakCount();
            }
            // invoke() gives the Async's current value, which may be null, and that null is passed
            // on to bindText as it is.
            titleCount = titleAsync != null ? titleAsync.invoke() : null;
            if (subtitleAsync != null) {
                subtitleCount = subtitleAsync.invoke();
            }
            BindingAdapters.bindVisibility(this.prevButton, prevButtonVisible);
            BindingAdapters.bindText(this.nextButton, nextButtonText);
            BindingAdapters.bindVisibility(this.headerCard, headerCardVisible);
            BindingAdapters.bindText(this.titleText, titleCount);
            BindingAdapters.bindText(this.subtitleText, subtitleCount);
        }
        // Listeners are attached only on a full pass because the ClickListener fields are final
        // and never change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.prevButton.setOnClickListener(this.mCallback62);
            this.nextButton.setOnClickListener(this.mCallback59);
            this.headerCard.setOnClickListener(this.mCallback63);
            this.leftIcon.setOnClickListener(this.mCallback61);
            this.rightIcon.setOnClickListener(this.mCallback60);
        }
        // Runs the included blocker's pending bindings after this layout's own.
        executeBindingsOn(this.mboundView8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending include makes the whole binding report pending even when its own flags are 0.
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included one dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 drives both blocks of executeBindings(), so dropped 0x1
            // or 0x2 bits lose nothing.
            this.mDirtyFlags = 4L;
        }
        this.mboundView8.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setHandler(final StreakInfoActions handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // notifyChange() tells observers of this binding that its properties changed, before the
        // rebind is requested.
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setState(final StreakInfoState state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include sits under the view at slot 0, and its binding is placed in slot 8.
        sIncludes.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{8}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296369, 9);
        sViewsWithIds.put(2131296821, 10);
        sViewsWithIds.put(2131296820, 11);
        sViewsWithIds.put(2131296381, 12);
        sViewsWithIds.put(2131296971, 13);
        sViewsWithIds.put(2131296866, 14);
        sViewsWithIds.put(2131296865, 15);
        sViewsWithIds.put(2131297353, 16);
        sViewsWithIds.put(2131296860, 17);
        sViewsWithIds.put(2131296545, 18);
        sViewsWithIds.put(2131297265, 19);
        sViewsWithIds.put(2131297348, 20);
        sViewsWithIds.put(2131296387, 21);
        sViewsWithIds.put(2131297198, 22);
        sViewsWithIds.put(2131297380, 23);
        sViewsWithIds.put(2131296829, 24);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A handler or state id is passed to its setter after a cast, so a value of the wrong type
        // throws ClassCastException.
        if (BR.handler == variableId) {
            setHandler((StreakInfoActions) variable);
        }
        else if (BR.state == variableId) {
            setState((StreakInfoState) variable);
        }
        else {
            // False tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
