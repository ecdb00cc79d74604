/*
 * Holds a row-scoped placeholder composable that shows a single label.
 */
package app.blocking.ui

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object PlaceholderComposables {

     /**
      * The string resource is uppercased at runtime, so the label always appears in capitals.
      */
     val placeholderLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.blocklist_filter_showing_all).uppercase())
    }
}
