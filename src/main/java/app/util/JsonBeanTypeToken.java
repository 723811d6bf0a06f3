package app.util;

import com.google.gson.reflect.TypeToken;

/** JsonObject转实体的时候使用的TypeToken*/
public final class JsonBeanTypeToken extends TypeToken<Object> {
}
