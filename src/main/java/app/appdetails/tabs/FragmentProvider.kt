/*
 * Function object that returns the same Fragment instance on every call.
 */
package app.appdetails.tabs

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
