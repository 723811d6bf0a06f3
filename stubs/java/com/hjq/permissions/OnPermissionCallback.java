// Stand-in for XXPermissions (com.hjq.permissions, not served): the result callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether any was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
