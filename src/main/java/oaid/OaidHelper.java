/*
 * Fetches device identifiers through MdidSdkHelper. start initialises the SDK with this object as
 * its listener, and the SDK's OnSupport callback passes the OAID, VAID and AAID to the
 * OaidCallback given at construction. If that callback is null, the results are dropped.
 */
package oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 获取OAID
 */
public class OaidHelper implements IIdentifierListener {
    public OaidCallback listener;

    public OaidHelper(OaidCallback listener) {
        this.listener = listener;
    }

    public interface OaidCallback {
        void onIdsAvailable(boolean isSupport, String oaid, String vaid, String aaid);
    }

    /**
     * Any exception from SDK initialisation is printed and 0 is returned. start ignores the
     * returned code either way.
     */
    private int initOaidSdk(Context context) {
        try {
            return MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // With no supplier the callback reports no support and no ids.
        if (idSupplier == null) {
            if (listener != null) {
                listener.onIdsAvailable(false, null, null, null);
            }
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        if (listener != null) {
            listener.onIdsAvailable(isSupport, oaid, vaid, aaid);
        }
    }

    public void start(Context context) {
        initOaidSdk(context);
    }

}
