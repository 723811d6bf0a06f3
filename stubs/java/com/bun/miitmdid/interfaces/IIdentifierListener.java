// Stand-in for the MSA OAID SDK (vendor SDK, not served): the result callback.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
