/*
 * Holds a composable lambda for a row's content that draws one centered white label from a string
 * resource, in a semi-bold 18sp copy of the theme's h5 style.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object SwitchPageButtonLambdas {
    
    /**
     * The lambda runs in RowScope, so it can be passed as the content slot of a row-based
     * composable such as a button. Copying h5 keeps the theme's other text settings and overrides
     * only color, size, weight and alignment.
     */
    val buttonTextLambda: @Composable (RowScope.() -> Unit) = {
        var textStyle: TextStyle = MaterialTheme.typography.h5
        textStyle = textStyle.copy(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2131886099),
            style = textStyle
        )
    }
}
