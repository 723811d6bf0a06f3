/*
 * Runs a task or sleeps, discarding any Throwable either one raises.
 */
package app.relay;

public class SafeRunner {
	public static void runSafely(Runnable runner) {
		try {
			runner.run();
		} catch (Throwable ignore) {}
	}
	public static void sleepQuietly(long millis) {
		try {
			Thread.sleep(millis);
		} catch (Throwable ignore) {}
	}
}
