package app.util;

import com.google.gson.reflect.TypeToken;

/** Json转实体的时候使用的TypeToken*/
public final class BeanTypeToken extends TypeToken<Object> {
}
