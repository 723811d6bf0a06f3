package accounttransaction.viewmodel;

import com.torvenix.accounttransaction.bean.TrumpetEntity;

import java.util.List;

import o.e3.x.l0;

import s.d.a.d_2;

/**
 * Description: 我的喇叭选择数据
 */
public final class TrumpetSelectBean {
    @d_2
    public final List<TrumpetEntity> data;
    public final int position;

    @d_2
    public final List<TrumpetEntity> getTrumpetList() {
        return this.data;
    }

    public final int getSelectedPosition() {
        return this.position;
    }

    // Data Class Copy(Kt生成)

    public static TrumpetSelectBean copy(TrumpetSelectBean bean, List<TrumpetEntity> data, int position, int mask, Object marker) {
        // Bit 1 of mask keeps bean.data and bit 2 keeps bean.position. With mask 3 the result
        // equals bean.
        if((mask & 1) != 0) {
            data = bean.data;
        }

        if((mask & 2) != 0) {
            position = bean.position;
        }

        return bean.copy(data, position);
    }

    @d_2 public final TrumpetSelectBean copy(@d_2 List<TrumpetEntity> data, int position) {
        return new TrumpetSelectBean(data, position);
    }

    public final @d_2 List<TrumpetEntity> getData() {
        return this.data;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    @d_2 public String toString() {
        return "MyTrumpetSelectBean(data=" + this.data + ", position=" + this.position + ")";
    }

    @Override
    public int hashCode() {
        // data must be non-null. For example, a data hash of 5 and position 2 give 5 * 31 + 2 =
        // 157.
        int result = this.data.hashCode();
        result = result * 31 + position;
        return result;
    }

    @Override
    public boolean equals(@s.d.a.e_2 Object o) {
        if(this != o) {
            if(!(o instanceof TrumpetSelectBean)) {
                return false;
            } else {
                TrumpetSelectBean other = (TrumpetSelectBean)o;
                return l0.a(this.data, other.data) && this.position == other.position;
            }
        } else {
            return true;
        }
    }

    public TrumpetSelectBean(@d_2 List<TrumpetEntity> data, int position) {
        super();
        this.data = data;
        this.position = position;
    }
}
