package app.streak.leaderboard

/**
 * Selects a country for the board: its code ("" for all countries) and its shown name. [source]
 * tells where the choice came from (1 for the default when the board opens).
 */
class SetSelectedCountryAction(
    val source: Int,
    private val countryCode: String,
    private val countryName: String
) : (StreakLeaderBoardState) -> StreakLeaderBoardState {
    override fun invoke(state: StreakLeaderBoardState): StreakLeaderBoardState {
        return state.copy(selectedCountryCode = countryCode, selectedCountryName = countryName)
    }
}
