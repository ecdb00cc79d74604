/*
 * Binds a list screen with a swipe-refresh layout, a recycler list, a retry button, an empty-state
 * text and an included progress bar to a SetDefaultFragmentCallbacks (tabState) and a
 * SetDefaultBrowserState (tabEvents). Setters store the variable, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, updates only the
 * affected views and then runs the included binding. Clicks on the retry button and the empty text
 * reach onClick, which calls tabState as it stands at that moment.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickListener
import org.syretec.torlelio.BR
import org.syretec.torlelio.R
import setdefault.SetDefaultBrowserState
import setdefault.SetDefaultFragmentCallbacks

// bindings holds the views found by mapBindings, in binding index order
class SwipeRefreshBlockerBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : RefreshListBinding2(
    bindingComponent, root, bindings[1] as Button, bindings[4] as SwipeRefreshLayout,
    bindings[0] as FrameLayout, bindings[3] as BlockerBinding,
    bindings[5] as RecyclerView, bindings[2] as TextView
), ClickListener.ClickHandler {
    /**
     * Bit 0x2 marks tabState, 0x4 marks tabEvents and 0x8 marks a full rebind; the initial -1 sets
     * every bit until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mListener1: ClickListener =
        ClickListener(this, 1)
    @JvmField
    val mListener2: ClickListener =
        ClickListener(this, 2)

    /**
     * The data binding component may be null here and is passed to mapBindings unchanged.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    init {
        this.retryButton.tag = null
        this.contentFrame.tag = null
        setContainedBinding(this.progressBlocker)
        this.emptyText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressBlocker.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites any pending bits with the full-rebind bit alone; 0x8 makes
            // executeBindings refresh every view anyway.
            mDirtyFlags = 8
        }
        this.progressBlocker.invalidateAll()
        requestRebind()
    }

    override fun setTabState(tabState: SetDefaultFragmentCallbacks?) {
        this.tabState = tabState
        synchronized(this) {
            // No update in executeBindings depends on 0x2, because tabState is only read in
            // onClick.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    override fun setTabEvents(tabEvents: SetDefaultBrowserState?) {
        this.tabEvents = tabEvents
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val skipInVisible: Int
        var tabEventsIsSkipInVisible = false
        // Mask 0xc means tabEvents changed or a full rebind is due; a null tabEvents counts as not
        // skipping.
        if (dirtyFlags and 0xcL != 0L) {
            tabEventsIsSkipInVisible = tabEvents?.isSkipInVisible ?: false
        }

        if (dirtyFlags and 0x8L != 0L) {
            this.retryButton.setOnClickListener(mListener1)
            this.emptyText.setOnClickListener(mListener2)
        }
        if (dirtyFlags and 0xcL != 0L) {
            // INVISIBLE hides the empty text but keeps its space. For example, isSkipInVisible set
            // to true gives INVISIBLE, while false or a null tabEvents gives VISIBLE.
            skipInVisible = if (tabEventsIsSkipInVisible) View.INVISIBLE else View.VISIBLE
            this.emptyText.visibility = skipInVisible
        }
        executeBindingsOn(progressBlocker)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(
                7
            )
            // Slot 0, the content frame, includes the progress bar layout; its binding lands in
            // slot 3 and is read as the BlockerBinding.
            sIncludes.setIncludes(
                0, arrayOf<String?>("torlelio_progress_bar"), intArrayOf(3), intArrayOf(R.layout.torlelio_progress_bar)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.listContainerCardView, 4)
            sViewsWithIds.put(R.id.list, 5)
            sViewsWithIds.put(R.id.emptyText, 6)
        }
    }

    /**
     * Id 1 comes from the retry button and id 2 from the empty text; a null tabState makes both
     * clicks do nothing.
     */
    override fun onClick(view: View, id: Int) {
        if (id == 1) {
            val tabState = tabState
            tabState?.onRetry()
        }
        else if (id == 2) {
            val tabState = tabState
            val fragmentCallback = tabState
            fragmentCallback?.onSkip()
        }
    }

    /**
     * Returns false for ids other than tabEvents and tabState.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.tabEvents == variableId) {
            setTabEvents(variable as SetDefaultBrowserState?)
        } else if (BR.tabState == variableId) {
            setTabState(variable as SetDefaultFragmentCallbacks?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
