/*
 * Defines a Binder IPC contract for requesting a video URL and a download URL for a given URL,
 * registering a log callback, and switching console logging and reporting. TitanServiceStub runs
 * in the service: onTransact checks the interface token, reads the arguments from the Parcel in
 * the order the proxy wrote them, and dispatches to the abstract methods. TitanServiceProxy runs
 * in the client: each method writes the token and its arguments, calls transact on the remote
 * binder, and reads back the reply. Both sides must agree on transaction codes and on argument
 * order and types, or calls decode the wrong values.
 */
package app.relay;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface TitanService {
    String DESCRIPTOR = "titan.sdk.android.TitanService";

    String LOG_TAG = "ITitanService";

    // ======================================
    // Field: string keys.
    // ======================================
    String NATIVE_LIBRARY_DIR_KEY             = "NATIVE_LIBRARY_DIR";
    /**
     * These key strings sit beside the IPC methods, but no method of this interface reads them.
     */
    String TOKEN_KEY                          = "TOKEN";
    String LISTEN_PORT_KEY                    = "LISTEN_PORT";
    String PAUSE_TIMEOUT_KEY                  = "PAUSE_TIMEOUT";
    String SLEEP_TIMEOUT_KEY                  = "SLEEP_TIMEOUT";
    String HTTP_REQUEST_BYPASS_KEYS_KEY       = "HTTP_REQUEST_HEADER_BYPASS_KEYS";
    String HTTP_RESPONSE_BYPASS_KEYS_KEY      = "HTTP_RESPONSE_HEADER_BYPASS_KEYS";
    String HTTP_REQUEST_HEADER_LINES_KEY      = "HTTP_REQUEST_HEADER_LINES";
    String HTTP_RESPONSE_HEADER_LINES_KEY     = "HTTP_RESPONSE_HEADER_LINES";

    // ======================================
    // Interface: IPC interface function.
    // ======================================
    int TRANSACTION_getVodUrl = IBinder.FIRST_CALL_TRANSACTION;
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in the order getVodUrl, getDownloadUrl,
     * registerCallback, setLogConsole, setReportEnable. Proxy and stub both switch on these
     * values, so any renumbering must change both sides together.
     */
    int TRANSACTION_getDownloadUrl = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
    int TRANSACTION_setLogConsole = IBinder.FIRST_CALL_TRANSACTION + 3;
    int TRANSACTION_setReportEnable = IBinder.FIRST_CALL_TRANSACTION + 4;

    String getVodUrl(String url, String hash, int bitrate);

    String getDownloadUrl(String url, String quality, int address);

    void registerCallback(TitanServiceCallback callback);

    void setLogConsole(boolean enabled);

    void setReportEnable(boolean enabled);

    // ======================================
    // IPC Stub: used to implement service interface methods.
    //           this is a local class.
    // ======================================
    abstract class TitanServiceStub extends Binder implements TitanService {

        /**
         * Each case consumes the Parcel in the proxy's write order, and enforceInterface throws
         * SecurityException when the caller's token differs from DESCRIPTOR. Unknown codes fall
         * through to Binder.onTransact, which handles the framework's own codes and otherwise
         * returns false.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply,
                                        int flags) throws RemoteException {
            SdkLog.logDebug(LOG_TAG, String.format("onTransact: code=%d", code));
            switch (code) {
                case TRANSACTION_getVodUrl: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();

                    // Whatever the implementation returns, null included, is written back as the
                    // reply string.
                    String _result = getVodUrl(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDownloadUrl: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();

                    String _result = getDownloadUrl(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);

                    // 得到Callback对象.
                    IBinder callbackBinder = data.readStrongBinder();
                    // The client's binder is wrapped in a callback proxy so the service can call
                    // onLog across processes; a null binder passes null through to
                    // registerCallback.
                    if (callbackBinder != null) {
                        // 如果callback对象存在.
                        registerCallback(
                                new TitanServiceCallback.TitanServiceCallbackProxy(callbackBinder));
                    } else {
                        registerCallback(null);
                    }
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLogConsole: {
                    data.enforceInterface(DESCRIPTOR);

                    // Any positive int means true; the proxy writes 1 or 0.
                    setLogConsole(0 < data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setReportEnable: {
                    data.enforceInterface(DESCRIPTOR);

                    setReportEnable(0 < data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    // ======================================
    // IPC Proxy: used for client
    // ======================================
    final class TitanServiceProxy implements TitanService {
        /**
         * Binder of the remote service; every call below transacts through it.
         */
        public final IBinder remote;

        public TitanServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public String getVodUrl(String url, String hash, int bitrate) {
            // falls back to the given url when the call fails
            String _result = url;

            // Obtained before the try so the finally block can recycle them on every path.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                // Written first because the stub's enforceInterface reads the token before any
                // argument.
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(url);
                _data.writeString(hash);
                _data.writeInt(bitrate);

                remote.transact(TitanService.TRANSACTION_getVodUrl, _data, _reply, 0);

                // Throws if the reply carries an exception, and the catch then returns the url
                // fallback.
                _reply.readException();

                _result = _reply.readString();

            } catch (Throwable e) {
                SdkLog.logErrorWithThrowable(LOG_TAG, "getVodUrl: error: ", e);
            } finally {
                // Parcels come from a shared pool, so both are returned on every path and must not
                // be touched after recycle.
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

        @Override
        public String getDownloadUrl(String pUrl, String quality, int address) {
            // falls back to the given url when the call fails
            String _result = pUrl;

            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(pUrl);
                _data.writeString(quality);
                _data.writeInt(address);

                remote.transact(TitanService.TRANSACTION_getDownloadUrl, _data, _reply, 0);

                _reply.readException();

                _result = _reply.readString();

            } catch (Throwable e) {
                SdkLog.logErrorWithThrowable(LOG_TAG, "getDownloadUrl: error: ", e);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

        @Override
        public void registerCallback(TitanServiceCallback callback) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                _data.writeInterfaceToken(DESCRIPTOR);

                // A null callback sends a null binder, which the stub turns into
                // registerCallback(null).
                _data.writeStrongBinder(callback != null ? callback.asBinder() : null);

                // transact returns false when the remote side did not handle the code; the early
                // return still runs the finally block that recycles both parcels.
                if (!remote.transact(TRANSACTION_registerCallback, _data, _reply, 0)) {
                    return;
                }
                _reply.readException();

            } catch (Throwable e) {

                SdkLog.logErrorWithThrowable(LOG_TAG, "registerCallback: error: ", e);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return;
        }

        @Override
        public void setLogConsole(boolean enabled) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(enabled ? 1 : 0);

                // Sent with flags 0, so the call blocks until the service has run setLogConsole
                // and replied.
                remote.transact(TitanService.TRANSACTION_setLogConsole, _data, _reply, 0);

                _reply.readException();

            } catch (Throwable e) {
                SdkLog.logErrorWithThrowable(LOG_TAG, "setLogConsole: error: ", e);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return;
        }

        @Override
        public void setReportEnable(boolean enabled) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(enabled ? 1 : 0);

                remote.transact(TitanService.TRANSACTION_setReportEnable, _data, _reply, 0);

                _reply.readException();

            } catch (Throwable e) {
                SdkLog.logErrorWithThrowable(LOG_TAG, "setReportEnable: error: ", e);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return;
        }

    }

}
