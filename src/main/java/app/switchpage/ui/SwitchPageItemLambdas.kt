/*
 * Provides the same set of LazyItemScope composable lambdas as SwitchPageCardLambdas under
 * different names: 30dp top and bottom spacers, a 24dp small spacer, and a bold white 18sp
 * full-width title read from the same string resource id.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SwitchPageItemLambdas {
    
    /**
     * Matches bottomSpacerLambda's 30dp so the gaps at the start and end of the list stay equal.
     * Change both together to keep them even.
     */
    val topSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }
    
    /**
     * The style is copied from the theme's h5, so a change to the theme typography changes this
     * title's font family too. Color, size and weight stay fixed.
     */
    val titleTextLambda: @Composable (LazyItemScope.() -> Unit) = {
        var textStyle: TextStyle = MaterialTheme.typography.h5
        textStyle = textStyle.copy(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(id = 2131888248),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle
        )
    }
    
    
    val bottomSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }
    
    /**
     * Is 6dp shorter than the 30dp end spacers, for tighter gaps within the list.
     */
    val smallSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
}
