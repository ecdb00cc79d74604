/*
 * Supplies the Shapes passed to MaterialTheme: small and medium rounded 4dp, large square.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object PaddingDefaults {
    val contentPadding = Shapes(RoundedCornerShape(4.dp), RoundedCornerShape(4.dp), RoundedCornerShape(0.dp))
}
