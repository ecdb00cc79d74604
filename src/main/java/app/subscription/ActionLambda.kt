/*
 * Adapts three unrelated callbacks to one (Any?) -> Any? function. The integer kind fixed at
 * construction picks the behaviour, and target and arg are cast to the types that kind expects.
 * Kind 0 forwards a purchase result together with the stored Google plan name. Kind 1 restores a
 * KeywordDialog after a keyword save. Any other kind converts a number to Long and passes it on. A
 * kind paired with a target of the wrong type fails at the cast when invoked.
 */
package app.subscription

import accountability.dialogs.KeywordDialog
import android.view.View
import app.blocker.prompts.CommonUtils
import app.callbacks.ToastHelper
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class ActionLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // A null arg counts as failure, because only an explicit true makes isSuccess ==
                // true.
                val isSuccess = arg as Boolean?
                val onResult = target as ((Boolean, String) -> Unit)?
                if (onResult != null) {
                    onResult.invoke(
                        isSuccess == true,
                        TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME
                    )
                }
                return Unit
            }
            1 -> {
                // This is a non-null cast, so a null arg throws here before the dialog is touched.
                val it = arg as Boolean
                val dialog = target as KeywordDialog
                val progressBinding = dialog.binding
                val progressBar = progressBinding.progressBar
                if (progressBar != null) {
                    progressBar.visibility = View.GONE
                }
                val iconBinding = dialog.binding
                val iconView = iconBinding.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                }
                val loadingBinding = dialog.binding
                // Inputs are re-enabled on both outcomes, so after a failed save the dialog stays
                // usable for another try.
                CommonUtils.setChildrenEnabled(loadingBinding.loadingContainer, true)
                if (it) {
                    dialog.onDismiss?.invoke()
                    dialog.dismiss()
                } else {
                    ToastHelper.show(R.string.error_adding_keyword, 0)
                }
                return Unit
            }
            else -> {
                // Any Number is accepted; for example, an Int 5 becomes 5L before it reaches the
                // target.
                val value = (arg as Number).toLong()
                return (target as (Long) -> Any?).invoke(value)
            }
        }
    }
}
