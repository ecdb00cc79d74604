/*
 * Callback with one success and one failure notification, neither carrying data.
 */
package callbacks

interface Callback {
    fun onSuccess()
    fun onFailure()
}
