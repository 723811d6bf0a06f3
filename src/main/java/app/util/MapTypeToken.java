package app.util;

import com.google.gson.reflect.TypeToken;

/** key为String的json转Map<String, T>集合时使用的TypeToken*/
public final class MapTypeToken extends TypeToken {
}
