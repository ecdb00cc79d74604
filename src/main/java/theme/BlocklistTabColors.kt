package theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** Status text of a list row and background of the secondary tab row on the block list page. */
val SecondaryColor: Color = ThemeColors.paletteShade04

/** Background of the selected secondary tab on the block list page. */
val SelectedTabColor: Color = ThemeColors.paletteShade12
