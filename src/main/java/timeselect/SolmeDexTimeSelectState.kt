/*
 * Mavericks state carrying a single string field that defaults to empty.
 */
package timeselect

import com.airbnb.mvrx.MavericksState

data class SolmeDexTimeSelectState constructor(val variable: String = "") :
    MavericksState
