package app.util;

import com.google.gson.reflect.TypeToken;

/** json转Set<T>集合时使用的TypeToken*/
public final class SetTypeToken extends TypeToken {
}
