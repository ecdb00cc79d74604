package app.purchase

import androidx.activity.result.ActivityResult
import app.blocker.prompts.CommonUtils
import com.airbnb.mvrx.withState
import f.a_2
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment

internal class ActivityResultHandler(private val fragment: NewPurchasePremiumPageFragment) : a_2<ActivityResult> {
    override fun a(result: ActivityResult) {
        // Results are ignored without a signed-in user; the result contents are never read.
        if (CommonUtils.getCurrentUser() != null) {
            withState(fragment.getViewModel7(), NewPurchasePremiumPageFragment.ActivityResultStateHandler(fragment))
        }
    }
}
