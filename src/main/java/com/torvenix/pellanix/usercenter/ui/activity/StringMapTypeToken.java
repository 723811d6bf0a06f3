/*
 * Carries the Map<String, String> generic type for Gson deserialization.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {}
