package app.ui

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/**
 * The accent of the page headers and pill buttons, and the colour drawn on top of it.
 */
object ColorAlphaHelper {
    val accent: Color = ThemeColors.highlight
    val onAccent: Color = Color.White
}
