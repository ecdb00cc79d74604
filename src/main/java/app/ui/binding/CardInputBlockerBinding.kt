/*
 * Binds a card with a text input, a confirm button, an image and an included progress bar to a
 * FeedSetUserNameCallbacks (summaryData) and a FeedSetUserNameState (detailData). Setters store
 * the variable, OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views they cover. Click listeners forward
 * to onClick, which calls summaryData as it is at click time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import org.syretec.torlelio.BR
import org.syretec.torlelio.R
import app.feed.username.FeedSetUserNameCallbacks
import app.feed.username.FeedSetUserNameState

// bindings holds the views found by mapBindings, in binding index order
class CardInputBlockerBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : PickerBinding(
    bindingComponent, root, bindings[3] as MaterialButton, bindings[2] as TextInputLayout,
    bindings[4] as ImageView, bindings[5] as BlockerBinding,
    bindings[1] as FrameLayout
), ClickListener.ClickHandler {
    /**
     * Bit 0x2 marks summaryData, 0x4 marks detailData and 0x8 marks a full rebind; the initial -1
     * sets every bit until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The number passed here is the id that onClick receives: 1 runs the confirm action and 2 runs
     * the dismissal.
     */
    @JvmField
    val mListener1: ClickListener =
        ClickListener(this, 1)
    @JvmField
    val mListener2: ClickListener =
        ClickListener(this, 2)

    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds)
    )

    init {
        this.confirmButton.tag = null
        this.inputLayout.tag = null
        this.previewImage.tag = null
        setContainedBinding(this.commonProgress)
        this.container.tag = null
        (bindings[0] as MaterialCardView).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (commonProgress.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them, which leaves only the
            // full-rebind bit; executeBindings treats that bit as covering every view.
            mDirtyFlags = 8
        }
        commonProgress.invalidateAll()
        requestRebind()
    }

    override fun setSummaryData(summaryData: FeedSetUserNameCallbacks?) {
        this.summaryData = summaryData
        synchronized(this) {
            // Nothing in executeBindings reads bit 0x2, because summaryData is only read when a
            // click happens.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    override fun setDetailData(detailData: FeedSetUserNameState?) {
        this.detailData = detailData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared in one locked step, so a setter that races with this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var detailDataEditTextErrorMessageGetFirst = false
        var detailDataEditTextErrorMessageGetSecond: String? = null
        val detailData = detailData
        // Mask 0xc means detailData changed or a full rebind is due. For example, setDetailData
        // with the pair (true, "Too short") sets only 0x4; 0x4 and 0xc is nonzero, so the layout
        // shows that error. With a null detailData or a null pair, the defaults stay false and
        // null.
        if (dirtyFlags and 0xcL != 0L) {
            val editTextErrorMessage = detailData?.editTextErrorMessage
            if (editTextErrorMessage != null) {
                detailDataEditTextErrorMessageGetFirst = editTextErrorMessage.first ?: false
                detailDataEditTextErrorMessageGetSecond = editTextErrorMessage.second
            }
        }

        // Listeners are attached only on a full rebind, and init triggers one through
        // invalidateAll.
        if (dirtyFlags and 0x8L != 0L) {
            this.confirmButton.setOnClickListener(mListener1)
            this.previewImage.setOnClickListener(mListener2)
        }
        if (dirtyFlags and 0xcL != 0L) {
            this.inputLayout.isErrorEnabled = detailDataEditTextErrorMessageGetFirst
            this.inputLayout.error = detailDataEditTextErrorMessageGetSecond
        }
        executeBindingsOn(commonProgress)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(
                7
            )
            // Layout slot 1 includes the progress bar layout. Its binding lands in slot 5 of the
            // 7-slot bindings array, which the constructor reads as a BlockerBinding.
            sIncludes.setIncludes(
                1, arrayOf<String?>("torlelio_progress_bar"), intArrayOf(5), intArrayOf(R.layout.torlelio_progress_bar)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.previewImage, 6)
        }
    }

    /**
     * A null summaryData makes either click do nothing, and any id other than 1 or 2 is ignored.
     */
    override fun onClick(view: View, id: Int) {
        if (id == 1) {
            val summaryData = summaryData
            summaryData?.onConfirm()
        }
        else if (id == 2) {
            val summaryData = summaryData
            val callbacks = summaryData
            callbacks?.dismissWithCallback()
        }
    }

    /**
     * Returns false for any variable id other than detailData and summaryData, so the caller knows
     * the variable was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.detailData == variableId) {
            setDetailData(variable as FeedSetUserNameState?)
        } else if (BR.summaryData == variableId) {
            setSummaryData(variable as FeedSetUserNameCallbacks?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
