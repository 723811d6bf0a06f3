// Stand-in for the MSA OAID SDK (vendor SDK, not served): the device-id supplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
