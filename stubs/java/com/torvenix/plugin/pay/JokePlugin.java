/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) entry point: the order
 * number of the payment the plugin is running. No payment runs here, so it stays empty.
 */
package com.torvenix.plugin.pay;

public final class JokePlugin {
    public static String JokeOrderNo;

    private JokePlugin() {
    }
}
