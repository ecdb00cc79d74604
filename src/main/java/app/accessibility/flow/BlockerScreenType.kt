/*
 * Lists the blocker screens, each paired with a fixed string key in value.
 */
package app.accessibility.flow

enum class BlockerScreenType(val value: String) {
    ACCESSIBILITY_OFF("accessibilityOff"),
    UNINSTALL("uninstall"),
    FACTORY_RESET("factoryReset"),
    FORGOT_PATTERN("forgotPattern"),
    INSTALL_INSTRUCTIONS("installInstructions")
}
