/*
 * Returns the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package app.appdetails.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
