package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

/** Text styles of the app's screens: Material's defaults. */
val Typography = Typography()

/** Colour of tappable text links, such as "forgot password". */
val LinkTextColor = Color(0xFF1E88E5)
