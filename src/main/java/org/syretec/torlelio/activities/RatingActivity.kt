/*
 * Hosts a rating screen that binds its views by id in onCreate and attaches click listeners to the
 * rating image and the submit button. It lets callers switch between an idle state and a loading
 * state through setLoadingState. The view fields stay null until onCreate has run, so
 * setLoadingState throws if it is called earlier.
 */
package org.syretec.torlelio.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.torlelio.listeners.RatingDialogClickListener
import app.torlelio.listeners.RatingSubmitClickListener
import app.analytics.AnalyticsLogger
import com.google.android.material.textfield.TextInputLayout
import org.syretec.torlelio.R
import app.blocker.prompts.CommonUtils

class RatingActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var ratingImage: ImageView? = null
    var submitButton: Button? = null
    var feedbackInput: TextInputLayout? = null
    var contentLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null

    /**
     * State 0 disables contentLayout's children, shows the progress bar and hides the submit
     * button. Any other value, for example 1, reverses all three changes.
     */
    fun setLoadingState(whichState: Int) {
        if (whichState == 0) {
            CommonUtils.setChildrenEnabled(contentLayout, false)
            progressBar!!.visibility = View.VISIBLE
            submitButton!!.visibility = View.GONE
        } else {
            CommonUtils.setChildrenEnabled(contentLayout, true)
            progressBar!!.visibility = View.GONE
            submitButton!!.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they would return null
        // and the later non-null assertions would throw.
        setContentView(2131492914)
        CommonUtils.lockPortraitOrientation(this)
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams("RatingActivity"))
        ratingImage = findViewById<ImageView>(R.id.ratingImage)
        submitButton= findViewById<Button>(R.id.submitButton)
        feedbackInput=findViewById<TextInputLayout>(R.id.feedbackInput)
        contentLayout=findViewById<LinearLayout>(R.id.contentLayout)
        progressBar=findViewById<ProgressBar>(R.id.progressBar)
        // Both listeners receive this activity, giving them access to its fields and to
        // setLoadingState.
        ratingImage!!.setOnClickListener(RatingDialogClickListener(this, 0))
        submitButton!!.setOnClickListener(RatingSubmitClickListener(this))
    }
}
