/*
 * Binds a layout with a text input, a question label, an info icon and an included progress bar,
 * and takes no data variables. Because setVariable accepts none, a rebind comes only from
 * invalidateAll. executeBindings copies and clears mDirtyFlags under the lock, resets the input's
 * error and attaches the click listeners, then runs the included progress binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import com.google.android.material.textfield.TextInputLayout
import org.syretec.torlelio.R

// bindings holds the views found by mapBindings, in binding index order
class RadioGroupBlockerBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : InputFieldBinding(
    bindingComponent, root, bindings[1] as TextInputLayout, bindings[4] as BlockerBinding
), ClickListener.ClickHandler {

    /**
     * Bit 0x8 is the full-rebind bit set by invalidateAll; the initial -1 holds every bit until
     * init runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val questionLabel: TextView
    @JvmField
    val questionIconView: ImageView

    /**
     * mListener1 carries id 2 and mListener2 carries id 1; executeBindings puts id 1 on the label
     * and id 2 on the icon.
     */
    @JvmField
    val mListener1: ClickListener =
        ClickListener(this, 2)
    @JvmField
    val mListener2: ClickListener =
        ClickListener(this, 1)

    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds)
    )

    init {
        this.inputLayout.tag = null
        setContainedBinding(this.buttonContainer)
        (bindings[0] as FrameLayout).tag = null
        // The label and icon come from slots 2 and 3 and are read here, because the superclass
        // constructor takes only the input layout and the progress binding.
        this.questionLabel = bindings[2] as TextView
        this.questionLabel.tag = null
        this.questionIconView = bindings[3] as ImageView
        this.questionIconView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (buttonContainer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        buttonContainer.invalidateAll()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // No setter in this class sets 0x4, so this block runs on a full rebind and leaves the
        // input with no error shown.
        if (dirtyFlags and 0xcL != 0L) {
            this.inputLayout.isErrorEnabled = false
            this.inputLayout.error = null
        }
        if (dirtyFlags and 0x8L != 0L) {
            this.questionLabel.setOnClickListener(mListener2)
            this.questionIconView.setOnClickListener(mListener1)
        }
        executeBindingsOn(buttonContainer)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(
                13
            )
            // Slot 0, the root frame, includes the progress bar layout; its binding lands in slot
            // 4 and is read as the BlockerBinding.
            sIncludes.setIncludes(
                0, arrayOf<String?>("torlelio_progress_bar"), intArrayOf(4), intArrayOf(R.layout.torlelio_progress_bar)
            )
            sViewsWithIds = SparseIntArray()
            // Slots 5 to 12 hold views found by id, while the constructor reads only slots 1 to 4.
            sViewsWithIds.put(R.id.questionLabel, 5)
            sViewsWithIds.put(R.id.infoButton, 6)
            sViewsWithIds.put(R.id.infoButton_TextCutoff, 7)
            sViewsWithIds.put(R.id.infoButton_snapCount, 8)
            sViewsWithIds.put(R.id.infoButton_trounceCount, 9)
            sViewsWithIds.put(R.id.infoButton_interval, 10)
            sViewsWithIds.put(R.id.infoButton_limitMatches, 11)
            sViewsWithIds.put(R.id.infoButton_accessibilityTimeout, 12)
        }
    }

    /**
     * Clicks from both listeners arrive here, and no id starts any action.
     */
    override fun onClick(view: View, id: Int) {
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
