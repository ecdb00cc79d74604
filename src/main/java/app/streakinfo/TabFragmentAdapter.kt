/*
 * Serves a fixed list of pre-built fragments to a ViewPager2. Each position indexes the list
 * directly, so the list size is the page count.
 */
package app.streakinfo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(fragment: Fragment, val tabFragmentsList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = tabFragmentsList.size

    override fun createFragment(position: Int): Fragment = tabFragmentsList[position]

}
