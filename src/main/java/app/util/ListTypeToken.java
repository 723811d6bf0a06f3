package app.util;

import com.google.gson.reflect.TypeToken;

/** json串转List<T>集合时使用的TypeToken */
public final class ListTypeToken extends TypeToken {
}
