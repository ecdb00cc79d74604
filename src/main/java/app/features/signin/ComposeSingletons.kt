package app.features.signin

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.text.style.TextAlign
import app.theme2.ThemeColors
import font.FontWeight
import foundation.Spacer
import graphics.Image
import material.LocalTypography
import material.Text
import org.syretec.torlelio.R
import resources.painterResource
import resources.stringResource
import runtime.ComposableLambdaInstance
import ui.Modifier
import unit.sp

/**
 * Composable lambda singletons.
 */
object ComposeSingletons {

    /**
     * Each value is built once and shared, so an edit here affects every composition that uses it.
     */
    val spacerSmall =
        ComposableLambdaInstance(-2013526262, false) {
            Spacer(g_2.c(Modifier, 20))
        }

    val logoLambda =
        ComposableLambdaInstance(1080857389, false) {
            // The content description is empty, so no label text is supplied for the logo.
            Image(
                painterResource(R.drawable.logo_full),
                "",
                g_2.g(Modifier, 150, 31),
            )
        }

    val spacerLarge =
        ComposableLambdaInstance(1880031748, false) {
            Spacer(g_2.c(Modifier, 35))
        }

    val titleLambda =
        ComposableLambdaInstance(-982065045, false) {
            // Copies titleMedium and overrides only size (20 sp), weight and alignment (centered).
            // The other style values are kept.
            Text(
                stringResource(R.string.connect_with_accountability_partner),
                g_2.b(Modifier, 1f),
                ThemeColors.paletteShade17,
                style = LocalTypography.current.titleMedium.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Heading,
                    textAlign = TextAlign.Center,
                )
            )
        }

    val spacerMedium =
        ComposableLambdaInstance(49396172, false) {
            Spacer(g_2.c(Modifier, 13))
        }

    val iconLambda =
        ComposableLambdaInstance(1249979817, false) {
            // The content description is empty here as well.
            Image(
                painterResource(R.drawable.world_map),
                "",
                g_2.b(Modifier, 1f),
            )
        }

    val spacerXLarge =
        ComposableLambdaInstance(218518600, false) {
            Spacer(g_2.c(Modifier, 30))
        }

    val spacerTiny =
        ComposableLambdaInstance(-1844403834, false) {
            Spacer(g_2.c(Modifier, 5))
        }

}
