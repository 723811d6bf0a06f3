package accounttransaction.viewmodel;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;

import java.util.List;

import s.d.a.d_2;

/**
 * Holds the treasure list for observers. This class never sets a value into treasures itself.
 */
public final class TakeTreasureViewModel extends BaseAccountViewModel {
    // < Block Hub >

    @d_2
    public final e.s.b0<List<TakeTreasureBean>> treasures
            = new e.s.b0<>();

    public final void onPositionChanged(int page) {

    }

    // < Getter >

    @d_2
    public final e.s.b0<List<TakeTreasureBean>> getTreasures() {
        return this.treasures;
    }
}
