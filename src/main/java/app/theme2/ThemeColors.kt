/*
 * Holds every fixed colour as ARGB literals, plus gradients and role-named aliases that point at
 * the numbered palette entries. AccentSwitcher reads the named hues to build its colour sets. The
 * aliases let screens share one palette value, so changing a paletteShade entry recolours each
 * role bound to it. Properties initialise in order, so gradients and aliases must stay below the
 * colours they read.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object ThemeColors {

    /**
     * Used as the secondary colour of all eight AccentSwitcher sets.
     */
    val neutralSurface = Color(0xFF80DEEA)
    val yellowTint     = Color(0xFF512DA8)
    val redTint        = Color(0xFFFF7961)
    val pinkTint       = Color(0xFFF44336)
    val tealTint       = Color(0xFFBA000D)

    /**
     * In AccentSwitcher, greenDark is the green dark primary, purpleDark the green light primary,
     * blueDark the variant of both green sets and orangeDark the blue light primary.
     */
    val greenDark   = Color(0xFFA5D6A7)
    val purpleDark  = Color(0xFF4CAF50)
    val blueDark    = Color(0xFF388E3C)
    val orangeDark  = Color(0xFF3F51B5)

    /**
     * greenLight and blueLight are the primaries of the blue and purple dark sets, purpleLight is
     * the variant of both blue sets, and orangeLight is the purple light primary and also appears
     * in two gradients.
     */
    val greenLight  = Color(0xFF9FA8DA)
    val purpleLight = Color(0xFF303F9F)
    val blueLight   = Color(0xFFB39DDB)
    val orangeLight = Color(0xFF833AB4)

    val warmAccent = Color(0xFFF56040)

    val primaryGradient   = listOf(greenDark, purpleDark, blueDark)
    val secondaryGradient = listOf(warmAccent, Color(0xFFEE1D52))
    val tertiaryGradient  = listOf(Color(0xFF5851DB), orangeLight)
    val accentGradient    = listOf(Color(0xFF5851DB), orangeLight, warmAccent, Color(0xFFFCAF45))
    val paletteShade01 = Color(0xFF2A2A2A)
    val paletteShade02 = Color(0xFF161616)
    val paletteShade03 = Color(0xFF343434)
    val paletteShade04 = Color(0xFF656565)
    val paletteShade05 = Color(0xFFE64A19)
    val paletteShade06 = Color(0xFF5D95CC)
    val paletteShade07 = Color(0xFFFF8A8A)
    val paletteShade08 = Color(0xFFE13D3D)
    val paletteShade09 = Color(0xFFBFBFBF)
    val paletteShade10 = Color(0xFF050724)
    val paletteShade11 = Color(0xFF1B1F5B)
    val paletteShade12 = Color(0xFF4485FF)
    val paletteShade13 = Color(0xFFABABAB)
    val paletteShade14 = Color(0xFF4F2EB6)
    val paletteShade15 = Color(0xFF7013A9)
    val paletteShade16 = Color(0xFF333AAA)
    /**
     * The alpha byte 0xCC is 204 of 255, about 80% opacity over paletteShade02's RGB.
     */
    val paletteShade17 = Color(0xCC161616)
    /**
     * Has the same ARGB value as paletteShade05, so the two compare equal.
     */
    val paletteShade18 = Color(0xFFE64A19)
    val paletteShade19 = Color(0xFF4AA4E9)
    val paletteShade20 = Color(0xFF5254CF)
    val paletteShade21 = Color(0xFF8081FF)
    /**
     * The alpha byte 0xB3 is 179 of 255, about 70% opacity over paletteShade10's RGB.
     */
    val paletteShade22 = Color(0xB3050724)
    val paletteShade23 = Color(0xFF2F9B28)
    val paletteShade24 = Color(0xFF686868)
    val paletteShade25 = Color(0xFF218D02)
    val paletteShade26 = Color(0xFFFF8407)
    val paletteShade27 = Color(0xFFFFB468)
    val paletteShade28 = Color(0xFFFFFBF9)
    val paletteShade29 = Color(0xFF013945)
    val paletteShade30 = Color(0xFF436870)
    val paletteShade31 = Color(0xFFE9E9EA)
    val paletteShade32 = Color(0xFF3BB850)
    val paletteShade33 = Color(0xFFE56152)
    val paletteShade34 = Color(0xFFFF877A)
    val paletteShade35 = Color(0xFFC52715)
    val paletteShade36 = Color(0xFFF67C3E)
    val paletteShade37 = Color(0xFFF9A071)
    val paletteShade38 = Color(0xFFAB420D)
    val paletteShade39 = Color(0xFFD1BD40)
    val paletteShade40 = Color(0xFFE5D256)
    val paletteShade41 = Color(0xFF8A7B1E)
    val paletteShade42 = Color(0xFF3EA54F)
    val paletteShade43 = Color(0xFF55C267)
    val paletteShade44 = Color(0xFF077018)
    val paletteShade45 = Color(0xFF682BC5)
    val paletteShade46 = Color(0xFF2E0074)

    /** Streak history cards: the card fill, and the text of the longest and of other streaks. */
    val cardBackground = paletteShade31
    val longestStreakColor = paletteShade23
    val streakColor = paletteShade01

    /** Goal tab: the longest-streak card, its values and the relapse button's border. */
    val streakCardBackground = paletteShade31
    val streakValueColor = paletteShade23
    val relapseButtonBorderColor = paletteShade04

    /** Blocking tab: cards (on, off and their surface), texts, buttons, text fields and switches. */
    val cardSurface = paletteShade01
    val cardActive = paletteShade14
    val cardInactive = paletteShade03
    val secondaryText = paletteShade09
    val infoIconTint = paletteShade13
    val highlight = paletteShade20
    /**
     * highlight, buttonBackground and switchOnColor all read paletteShade20, so they change
     * together.
     */
    val buttonBackground = paletteShade20
    val linkHighlight = paletteShade21
    val warningText = paletteShade07
    val backgroundColor = Color.White
    val textFieldBackground = paletteShade02
    val textFieldBorder = paletteShade04
    val switchOnColor = paletteShade20
    val switchOffColor = paletteShade04

    /** VPN page: its panels, the mode selector's row and the chosen mode's text. */
    @get:JvmName("getBackgroundShade")
    val BackgroundColor = paletteShade01
    val SwitchRowBackground = paletteShade03
    val ActiveTextColor = paletteShade14

    /** In-app-browser blocking: the app picker dialog's background. */
    val errorColor = paletteShade02
}
