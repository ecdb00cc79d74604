package app.purchase

import android.content.DialogInterface
import b3.e0_2
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class ChatUsernameDismissListener(private val fragment: NewPurchasePremiumPageFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Only a non-empty stored chat name triggers the handler; otherwise dismissing does
        // nothing.
        if (TorleLioAppSharePref.CHAT_USERNAME.length > 0) {
            e0_2.a(fragment.getViewModel7(), ChatUsernameStateHandler(fragment))
        }
    }
}
