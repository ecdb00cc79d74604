/*
 * Callbacks for the settings screen: back press and taps on either list.
 */
package app.torlelio.settings

interface NewTorleLioSettingListener {
    fun onBackPressed()
    fun onItemClick(position: Int?)
    fun onSocialMediaClick(position: Int?)
}
