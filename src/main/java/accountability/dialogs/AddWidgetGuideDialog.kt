/*
 * Shows a non-cancelable two-step guide: a horizontal carousel of step images plus a title, a
 * subtitle and a row of step indicators. onCreate builds the WidgetGuideItem list and wraps
 * WidgetGuideAdapter in a DiscreteScrollAdapter. It hands the same list, with the dialog, to
 * GuideItemSelectionListener, so the scroll listener can reach both the items and updateStep.
 * updateStep rewrites the texts and rebuilds the indicator row on every call, so binding must
 * already be set by onCreate.
 */
package accountability.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.ui.ViewClickHandler
import app.ui.binding.DiscreteCarouselBinding
import androidx.core.content.ContextCompat as ColorCompat
import transform.CarouselTransformer
import transform.Pivot
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.WidgetGuideItem
import org.syretec.torlelio.utils.discretescrollview.DiscreteScrollAdapter
import org.syretec.torlelio.utils.discretescrollview.Orientation

class AddWidgetGuideDialog(context: BaseActivity) : Dialog(context) {
    /**
     * The constructor's FragmentActivity is kept as an Activity; it supplies the step strings and
     * is the context for the indicator ImageViews.
     */
    private val activity: Activity = context
    private lateinit var binding: DiscreteCarouselBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.binding = DiscreteCarouselBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        // Called after setContentView so the window spans the full screen width and takes the
        // height of its content.
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do not close the dialog, so it closes only through an
        // explicit dismiss call.
        this.setCancelable(false)

        AnalyticsLogger.logEvent("Widget", AnalyticsLogger.buildOpenParams("AddWidgetGuideDialog"))

        // 1. Prepare data
        val items = ArrayList<WidgetGuideItem>().apply {
            // Each item pairs a step-count label, a step title and an image drawable; list order
            // is both carousel order and step index.
            add(WidgetGuideItem(this@AddWidgetGuideDialog.activity.getString(R.string.widget_step_count_01), this@AddWidgetGuideDialog.activity.getString(R.string.widget_step_01), R.drawable.widget_01))
            add(WidgetGuideItem(this@AddWidgetGuideDialog.activity.getString(R.string.widget_step_count_02), this@AddWidgetGuideDialog.activity.getString(R.string.widget_step_02), R.drawable.widget_02))
        }

        // 2. Setup Adapter
        val adapter = WidgetGuideAdapter(items)
        val scrollAdapter = DiscreteScrollAdapter<WidgetGuideAdapter.WidgetGuideViewHolder>()
        scrollAdapter.wrappedAdapter = adapter
        adapter.registerAdapterDataObserver(scrollAdapter.WrappedDataObserver())

        binding.carousel?.setOrientation(Orientation.HORIZONTAL)

        // 3. Dynamic Pagination & Content Update
        binding.carousel?.addScrollListener(GuideItemSelectionListener(scrollAdapter, this, items))

        // 4. Attach adapter
        binding.carousel?.adapter = scrollAdapter

        // 5. Carousel setup
        binding.carousel?.setItemTransformer(
            CarouselTransformer().apply {
                pivotX = Pivot.PivotX.CENTER.create()
                pivotY = Pivot.PivotY.CENTER.create()
                minScale = 0.8f
                maxMinDiff = 0.19999999f
            }
        )

        // 6. First step initialization
        updateStep(0, items[0])

        // 7. Setup button click
        binding.imageView?.setOnClickListener(ViewClickHandler(this, 1))
    }

    /**
     * Shows the item's texts and rebuilds the indicator row, marking the indicator at position.
     * Because totalSteps is fixed at 2, position must be 0 or 1, and any other value throws
     * ArrayIndexOutOfBoundsException. A call before onCreate throws because binding is not yet
     * initialized.
     */
    fun updateStep(position: Int, item: WidgetGuideItem) {
        binding.titleView?.text = item.widgetStepCount
        binding.subtitleView?.text = item.widgetStepTitle

        // Update indicators
        val panel: ViewGroup = binding.panel
        val activity = this.activity
        // This is a fixed count, not items.size; it matches the two items built in onCreate.
        val totalSteps = 2
        val stepIndicators = arrayOfNulls<ImageView>(totalSteps)

        // Clearing first stops repeated calls from stacking indicators; without it, three calls
        // would leave six icons.
        panel.removeAllViews()
        for (i in 0 until totalSteps) {
            stepIndicators[i] = ImageView(activity)
            // The 10 by 10 size and the 10 margins are raw pixels, so the icons look smaller on
            // denser screens.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(10, 10))
            params.setMargins(10, 10, 10, 10)
            stepIndicators[i]!!.layoutParams = params
            stepIndicators[i]!!.setImageResource(R.drawable.ic_plus)
            stepIndicators[i]!!.setColorFilter(ColorCompat.getColor(activity, R.color.glanceDialogThemeColor), PorterDuff.Mode.SRC_IN)
            panel.addView(stepIndicators[i])
        }

        // Highlight current step
        stepIndicators[position]!!.setImageResource(R.drawable.ic_plus)
        // Every indicator first gets glanceDialogThemeColor, and only the one at position is
        // recolored. For example, position 1 gives theme color, then accent.
        stepIndicators[position]!!.setColorFilter(ColorCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Binds only each item's image; the step texts are shown by updateStep outside the carousel.
     */
    class WidgetGuideAdapter(private val items: ArrayList<WidgetGuideItem>) : RecyclerView.Adapter<WidgetGuideAdapter.WidgetGuideViewHolder>() {

        inner class WidgetGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The packing_list_item_3 layout must contain an ImageView with this id, or this cast
             * throws.
             */
            val imageView: ImageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetGuideViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.packing_list_item_3, parent, false)
            return WidgetGuideViewHolder(view)
        }

        override fun onBindViewHolder(holder: WidgetGuideViewHolder, position: Int) {
            // The drawable is loaded through the application context rather than the dialog's
            // activity.
            holder.imageView.setImageDrawable(BlockerApplication.appContext.getDrawable(items[position].image))
        }

        override fun getItemCount(): Int = items.size
    }
}
