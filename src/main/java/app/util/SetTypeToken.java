package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/** json转Set<T>集合时使用的TypeToken*/
public final class SetTypeToken<T> extends TypeToken<Set<T>> {
}
