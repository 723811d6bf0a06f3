/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) payment result, handed to a
 * JokePayView.
 */
package com.torvenix.plugin.pay.http.bean;

public class JokePayResultBean {
}
