package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of the premium page: the accent of its buttons and borders, and the plan cards' fill
 * (the selected card is lighter). Colors are 0xAARRGGBB.
 */
val premiumAccent = Color(0xFFF5A623)
val premiumCardBackground = Color(0xFF2A2342)
val premiumSelectedCard = Color(0xFF4A3B7A)
