/*
 * Holds one lazy-list item body and exposes it wrapped as a ComposableLambda. The body is a
 * 16-unit scaled spacer followed by full-width centered text from the past_events_empty string
 * resource.
 */
package app.auth.signin

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledSp
import app.theme2.ThemeColors

object SignInComposables {
    /**
     * Wrapped once with a fixed key and tracking turned off, and held in a JvmField, so every
     * caller shares this one instance.
     */
    @JvmField val itemContentLambda: ComposableLambda = composableLambdaInstance(1939946302, false, SignInItemContent.content)

    object SignInItemContent {
        // Needs a LazyItemScope receiver, so it can only be placed as a lazy list item. The text
        // style is the theme's h5 recolored to paletteShade29 at 12 scaled sp.
        val content: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(scaledDp(16)))
            Text(
                text = stringResource(R.string.past_events_empty),
                modifier = Modifier.fillMaxWidth(1.0f),
                style = MaterialTheme.typography.h5.copy(
                    color = ThemeColors.paletteShade29,
                    fontSize = scaledSp(12).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
