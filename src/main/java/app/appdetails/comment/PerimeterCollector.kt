/*
 * Stores the surround-info result on the entity's peripheralInfo field.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PerimeterCollector(
    private val entity: GameInfoEntity
) : FlowCollector<PeripheralInformationEntity?> {
    /**
     * A null value is assigned as well, replacing any earlier peripheralInfo on the entity.
     */
    override suspend fun emit(value: PeripheralInformationEntity?) {
        entity.peripheralInfo = value
        return
    }
}
