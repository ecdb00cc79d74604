package zennelix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Full width and 24 high, the same pattern as the content spacers. */
@Composable
fun SpacerItem() {
    Spacer(Modifier.fillMaxWidth().height(24.dp))
}
