/*
 * Hands out the host activity's ViewModelStore, so ViewModels from it are scoped to that activity.
 */
package app.appdetails.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
