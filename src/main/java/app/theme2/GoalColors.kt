package app.theme2

import androidx.compose.ui.graphics.Color

/** The set-goal pages: a dark page, the border of its cards and its see-through bottom bar. */
val BackgroundColor: Color = ThemeColors.paletteShade10
val BorderColor: Color = ThemeColors.paletteShade11
val BottomBarColor: Color = ThemeColors.paletteShade22
