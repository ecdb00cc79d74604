package theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** Text colour of the quiz questions and answers. */
val primaryTextColor: Color = ThemeColors.paletteShade01

/** Background of the numbered badge in front of an answer. */
val numberBadgeColor: Color = ThemeColors.paletteShade04

/** Filled part of the quiz progress bar. */
val progressFillColor: Color = ThemeColors.paletteShade32
