/*
 * Holds a posting error message and status code, defaulting to empty text and zero; equality and
 * hashing use only these two fields.
 */
package app.posting

data class PostingErrorMessageAndStatusCode(
    val showErrorMessage: String = "",
    val postingSuccessCode: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostingErrorMessageAndStatusCode) return false
        if (showErrorMessage != other.showErrorMessage) return false
        if (postingSuccessCode != other.postingSuccessCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = showErrorMessage.hashCode()
        // For ("a", 2): "a".hashCode() is 97, so 31 * 97 + 2 = 3009.
        result = 31 * result + postingSuccessCode
        return result
    }
}
