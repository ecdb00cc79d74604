/*
 * Defines fixed pieces of sign-in screen content as composable lambdas: vertical spacers of
 * several heights, a logo, a title and a full-width image. They are stored as properties of one
 * object, so each lambda is created once and callers pass or invoke the same instance. The lambdas
 * take no parameters and share no state; each reads only resources and theme values when invoked.
 */
package app.features.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import app.theme2.ThemeColors
import org.syretec.torlelio.R

/**
 * Composable lambda singletons.
 */
object ComposeSingletons {

    val spacerSmall =
        @Composable {
            Spacer(Modifier.height(20.dp))
        }

    /**
     * Draws the logo at a fixed 150 by 31 dp box with an empty string as its content description.
     */
    val logoLambda =
        @Composable {
            Image(
                painterResource(R.drawable.logo_full),
                "",
                Modifier.size(150.dp, 31.dp),
            )
        }

    val spacerLarge =
        @Composable {
            Spacer(Modifier.height(35.dp))
        }

    val titleLambda =
        @Composable {
            // The third positional argument is the text colour, paletteShade17. The style starts
            // from the theme's titleMedium and overrides only size, weight and alignment, so it
            // becomes 20 sp, bold and centred across the full width.
            Text(
                stringResource(R.string.connect_with_accountability_partner),
                Modifier.fillMaxWidth(1f),
                ThemeColors.paletteShade17,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            )
        }

    val spacerMedium =
        @Composable {
            Spacer(Modifier.height(13.dp))
        }

    val iconLambda =
        @Composable {
            // Fills the available width; its height comes from the drawable's aspect ratio under
            // the default scaling.
            Image(
                painterResource(R.drawable.world_map),
                "",
                Modifier.fillMaxWidth(1f),
            )
        }

    val spacerXLarge =
        @Composable {
            Spacer(Modifier.height(30.dp))
        }

    val spacerTiny =
        @Composable {
            Spacer(Modifier.height(5.dp))
        }

}
