/*
 * Lists the three block levels, each paired with its lowercase string value.
 */
package app.model.enums2

enum class BlockLevel(val value: String) {
  NORMAL("normal"),
  STRICT("strict"),
  OFF("off"),
}
