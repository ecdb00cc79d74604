/*
 * Builds eight Material colour sets, a dark and a light one per accent, when the object is first
 * used, and picks one at composition time. renderAccentSwitcher turns an optional accent and a
 * dark flag into one of these sets. It then wraps its content in a MaterialTheme that also carries
 * AppTypography.bodyTypography and PaddingDefaults.contentPadding. Every colour comes from
 * ThemeColors, so editing a ThemeColors entry changes each set that refers to it.
 */
package app.theme2

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

object AccentSwitcher {
    /**
     * The dark sets share a black background and surface, black text on primary, white on the rest
     * and an explicit red error; only primary and primaryVariant differ between accents.
     */
    val greenDarkColors   = darkColors(
        primary           = ThemeColors.greenDark,
        primaryVariant    = ThemeColors.blueDark,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.Black,
        surface           = Color.Black,
        error             = Color.Red,
        onPrimary         = Color.Black,
        onSecondary       = Color.White,
        onBackground      = Color.White,
        onSurface         = Color.White,
    )

    val purpleDarkColors  = darkColors(
        primary           = ThemeColors.blueLight,
        primaryVariant    = ThemeColors.yellowTint,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.Black,
        surface           = Color.Black,
        error             = Color.Red,
        onPrimary         = Color.Black,
        onSecondary       = Color.White,
        onBackground      = Color.White,
        onSurface         = Color.White
    )

    val blueDarkColors    = darkColors(
        primary           = ThemeColors.greenLight,
        primaryVariant    = ThemeColors.purpleLight,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.Black,
        surface           = Color.Black,
        error             = Color.Red,
        onPrimary         = Color.Black,
        onSecondary       = Color.White,
        onBackground      = Color.White,
        onSurface         = Color.White
    )

    val orangeDarkColors  = darkColors(
        primary           = ThemeColors.redTint,
        primaryVariant    = ThemeColors.tealTint,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.Black,
        surface           = Color.Black,
        error             = Color.Red,
        onPrimary         = Color.Black,
        onSecondary       = Color.White,
        onBackground      = Color.White,
        onSurface         = Color.White
    )

    /**
     * The light sets invert that: white background and surface, white text on primary and black on
     * the rest; they pass no error colour, so lightColors' own default error applies.
     */
    val greenLightColors  = lightColors(
        primary           = ThemeColors.purpleDark,
        primaryVariant    = ThemeColors.blueDark,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.White,
        surface           = Color.White,
        onPrimary         = Color.White,
        onSecondary       = Color.Black,
        onBackground      = Color.Black,
        onSurface         = Color.Black
    )

    val purpleLightColors = lightColors(
        primary           = ThemeColors.orangeLight,
        primaryVariant    = ThemeColors.yellowTint,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.White,
        surface           = Color.White,
        onPrimary         = Color.White,
        onSecondary       = Color.Black,
        onBackground      = Color.Black,
        onSurface         = Color.Black
    )

    val blueLightColors   = lightColors(
        primary           = ThemeColors.orangeDark,
        primaryVariant    = ThemeColors.purpleLight,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.White,
        surface           = Color.White,
        onPrimary         = Color.White,
        onSecondary       = Color.Black,
        onBackground      = Color.Black,
        onSurface         = Color.Black
    )

    val orangeLightColors = lightColors(
        primary           = ThemeColors.pinkTint,
        primaryVariant    = ThemeColors.tealTint,
        secondary         = ThemeColors.neutralSurface,
        background        = Color.White,
        surface           = Color.White,
        onPrimary         = Color.White,
        onSecondary       = Color.Black,
        onBackground      = Color.Black,
        onSurface         = Color.Black
    )

    /**
     * The darkTheme default masks the night bits out of the current uiMode; for example 0x21
     * (normal type, night yes) & 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so a dark set is
     * chosen. Because it reads LocalConfiguration, a configuration change recomposes callers that
     * use the default.
     */
    @Composable
    fun renderAccentSwitcher(
        darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
        accentColor: AccentColor? = AccentColor.GREEN,
        content: @Composable () -> Unit
    ) {
        // A null accent falls back to GREEN just like the default, so the subject is non-null and
        // the branches must cover every AccentColor; adding an enum constant fails compilation
        // until a branch is added here.
        val colorScheme = when (accentColor ?: AccentColor.GREEN) {
            AccentColor.GREEN -> if (darkTheme) greenDarkColors else greenLightColors
            AccentColor.PURPLE -> if (darkTheme)  purpleDarkColors else purpleLightColors
            AccentColor.ORANGE -> if (darkTheme)  orangeDarkColors else orangeLightColors
            AccentColor.BLUE -> if (darkTheme)  blueDarkColors else blueLightColors
        }

        // Positional arguments fill MaterialTheme's colors, typography and shapes slots in that
        // order; PaddingDefaults.contentPadding is a Shapes value and lands in the shapes slot.
        MaterialTheme(colorScheme, AppTypography.bodyTypography, PaddingDefaults.contentPadding, content)
    }
}
