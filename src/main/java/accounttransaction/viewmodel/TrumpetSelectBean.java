/*
 * Value object pairing a list of TrumpetEntity items with one int position. equals and hashCode
 * use exactly these two fields, so beans with equal lists and the same position compare equal and
 * hash alike. copy builds a new bean instead of changing this one. getTrumpetList and
 * getSelectedPosition return the same values as getData and getPosition.
 */
package accounttransaction.viewmodel;

import com.torvenix.accounttransaction.bean.TrumpetEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 我的喇叭选择数据
 */
public final class TrumpetSelectBean {
    @NotNull
    public final List<TrumpetEntity> data;
    public final int position;

    @NotNull
    public final List<TrumpetEntity> getTrumpetList() {
        return this.data;
    }

    public final int getSelectedPosition() {
        return this.position;
    }

    // Data Class Copy(Kt生成)

    public static TrumpetSelectBean copy(TrumpetSelectBean bean, List<TrumpetEntity> data, int position, int mask, Object marker) {
        // Each set bit in mask keeps the bean's own value instead of the argument: bit 1 for data,
        // bit 2 for position. For example, mask 2 ignores the position argument and keeps the
        // bean's, while data comes from the argument. Mask 3 yields an equal copy.
        if((mask & 1) != 0) {
            data = bean.data;
        }

        if((mask & 2) != 0) {
            position = bean.position;
        }

        return bean.copy(data, position);
    }

    @NotNull public final TrumpetSelectBean copy(@NotNull List<TrumpetEntity> data, int position) {
        return new TrumpetSelectBean(data, position);
    }

    public final @NotNull List<TrumpetEntity> getData() {
        return this.data;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    @NotNull public String toString() {
        return "MyTrumpetSelectBean(data=" + this.data + ", position=" + this.position + ")";
    }

    @Override
    public int hashCode() {
        int result = this.data.hashCode();
        // Example: a list with hashCode 5 and position 2 gives 5 × 31 + 2 = 157.
        result = result * 31 + position;
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if(this != o) {
            if(!(o instanceof TrumpetSelectBean)) {
                return false;
            } else {
                TrumpetSelectBean other = (TrumpetSelectBean)o;
                return Intrinsics.areEqual(this.data, other.data) && this.position == other.position;
            }
        } else {
            return true;
        }
    }

    public TrumpetSelectBean(@NotNull List<TrumpetEntity> data, int position) {
        super();
        this.data = data;
        this.position = position;
    }
}
