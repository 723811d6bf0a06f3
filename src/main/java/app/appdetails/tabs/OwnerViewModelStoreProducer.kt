/*
 * Returns the ViewModelStore of the object that ownerProducer yields; that object must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package app.appdetails.tabs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
