/*
 * Runs when a dialog is dismissed. Only if a chat username has been stored does it run
 * SelectedPlanObserver on the fragment view model's current state; otherwise it does nothing.
 */
package app.purchase

import android.content.DialogInterface
import com.airbnb.mvrx.withState
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class ChatUsernameDismissListener(private val fragment: NewPurchasePremiumPageFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (TorleLioAppSharePref.CHAT_USERNAME.length > 0) {
            withState(fragment.viewModel, SelectedPlanObserver(fragment))
        }
    }
}
