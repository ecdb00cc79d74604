/*
 * Shows a non-cancelable confirmation dialog whose title, message and input field depend on type,
 * for a user asked to type a validation sentence. onCreate looks the views up by id and applies
 * default texts. It then overrides them for types 8, 9 and 11, which also show the input and raise
 * the keyboard. The two buttons receive the cancel and OK listeners, and activity, onSuccess and
 * selectedText are what those listeners can reach.
 */
package accountability.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.torlelio.listeners.LongSentenceOkListener
import org.syretec.torlelio.R

internal class LongSentenceDialog(val contextObj: Activity, val type: Int, val onTextWriteSuccessfully: () -> Unit): Dialog(contextObj)
{
    /**
     * Only the type 11 branch assigns this, to one of three phrases; other types leave it
     * unchanged.
     */
    var selectedText: String = ""

    /** The activity the dialog was opened from. */
    val activity: Activity
        get() = contextObj

    /** Runs the success callback once the sentence was typed correctly. */
    fun onSuccess() = onTextWriteSuccessfully()
    /**
     * These stay null until onCreate runs, and after that they are null for any id missing from
     * the layout.
     */
    var textInputLayout: TextInputLayout? = null
    var positiveButton: MaterialButton? = null
    var negativeButton: MaterialButton? = null
    var titleView: TextView? = null
    var messageView: TextView? = null
    var extraView: TextView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window, no view is set up and no button listener is attached.
        if (window != null) {
            setContentView(R.layout.long_sentence_dialog_layout)
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            setCancelable(false)
            textInputLayout = findViewById(R.id.long_sentence_input_layout)
            titleView = findViewById(R.id.title_view)
            messageView = findViewById(R.id.message_view)
            extraView = findViewById(R.id.extra_view)
            positiveButton = findViewById(R.id.positive_btn)
            negativeButton = findViewById(R.id.negative_btn)
            val linearLayout = findViewById<LinearLayout>(R.id.ll_long_sentence_option)
            val context = contextObj
            val type = this.type
            // These defaults stay for every type other than 8, 9 and 11.
            titleView?.text = context.getString(R.string.text_are_you_sure)
            messageView?.text = context.getString(R.string.text_one_way_to_prevent_rebooting_of_your_android_device_is_to_put_yourself_into_a_safe_boot)
            // Type 8 asks for a typed validation text before a simple block is removed.
            if (type == 8) {
                titleView?.text = context.getString(R.string.text_confirmation)
                messageView?.text = context.getString(R.string.text_to_remove_simple_block_from_the_application_you_must_type_correct_validation_text_below)
                textInputLayout?.visibility = View.VISIBLE
                extraView?.visibility = View.VISIBLE
                extraView?.text = context.resources.getText(R.string.text_how_to_type_validation_text)
                // Clearing these flags lets the dialog window take focus and connect to the soft
                // keyboard, so the focused input field can receive typing.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                textInputLayout?.requestFocus()
                // Keeps the keyboard shown whenever the window has focus, without the user tapping
                // the field.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else if (type != 11) {
                if (type == 9) {
                    titleView?.text = context.getString(R.string.text_safe_boot_confirmation)
                    messageView?.text = context.getString(R.string.text_are_you_sure_you_want_to_do_it_this_way)
                    textInputLayout?.visibility = View.VISIBLE
                    extraView?.visibility = View.VISIBLE
                    extraView?.text = context.resources.getText(R.string.text_how_to_type_safe_boot_validation_text)
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    textInputLayout?.requestFocus()
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            } else {
                // The three phrases come from string resources, so they follow the device
                // language.
                val arr = arrayOf(getContext().getString(R.string.text_give_it_on_demand_access_for_15_minutes),
                                    getContext().getString(R.string.text_give_it_on_demand_access_for_30_minutes),
                                    getContext().getString(R.string.text_give_it_10_wrong_attempts_lock_out)
                                )
                val selectorOptions = listOf(*arr)
                titleView?.text = context.getString(R.string.text_safe_boot_confirmation)
                messageView?.text = context.getString(R.string.text_are_you_sure_you_want_to_do_it_this_way)
                textInputLayout?.visibility = View.VISIBLE
                extraView?.visibility = View.VISIBLE
                extraView?.text = context.resources.getText(R.string.text_how_to_type_safe_boot_validation_text)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // Show one of the phrases, chosen at random
                selectedText = selectorOptions.random()
                // The random phrase replaces the instruction text set just above, so the chosen
                // phrase is what the extra view finally shows.
                extraView?.text = selectedText
                textInputLayout?.requestFocus()
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
            // The listeners are set with !!, so the layout must contain both button ids.
            positiveButton!!.setOnClickListener(LongSentenceCancelListener(this))
            negativeButton!!.setOnClickListener(LongSentenceOkListener(this, 1))
        }
    }
}
