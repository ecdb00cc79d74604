package app.streakinfo

import androidx.fragment.app.Fragment
import x2.a_2

class TabFragmentAdapter(fragment: Fragment, val tabFragmentsList: ArrayList<Fragment>) :
    a_2(fragment) {

    /**
     * Reads the list size on every call, so later changes to tabFragmentsList are counted.
     */
    override fun f() = tabFragmentsList.size

}
