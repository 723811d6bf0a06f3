/*
 * Holds an observable list of TakeTreasureBean items exposed through getTreasures. The LiveData is
 * created without a value, so observers receive nothing until a list is set.
 */
package accounttransaction.viewmodel;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TakeTreasureViewModel extends AtBaseViewModel {
    // < Block Hub >

    @NotNull
    public final MutableLiveData<List<TakeTreasureBean>> treasures
            = new MutableLiveData<>();

    public final void onPositionChanged(int page) {

    }

    // < Getter >

    @NotNull
    public final MutableLiveData<List<TakeTreasureBean>> getTreasures() {
        return this.treasures;
    }
}
