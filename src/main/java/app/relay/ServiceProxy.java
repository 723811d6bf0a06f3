/*
 * Holds process-wide static settings and connection state for a bound relay service, guarded by
 * synchronized static methods that lock the class. Callers set the token, port, timeouts and
 * header lists, then call start, which stores the context and binds with them packed into the
 * Intent. On connection the binder is wrapped as remoteService and the log listener, console and
 * report switches are pushed to it. URL requests then go over IPC, returning the input URL when
 * unbound or on failure. An unexpected disconnect rebinds while a context is set, and stop clears
 * the lists and context.
 */
package app.relay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Client side of TitanRelayService. Token, port, timeouts and header lists are read only when binding,
 * and the service applies them only on its first bind. Log, console and report switches are also
 * pushed live over the binder.
 */
public class ServiceProxy {
	public static final String TAG = "TitanServiceProxy";

	public static Context context = null;
	public static String nativeLibDir = "";
	/**
	 * Must be nonzero before start, which refuses to bind while it is 0.
	 */
	public static int token = 0;
	public static int listenPort = 0;
	public static int pauseTimeout = 0;
	public static int sleepTimeout = 0;
	public static ConnectionListener connectionListener = null;
	public static final ArrayList<String> requestBypassKeys = new ArrayList<>();
	public static final ArrayList<String> responseBypassKeys = new ArrayList<>();
	public static final ArrayList<String> requestLines = new ArrayList<>();
	public static final ArrayList<String> responseLines = new ArrayList<>();
	/**
	 * Application log receiver; when non-null, logForwarder is registered with the service so
	 * remote log lines reach it.
	 */
	public static ResultCallback logListener = null;
	public static boolean logEnabled = true;
	public static boolean verboseEnabled = true;

	/**
	 * Null until onServiceConnected runs, and null again after a disconnect or stop, so callers
	 * check it before each remote call.
	 */
	public static TitanService remoteService = null;

	/**
	 * Delegates to ProxyUrlUtils.resolveProxyUrl and touches no connection state.
	 */
	public static String encodeValue(String strVal) {
		return ProxyUrlUtils.resolveProxyUrl(strVal);
	}

	public static boolean isLogEnabled() {
		return logEnabled;
	}

	public static boolean isVerboseEnabled() {
		return verboseEnabled;
	}

	/**
	 * Android delivers these callbacks on the main thread, outside the class lock that the setters
	 * hold.
	 */
	public static final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			SdkLog.logDebug(TAG, "onServiceConnected: ");
			// A null binder leaves remoteService unset and the listener unnotified.
			if (null == iBinder) return;
			setRemoteService(new TitanService.TitanServiceProxy(iBinder));
			// Replays the current client-side settings, since values changed while unbound were
			// only stored locally.
			getRemoteService().registerCallback(getLogListener() != null ? getLogForwarder() : null);
			getRemoteService().setLogConsole(isLogEnabled());
			getRemoteService().setReportEnable(isVerboseEnabled());

