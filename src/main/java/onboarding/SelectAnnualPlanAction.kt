/*
 * Click handler that hands the view model's current state to a FeatureListAction built for the
 * annual plan.
 */
package onboarding

import app.onboarding.quiz.FeatureListAction
import com.airbnb.mvrx.withState
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import purchase.ProductId

internal class SelectAnnualPlanAction(val model: IntroPremiumNewViewModel) : () -> Unit {

    override fun invoke() {
        val planId = ProductId.ANNUAL
        withState(model) { state -> FeatureListAction(1, model, planId)(state) }
    }

}
