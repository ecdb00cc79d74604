/*
 * Shows a full-screen dialog fragment that lists benefit entries from CommonUtils in a vertical
 * RecyclerView. The host sets onTryForFree, and BenefitsTryForFreeListener fires it when titleText
 * is tapped. The icon gets its own click handler.
 */
package accountability.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.blocker.prompts.CommonUtils
import app.torlelio.adapter.BenefitsSectionAdapter
import app.torlelio.listeners.SwitchingClickListener
import logging.AppLogger
import app.ui.binding.ListHeaderBinding
import androidx.fragment.app.DialogFragment as DismissableDialogFragment
import org.syretec.torlelio.R

class BenefitsFragment : DismissableDialogFragment() {
    private lateinit var binding: ListHeaderBinding
    private var adapter: BenefitsSectionAdapter? = null
    /**
     * Set by the host before the user taps titleText; if it is null, the tap only logs the
     * analytics event.
     */
    var onTryForFree: (() -> Unit?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog exists, so the full-screen style applies when the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListHeaderBinding.inflate(inflater, container, false)
        return binding.headerRow
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart, when the dialog window exists, to stretch it over the whole screen
            // and give it the slide-up animation.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setWindowAnimations(R.style.SlideUpAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.icon?.setOnClickListener(SwitchingClickListener(this, 1))
        binding.titleText?.setOnClickListener(BenefitsTryForFreeListener(this))
        
        AppLogger.debug("==>> init recycler")
        val context = requireContext()
        val benefitsList = CommonUtils.generateBenefitsEntries(context)
        val layoutId = R.layout.check_item2

        // Rows default to layoutId. A new adapter is built each time the view is created,
        // replacing the previous one in the adapter field.
        val newAdapter = BenefitsSectionAdapter(layoutId, benefitsList)
        // Feature rows (type -100) use their own layout; header rows use layoutId
        newAdapter.addRowType(-100, 2131493109)
        adapter = newAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
    }

    companion object {
        const val TAG = "BenefitsFragment"
    }
}
