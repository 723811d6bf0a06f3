package app.ui.widget2;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapters can be bound with or without a string key. awaitResult may block and can throw
 * InterruptedException.
 */
public interface AdapterBinder {

	/**
	 * Binds the given adapter.
	 *
	 * @param adapter the adapter to bind
	 */
	void attachAdapter(@org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter);

	/**
	 * Binds the given adapter under the given key.
	 *
	 * @param adapter the adapter to bind
	 * @param keyId   the key for this adapter
	 */
	void attachAdapterWithTag(@org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter, @org.jetbrains.annotations.NotNull String keyId);

	/**
	 * Waits on the given key.
	 *
	 * @param keyId the key to wait on
	 */
	void awaitResult(@org.jetbrains.annotations.NotNull String keyId) throws InterruptedException;

	/**
	 * Releases what this binder holds.
	 */
	void release();
}
