/*
 * Implements the service side of the binding. The first onBind reads the Intent extras into
 * ProxySdk and starts it, and later binds return the same binder until onDestroy. The binder
 * forwards URL requests to ProxySdk and toggles report and console logging. Log output flows from
 * SdkLog through the static logListener to the registered remote callback, and any exception that
 * callback raises is swallowed. onDestroy stops ProxySdk and clears the started flag, so the next
 * bind configures it again.
 */
package app.relay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public class TitanRelayService extends Service {
	public static final String TAG = "TitanService";
	public static TitanServiceCallback logCallback = null;
	public static ResultCallback logListener = new ResultCallback() {
		@Override
		public void onResult(String s) {
			final TitanServiceCallback callback = getLogCallback();
			if (callback == null) return;
			// SafeRunner discards exceptions, so a failing remote callback cannot break the
			// logging call.
			SafeRunner.runSafely(() -> callback.onLog(s));
		}
	};

	public static TitanServiceCallback getLogCallback() {
		return logCallback;
	}

	public static TitanServiceCallback setLogCallback(TitanServiceCallback callback) {
		logCallback = callback;
		return callback;
	}

	public static ResultCallback getLogListener() {
		return logListener;
	}

	/**
	 * Static flag marking that ProxySdk has been configured and started; it is reset in onDestroy.
	 */
	public static boolean started = false;
	public final IBinder binder =  new TitanService.TitanServiceStub() {
		@Override
		public String getDownloadUrl(String url, String sessionId, int mode) {
			return ProxySdk.buildDlUrl(url, sessionId, mode);
		}

		@Override
		public String getVodUrl(String url, String sessionId, int mode) {
			return ProxySdk.buildVodUrl(url, sessionId, mode);
		}

		@Override
		public void registerCallback(TitanServiceCallback callback) {
			SdkLog.logDebug("ITitanService", "[TitanSDK]: registerLogCallback. ");
			setLogCallback(callback);
			ResultCallback listener = logListener;
			// A null callback also detaches logListener from SdkLog, so no log lines are
			// forwarded.
			if (callback == null) {
				listener = null;
			}
			SdkLog.setCallback(listener, false);
		}

		@Override
		public void setReportEnable(boolean enable) {
			ReportManager.setEnabled(enable);
		}

		@Override
		public void setLogConsole(boolean enable) {
			SdkLog.setConsoleLog(enable, false);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		synchronized (this) {
			if (started) {
				SdkLog.logDebug(TAG, "onBind: service running");
				return binder;
			}
			SdkLog.logDebug(TAG, "onBind: start service");
			started = true;
			// Missing integer extras default to 0.
			ProxySdk.setLibPath(intent.getStringExtra("NATIVE_LIBRARY_DIR"));
			ProxySdk.setToken(intent.getIntExtra("TOKEN", 0));
			ProxySdk.setListenPort(intent.getIntExtra("LISTEN_PORT", 0));
			ProxySdk.setPauseTimeout(intent.getIntExtra("PAUSE_TIMEOUT", 0));
			ProxySdk.setSleepTimeout(intent.getIntExtra("SLEEP_TIMEOUT", 0));
			final ArrayList<String> requestKeys = intent.getStringArrayListExtra("HTTP_REQUEST_HEADER_BYPASS_KEYS");
			// getStringArrayListExtra returns null when the extra is absent, so each list is
			// checked.
			if (null != requestKeys) {
				for (String key: requestKeys) {
					ProxySdk.addRequestHeaderBypassKey(key);
				}
			}
			final ArrayList<String> responseKeys = intent.getStringArrayListExtra("HTTP_RESPONSE_HEADER_BYPASS_KEYS");
			if (null != responseKeys) {
				for (String key: responseKeys) {
					ProxySdk.addResponseHeaderBypassKey(key);
				}
			}
			final ArrayList<String> requestLines = intent.getStringArrayListExtra("HTTP_REQUEST_HEADER_LINES");
			if (null != requestLines) {
				for (String line: requestLines) {
					ProxySdk.addHttpHeaderLine(Direction.DIRECTION_REQUEST, line);
				}
			}
			final ArrayList<String> responseLines = intent.getStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES");
			if (null != responseLines) {
				for (String line: responseLines) {
					ProxySdk.addHttpHeaderLine(Direction.DIRECTION_RESPONSE, line);
				}
			}
			// Started only after all settings are applied.
			ProxySdk.start2(this);
			return binder;
		}
	}

	@Override
	public void onDestroy() {
		SdkLog.logDebug(TAG, "onDestroy: stop service");
		super.onDestroy();
		try {
			ProxySdk.stop();
		} catch (Throwable t) {
			SdkLog.logDebugWithThrowable(TAG, "onDestroy: failed. ", t);
		}
		// Reset even if stop threw, so a later bind reconfigures ProxySdk.
		started = false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SdkLog.logDebug(TAG, String.format("onStartCommand: why here? startId=%d", startId));
		// Start requests are stopped at once and not restarted, so only binding runs the proxy.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		SdkLog.logDebug(TAG, "onUnbind: ");
		return super.onUnbind(intent);
	}
}
