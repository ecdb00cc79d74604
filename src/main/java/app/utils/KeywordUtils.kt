package app.utils

/**
 * Keyword helpers for comma-separated keyword lists ("porn,word1,word2").
 */
object KeywordUtils {

    /** The list's keywords, trimmed; empty entries are dropped. */
    fun split(keywords: String): Array<String> =
        keywords.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

    /** The first index in [text] at which any of [keywords] starts, or -1 when none occurs. */
    fun indexOfAny(text: String, vararg keywords: String): Int =
        keywords.filter { it.isNotEmpty() }.map { text.indexOf(it) }.filter { it >= 0 }.minOrNull() ?: -1
}
