/*
 * Three partner sentence types, each mapped to its snake_case string value.
 */
package app.model.enums2

enum class PartnerSentenceType(val value: String) {
  PARTNER_FRIEND("friend"),
  TIME_DELAY("time_delay"),
  LONG_SENTENCE("long_sentence"),
}
