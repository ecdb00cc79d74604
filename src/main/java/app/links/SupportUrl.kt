/*
 * Holds the customer support page address and the site's root address as strings.
 */
package app.links

enum class SupportUrl(val value: String) {
    CUSTOMER_SUPPORT_URL("https://filterapp.example/filterapp-support/"),
    DEFAULT_URL("https://filterapp.example/")
}
