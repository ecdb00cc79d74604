/*
 * Single-method callback, usable as a lambda, that receives the tapped nav item.
 */
package mainactivity

import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

fun interface NavItemClickListener {
    fun onNavItemClick(navItem: MainActivityNavItemModel)
}
