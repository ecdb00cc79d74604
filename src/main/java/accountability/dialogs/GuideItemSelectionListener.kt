package accountability.dialogs

import org.syretec.torlelio.model.WidgetGuideItem
import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollView
import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollAdapter

class GuideItemSelectionListener(val widgetAdapter: DiscreteScrollAdapter<*>,
    val owner: AddWidgetGuideDialog, val data: ArrayList<*>) : DiscreteScrollView.OnItemChangedListener {

    /**
     * i is mapped through widgetAdapter.getRealPosition, and data is indexed by the result. A
     * non-WidgetGuideItem element makes the cast throw.
     */
    override fun onCurrentItemChanged(i: Int) {
        val positionInDataSet = widgetAdapter.getRealPosition(i)
        val itemData = data[positionInDataSet]
        owner.updateStep(positionInDataSet, itemData as WidgetGuideItem)
    }
}
