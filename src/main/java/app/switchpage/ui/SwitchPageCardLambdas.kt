/*
 * Collects composable lambdas for lazy-list items of a card: 30dp top and bottom spacers, a 24dp
 * small spacer and a full-width bold white 18sp title from a string resource. Each is a
 * LazyItemScope extension, so it can be passed straight to an item call. They share no state and
 * can be placed in any order.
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

object SwitchPageCardLambdas {
    
    /**
     * Has the same 30dp height as cardBottomSpacerLambda, which keeps the gaps above and below the
     * content equal.
     */
    val cardTopSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }
    
    /**
     * The style is a copy of the theme's h5, so settings not overridden here, such as the font
     * family, follow the theme.
     */
    val cardTitleTextLambda: @Composable (LazyItemScope.() -> Unit) = {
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
    
    
    val cardBottomSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }
    
    /**
     * Gives a 24dp gap, 6dp shorter than the end spacers, for tighter spacing between items.
     */
    val cardSmallSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
    
}
