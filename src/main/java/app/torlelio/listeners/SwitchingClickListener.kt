/*
 * Closes its owner on click. Kind 0 casts owner to FeedFullScreenImageActivity and finishes it;
 * any other kind casts it to BenefitsFragment and dismisses it. A mismatched pair throws
 * ClassCastException.
 */
package app.torlelio.listeners

import android.view.View
import accountability.dialogs.BenefitsFragment
import org.syretec.torlelio.activities.FeedFullScreenImageActivity

class SwitchingClickListener(
    private val owner: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(owner as FeedFullScreenImageActivity) {
                    finish()
                }
            }
            else -> {
                with(owner as BenefitsFragment) {
                    dismiss()
                }
            }
        }
    }
}
