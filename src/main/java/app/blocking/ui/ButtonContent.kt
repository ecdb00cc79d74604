package app.blocking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The confirm dialog's OK button label. */
val buttonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
}
