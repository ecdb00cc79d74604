/*
 * Holds reusable composable lambdas as object fields, so the same instances can be passed wherever
 * slot content is needed.
 */
package app.blocking.ui

import org.syretec.torlelio.R

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

 object ListComposables {

     /**
      * Single-line white title at 18sp, cut with an ellipsis when it is too long.
      */
     val titleTextLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.use_partner_guilt_alert__partner_listing_toast_title_text),
            color = Color.White,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

     /**
      * Draws nothing, for slots that must be filled but show no content.
      */
     val noOpLambda: @Composable () -> Unit = {}

     /**
      * Accepts a list, ignores it and draws nothing.
      */
     val listSlotLambda: @Composable (List<*>) -> Unit = {}
}
