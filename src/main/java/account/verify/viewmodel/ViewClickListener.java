/*
 * Marker interface that adds nothing to View.OnClickListener; implementers supply onClick.
 */
package account.verify.viewmodel;

import android.view.View;

public interface ViewClickListener  extends View.OnClickListener {

}
