/*
 * Refreshes the purchase page after an activity result. The result's contents are ignored: only
 * when a user is signed in does it run SelectedPlanObserver on the fragment view model's current
 * state.
 */
package app.purchase

import androidx.activity.result.ActivityResult
import app.blocker.prompts.CommonUtils
import com.airbnb.mvrx.withState
import androidx.activity.result.ActivityResultCallback
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment

internal class ActivityResultHandler(private val fragment: NewPurchasePremiumPageFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // With no current user, nothing happens.
        if (CommonUtils.getCurrentUser() != null) {
            withState(fragment.viewModel, SelectedPlanObserver(fragment))
        }
    }
}