			// The listener is read under the class lock because setConnectionListener writes it
			// under the same lock.
			synchronized (ServiceProxy.class) {
				if (getConnectionListener() != null) {
					getConnectionListener().onConnected();
				}
			}
		}
		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			SdkLog.logError(TAG, "onServiceDisconnected: ");
			setRemoteService((TitanService) null);

			synchronized (ServiceProxy.class) {
				if (getConnectionListener() != null) {
					getConnectionListener().onDisconnected();
				}
			}

			// After stop the context is null, so an intentional shutdown does not trigger a
			// rebind.
			if (getContext() == null) return;
			SdkLog.logError(TAG, "onServiceDisconnected: will reconnect service");
			// Unbinding first drops the old connection before a fresh bind with the current static
			// settings.
			detachService();
			rebindService();
		}
	};
	public static TitanService getRemoteService() {
		return remoteService;
	}

	public static synchronized TitanService setRemoteService(TitanService service) {
		remoteService = service;
		return remoteService;
	}

	public static ResultCallback getLogListener() {
		return logListener;
	}
	public static final TitanServiceCallback logForwarder = new TitanServiceCallback.TitanServiceCallbackStub() {
		@Override
		public void onLog(String log) {
			// Reads the listener at each call, so replacing one non-null listener with another
			// needs no re-registration.
			ResultCallback result = getLogListener();
			if (result == null) return;
			result.onResult(log);
		}
	};

	public static TitanServiceCallback getLogForwarder() {
		return logForwarder;
	}

	public interface ConnectionListener {
		void onDisconnected();
		void onConnected();
	}

	public static ConnectionListener getConnectionListener() {
		return connectionListener;
	}

	public static Context getContext() {
		return context;
	}

	public static void unbindService() {
		try {
			// Any failure, such as a null context or no active binding, is caught and logged.
			context.unbindService(serviceConnection);
		} catch (Throwable t) {
			SdkLog.logErrorWithThrowable(TAG, "unbindService: failed", t);
		}
	}

	public static void bindService() {
		try {
			Intent intent = new Intent(context, TitanRelayService.class);
			intent.putExtra("NATIVE_LIBRARY_DIR", nativeLibDir);
			intent.putExtra("TOKEN", token);
			intent.putExtra("LISTEN_PORT", listenPort);
			intent.putExtra("PAUSE_TIMEOUT", pauseTimeout);
			intent.putExtra("SLEEP_TIMEOUT", sleepTimeout);
			intent.putStringArrayListExtra("HTTP_REQUEST_HEADER_BYPASS_KEYS", requestBypassKeys);
			intent.putStringArrayListExtra("HTTP_RESPONSE_HEADER_BYPASS_KEYS", responseBypassKeys);
			intent.putStringArrayListExtra("HTTP_REQUEST_HEADER_LINES", requestLines);
			intent.putStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES", responseLines);
			// BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected
			// arrives later and asynchronously.
			context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		} catch (Throwable t) {
			SdkLog.logErrorWithThrowable(TAG, "bindService: failed", t);
		}
	}

	// used to reconnect after the service disconnects
	public static void detachService() {
		unbindService();
	}
	public static void rebindService() {
		bindService();
	}

	public static synchronized void setSleepTimeout(int timeout) {
		sleepTimeout = timeout;
	}

	public static synchronized void setLogListener(ResultCallback callback) {
		logListener = callback;
		SdkLog.setCallback(callback, true);
		if (getRemoteService() == null) return;
		// Registers the forwarder for a non-null listener and unregisters with null, mirroring
		// what onServiceConnected does.
		getRemoteService().registerCallback(callback != null ? getLogForwarder() : null);
	}

	public static synchronized void setVerboseEnabled(boolean enabled) {
		verboseEnabled = enabled;
		ReportManager.setEnabled(enabled);
		if (getRemoteService() == null) return;
		getRemoteService().setReportEnable(enabled);
	}

	public static synchronized void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
		SdkLog.setConsoleLog(enabled, true);
		if (getRemoteService() == null) return;
		getRemoteService().setLogConsole(enabled);
	}

	public static synchronized void setConnectionListener(ConnectionListener listener) {
		connectionListener = listener;
	}

	public static synchronized void setNativeLibDir(String libDir) {
		// A null directory keeps the previous value, initially the empty string.
		if (null == libDir) return;
		nativeLibDir = libDir;
	}

	public static synchronized void setToken(int value) {
		token = value;
	}

	public static synchronized void setListenPort(int port) {
		listenPort = port;
	}

	public static synchronized void setPauseTimeout(int timeout) {
		pauseTimeout = timeout;
	}

	public static synchronized void addRequestBypassKey(String key) {
		// Empty or null keys are rejected and duplicates skipped, so the list holds unique keys in
		// insertion order.
		if (null == key || "".equals(key)) {
			SdkLog.logDebug(TAG, "addHttpHeaderBypassKey: invalid key(nil)");
			return;
		}
		if (requestBypassKeys.contains(key)) {
			SdkLog.logDebug(TAG, String.format("addHttpHeaderBypassKey: duplicated key(%s)", key));
			return;
		}
		requestBypassKeys.add(key);
	}

	public static synchronized void addResponseBypassKey(String key) {
		if (key == null || "".equals(key)) {
			SdkLog.logDebug(TAG, "addHttpResponseHeaderBypassKey: invalid key(nil)");
			return;
		}
		if (responseBypassKeys.contains(key)) {
			SdkLog.logDebug(TAG, String.format("addHttpResponseHeaderBypassKey: duplicated key(%s)", key));
			return;
		}
		responseBypassKeys.add(key);
	}

	public static synchronized void addHttpHeaderLine(Direction direction, String line) {
		if (line == null || "".equals(line)) {
			SdkLog.logDebug(TAG, "addHttpHeaderLine: invalid line(nil)");
			return;
		}
		// DIRECTION_BOTH passes both checks, and each list tests duplicates independently, so a
		// line already in one list can still be added to the other.
		if (direction == Direction.DIRECTION_REQUEST || direction == Direction.DIRECTION_BOTH) {
			if (requestLines.contains(line)) {
				SdkLog.logDebug(TAG, String.format("addHttpHeaderLine: duplicated request line(%s)", line));
			} else {
				requestLines.add(line);
			}
		}
		if (direction == Direction.DIRECTION_RESPONSE || direction == Direction.DIRECTION_BOTH) {
			if (responseLines.contains(line)) {
				SdkLog.logDebug(TAG, String.format("addHttpHeaderLine: duplicated response line(%s)", line));
			} else {
				responseLines.add(line);
			}
		}
	}

	public static synchronized void start(Context ctx) {
		SdkLog.logDebug(TAG, String.format("start: enter. version=%s", "1.10.30"));
		// A non-null context means start already ran, so repeated calls are no-ops until stop.
		if (context != null) {
			SdkLog.logDebug(TAG, "start: leave, service started.");
			return;
		}
		if (null == ctx) {
			SdkLog.logDebug(TAG, "start: invalid ctx(nil)");
			return;
		}
		if (token == 0) {
			SdkLog.logDebug(TAG, String.format("start: invalid token(%#x)", token));
			return;
		}
		// Set before bindService because it builds the Intent from this static context.
		context = ctx;
		bindService();
		SdkLog.logDebug(TAG, "start: leave.");
	}

	public static synchronized void stop() {
		SdkLog.logDebug(TAG, "stop: enter.");
		if (null == context) {
			return;
		}
		unbindService();
		// Cleared here because unbinding does not call onServiceDisconnected.
		setRemoteService((TitanService) null);
		// Header lists are cleared, but token, port and timeouts keep their values for a later
		// start.
		requestBypassKeys.clear();
		responseBypassKeys.clear();
		requestLines.clear();
		responseLines.clear();
		// Nulling the context last lets start run again.
		context = null;
		SdkLog.logDebug(TAG, "stop: leave.");
	}

	public static synchronized String getVodUrl(String url, String sessionId, int urlMode) {
		if (getRemoteService() == null) {
			SdkLog.logError(TAG, "getVodUrl: service not ready");
			return url;
		}
		try {
			return getRemoteService().getVodUrl(url, sessionId, urlMode);
		} catch (Throwable t) {
			SdkLog.logErrorWithThrowable(TAG, "getVodUrl: ipc failed. ", t);
		}
		// Reached only when the remote call threw; the input URL is returned unchanged.
		return url;
	}

	public static synchronized String getDownloadUrl(String url, String sessionId, int urlMode) {
		if (getRemoteService() == null) {
			SdkLog.logError(TAG, "getDownloadUrl: service not ready");
			return url;
		}
		try {
			return getRemoteService().getDownloadUrl(url, sessionId, urlMode);
		} catch (Throwable t) {
			SdkLog.logErrorWithThrowable(TAG, "getDownloadUrl: ipc failed. ", t);
		}
		return url;
	}

	public static synchronized String getVodUrl(String url, String sessionId) {
		// The two-argument forms use urlMode 0.
		return getVodUrl(url, sessionId, 0);
	}

	public static synchronized String getDownloadUrl(String url, String sessionId) {
		return getDownloadUrl(url, sessionId, 0);
	}
}
