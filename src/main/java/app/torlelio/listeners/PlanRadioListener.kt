package app.torlelio.listeners

import android.view.View
import android.widget.RadioGroup
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity

class PlanRadioListener(
    private val activity: ManageSubscriptionFloatingActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        radioGroup: RadioGroup?,
        checkedId: Int,
    ) {
        // Only the "Other" reason shows the input layout, and every other choice hides it. A
        // missing layout is skipped.
        if (checkedId == R.id.radioOther) activity.binding.inputLayout?.apply { visibility = View.VISIBLE }
        else activity.binding.inputLayout?.apply { visibility = View.GONE }
    }
}
