package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The panel that holds the permission screen's buttons, a shade lighter than the screen behind it. */
val BottomPanelBackground = Color(0xFF3A3A3A)
