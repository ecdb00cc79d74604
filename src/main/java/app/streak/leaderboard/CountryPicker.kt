/*
 * Declares one entry point for opening a country chooser, which the leaderboard fragment
 * implements.
 */
package app.streak.leaderboard

interface CountryPicker {

    fun showCountryPicker()
}
