/*
 * Screen built from a view binding with two actions, each handed this activity: the secondary
 * action view goes to MiClickListener and the primary to ActivityClickListener.
 */
package org.syretec.torlelio.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityMiAllPremissionRequiredBinding
import listeners.ActivityClickListener
import listeners.MiClickListener
import org.syretec.torlelio.R
import helpers.ActivityUiUtils

class MiAllPremissionRequiredActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0;
    }

    private lateinit var binding: ActivityMiAllPremissionRequiredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMiAllPremissionRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUiUtils.setupWindow(this)
        // Both action views are nullable in the binding, so a layout that lacks one simply leaves
        // it without a listener.
        binding.secondaryActionView?.setOnClickListener(MiClickListener(this))
        binding.primaryActionView?.setOnClickListener(ActivityClickListener(this))
    }

}
