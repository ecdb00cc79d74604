/*
 * Reads FAQ titles and texts from the application context's resources on each call and returns a
 * new map every time.
 */
package faq

import java.util.HashMap
import java.util.Locale
import org.syretec.torlelio.core.BlockerApplication

// Maps each FAQ title to its text; the last entry is only added for English.
fun buildFaqMap(): HashMap<String, String> {
    val context = BlockerApplication.appContext()
    val map = HashMap<String, String>()
    // If two title resources read the same string, the later put replaces the earlier one, leaving
    // fewer entries than lines.
    map[context.resources.getString(2131888088)] = context.resources.getString(2131886327)
    map[context.resources.getString(2131888091)] = context.resources.getString(2131886330)
    map[context.resources.getString(2131888092)] = context.resources.getString(2131886333)
    map[context.resources.getString(2131888093)] = context.resources.getString(2131886335)
    map[context.resources.getString(2131888094)] = context.resources.getString(2131886336)
    map[context.resources.getString(2131888095)] = context.resources.getString(2131886337)
    map[context.resources.getString(2131888096)] = context.resources.getString(2131886339)
    map[context.resources.getString(2131888089)] = context.resources.getString(2131886326)
    // Checks only the language code of the default locale at call time, so English in any region
    // matches.
    if (Locale.getDefault().language == "en") {
        map[context.resources.getString(2131887033)] = context.resources.getString(2131887032)
    }
    return map
}
