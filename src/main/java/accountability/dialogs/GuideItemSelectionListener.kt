package accountability.dialogs

import org.syretec.torlelio.model.WidgetGuideItem
import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollView
import org.syretec.torlelio.utils.discretescrollview.d_2

class GuideItemSelectionListener(val widgetAdapter: d_2,
    val owner: AddWidgetGuideDialog, val data: ArrayList<*>) : DiscreteScrollView.a_2 {

    /**
     * i is mapped through widgetAdapter.t, and data is indexed by the result. A
     * non-WidgetGuideItem element makes the cast throw.
     */
    override fun a(i: Int) {
        val positionInDataSet = widgetAdapter.t(i)
        val itemData = data[positionInDataSet]
        owner.updateStep(positionInDataSet, itemData as WidgetGuideItem)
    }
}
