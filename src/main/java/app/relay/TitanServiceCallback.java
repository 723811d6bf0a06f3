/*
 * Defines the reverse Binder channel the service uses to send log lines to the client. The client
 * subclasses TitanServiceCallbackStub and passes it through TitanService.registerCallback. The
 * service receives that binder wrapped in TitanServiceCallbackProxy, whose onLog writes the
 * message and transacts back to the stub.
 */
package app.relay;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface TitanServiceCallback {
    String DESCRIPTOR = "titan.sdk.android.TitanServiceCallback";

    String LOG_TAG = "ITitanServiceCallback";

    // ======================================
    // Interface: IPC interface function.
    // ======================================
    int TRANSACTION_onLog = IBinder.FIRST_CALL_TRANSACTION;

    void onLog(String msg);

    /**
     * The stub returns itself and the proxy returns the remote binder, so either one can be sent
     * through registerCallback.
     */
    IBinder asBinder();

    // ======================================
    // Stub: used in reality callback impl side.
    // ======================================
    abstract class TitanServiceCallbackStub
            extends Binder implements TitanServiceCallback {

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply,
                                        int flags) throws RemoteException {
            SdkLog.logDebug(LOG_TAG, String.format("onTransact: code=%d", code));
            switch (code) {
                // No writeNoException is written, and the proxy never reads the reply, so the two
                // sides only match when changed together.
                case TRANSACTION_onLog: {
                    data.enforceInterface(DESCRIPTOR);

                    onLog(data.readString());
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);

        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    // ======================================
    // Proxy: used in service side.
    // ======================================
    final class TitanServiceCallbackProxy implements TitanServiceCallback {
        public final IBinder remote;

        public TitanServiceCallbackProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public void onLog(String msg) {

            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(msg);

                // Flags 0 make this a blocking call: the sending thread waits until the client's
                // onLog returns. Failures, such as a dead client binder, are only logged.
                remote.transact(TRANSACTION_onLog, _data, _reply, 0);

            } catch (Throwable e) {
                SdkLog.logErrorWithThrowable(LOG_TAG, "onLog: error: ", e);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

}
