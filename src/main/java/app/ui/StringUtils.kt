package app.ui

/**
 * String helpers of the log messages.
 */
object StringUtils {

    /** The parts joined with nothing between them; a null part reads "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }

    /** A page URL that ends in its language parameter, with the language appended. */
    fun appendLanguage(url: String, language: String): String = url + language
}
