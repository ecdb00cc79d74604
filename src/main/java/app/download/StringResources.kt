package app.download

import app.resource.PluralProvider
import app.resource.StringProvider

/**
 * pluralProvider is not a val, so only stringProvider is kept.
 */
class StringResources constructor(val stringProvider: StringProvider, pluralProvider: PluralProvider) {
}
