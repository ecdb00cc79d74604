/*
 * Holds the terms of use and privacy policy page addresses as strings.
 */
package app.links

enum class LegalUrl(val value: String) {
    TERMS("https://filterapp.example/terms-of-usage/"),
    POLICY("https://filterapp.example/our-privacy-policy/")
}
