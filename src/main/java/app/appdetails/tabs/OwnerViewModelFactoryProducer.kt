/*
 * Supplies the ViewModel factory for whatever object ownerProducer returns, and calls
 * ownerProducer again on each invoke.
 */
package app.appdetails.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when the owner has one; any other owner falls back to
        // the fragment's own default factory.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
