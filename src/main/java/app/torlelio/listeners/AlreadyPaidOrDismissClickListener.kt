/*
 * Handles a click in one of two roles chosen by kind. Kind 0 treats owner as an
 * IntroPremiumPurchaseActivity: it logs an already_paid click and opens SignInSignUpGlobalActivity
 * with a login/signup open purpose in its extras. Any other kind treats owner as a
 * BlockerAppsDialog and dismisses it. Because owner is typed Any, a kind paired with the wrong
 * owner throws ClassCastException only when the click happens.
 */
package app.torlelio.listeners

import splitties.bundle.with
import android.content.Intent
import android.os.Bundle
import android.view.View
import accountability.dialogs.BlockerAppsDialog
import app.analytics.AnalyticsLogger
import app.auth.OpenPurpose
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity

class AlreadyPaidOrDismissClickListener(
    private val owner: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(owner as IntroPremiumPurchaseActivity) {
                    AnalyticsLogger.logEvent(
                        "PurchasePremium",
                        AnalyticsLogger.buildClickParams(
                            "IntroPremiumPurchaseActivity",
                            "already_paid",
                        ),
                    )
                    val intent = Intent(this, SignInSignUpGlobalActivity::class.java)
                    val args = SignInSignUpGlobalActivity.OpenFromHolder
                    // An Intent built from a context and a class has no extras yet, so this
                    // normally starts from a fresh empty Bundle.
                    val extras = intent.extras ?: Bundle()
                    // openFrom is written into extras; with detaches the holder even if that write
                    // throws.
                    extras.with(args) { openFrom = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP }
                    intent.replaceExtras(extras)
                    startActivity(intent)
                }
            }
            else -> {
                with(owner as BlockerAppsDialog) {
                    dismiss()
                }
            }
        }
    }
}
