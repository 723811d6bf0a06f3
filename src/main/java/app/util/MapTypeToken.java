package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** key为String的json转Map<String, T>集合时使用的TypeToken*/
public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
