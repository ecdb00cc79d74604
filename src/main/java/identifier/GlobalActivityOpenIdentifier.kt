package identifier

/**
 * Which screen GlobalActivityToOpenFromAnywhere shows; passed to it as an intent extra.
 */
enum class GlobalActivityOpenIdentifier {
    ON_BOARDING_FLOW
}
