/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package com.torvenix.pellanix.forum.bean;

public final class UpdateInfo {
}
