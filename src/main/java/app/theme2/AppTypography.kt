/*
 * Defines two font families from bundled font resources and builds Material Typography sets from
 * them. bodyTypography is the full scale that AccentSwitcher hands to MaterialTheme, and
 * bodyRegular points at its body1 style. headlineTypography replaces only h5 and leaves every
 * other style at the Typography defaults. The object's properties initialise top to bottom, so the
 * families must stay above the typographies that use them and bodyRegular below bodyTypography.
 */
package app.theme2

import org.syretec.torlelio.R

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

 /**
  * As a Kotlin object it is initialised on first access, so the FontFamily descriptors and
  * Typography sets are created once and shared by every caller.
  */
 object AppTypography {
    /**
     * Only subtitle1 and subtitle2 use this; every other style leaves color unspecified and takes
     * the colour the surrounding content supplies, so these two stay DarkGray even on dark
     * backgrounds.
     */
    private val textColor     = Color.DarkGray

    /**
     * Compose picks the Font whose weight and style match the requested TextStyle; only Normal
     * weight has an italic file, so italic at other weights is left to Compose's font matching. h2
     * sets no weight and so resolves to the Normal entry.
     */
    private val headlineFamily = FontFamily(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_medium, FontWeight.Medium),
        Font(R.font.inter_bold, FontWeight.Bold),
        Font(R.font.inter_light, FontWeight.Light),
        Font(R.font.inter_extralight, FontWeight.ExtraLight),
        Font(R.font.inter_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.inter_black, FontWeight.Black),
        Font(R.font.inter_extrabold, FontWeight.ExtraBold),
        Font(R.font.inter_semibold, FontWeight.SemiBold)
    )

    /**
     * Holds the same nine weight and style entries as headlineFamily, taken from the merriweather
     * resources, and is used only by headlineTypography's h5.
     */
    private val bodyFamily = FontFamily(
        Font(R.font.merriweather_regular, FontWeight.Normal),
        Font(R.font.merriweather_medium, FontWeight.Medium),
        Font(R.font.merriweather_bold, FontWeight.Bold),
        Font(R.font.merriweather_light, FontWeight.Light),
        Font(R.font.merriweather_extralight, FontWeight.ExtraLight),
        Font(R.font.merriweather_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.merriweather_black, FontWeight.Black),
        Font(R.font.merriweather_extrabold, FontWeight.ExtraBold),
        Font(R.font.merriweather_semibold, FontWeight.SemiBold)
    )

    /**
    * Typography that only overrides h5, using [bodyFamily].
    * */
    val headlineTypography              = Typography(
        h5 = TextStyle(fontFamily = bodyFamily, fontWeight = FontWeight.Normal, fontSize = 24.sp)
    )

    /**
    *  Full type scale used by the app theme, using [headlineFamily].
    */
    val bodyTypography                  = Typography(
        h1                          = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Light,    fontSize = 96.sp,   letterSpacing = (-1.5).sp),
        h2                          = TextStyle(fontFamily = headlineFamily,                                   fontSize = 60.sp,   letterSpacing = (-0.5).sp),
        h3                          = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 48.sp,   letterSpacing = 0.sp),
        h4                          = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 34.sp,   letterSpacing = 0.25.sp),
        h5                          = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 24.sp,   letterSpacing = 0.sp),
        h6                          = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Medium,   fontSize = 20.sp,   letterSpacing = 0.15.sp),
        subtitle1                   = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 16.sp,   letterSpacing = 0.15.sp,    color = textColor),
        subtitle2                   = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Medium,   fontSize = 14.sp,   letterSpacing = 0.1.sp,     color = textColor),
        body1                       = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 16.sp,   letterSpacing = 0.5.sp),
        body2                       = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 14.sp,   letterSpacing = 0.25.sp),
        button                      = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Medium,   fontSize = 14.sp,   letterSpacing = 1.25.sp),
        caption                     = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 12.sp,   letterSpacing = 0.4.sp),
        overline                    = TextStyle(fontFamily = headlineFamily, fontWeight = FontWeight.Normal,   fontSize = 10.sp,   letterSpacing = 1.5.sp)
    )

    /** Regular body text, as text fields use it. */
    val bodyRegular = bodyTypography.body1
}
