/*
 * Converts JSON text to and from Java objects through one static Gson instance. Both the static
 * methods and the Companion read that same field, so setGson affects every later call. Parsing
 * methods print the exception and return null on failure, while toJson passes Gson's errors
 * through. The target types come from raw classes or from the TypeToken subclasses, so parsed
 * values are typed by those tokens rather than by the caller's type parameter.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Json 解析工具
 *
 * 解析json成Bean List Map
 */
public final class JsonHelper {
    @NotNull
    public static final JsonHelper.Companion companion = new JsonHelper.Companion();
    /**
     * Mutable and not synchronized; replace it before other threads start parsing.
     */
    @NotNull
    public static Gson gson = new Gson();
    
    public JsonHelper() {
        super();
    }
    
    public static final Gson getGson() {
        return gson;
    }
    
    public static final void setGson(Gson gson) {
        JsonHelper.gson = gson;
    }

    /** A JSON object's text as a map (null when it does not parse). */
    @Nullable
    @SuppressWarnings("unchecked")
    public static final Map<String, Object> toBean(@Nullable String content) {
        try {
            // Map.class is raw, so values keep Gson's default types: nested maps, lists, strings,
            // doubles and booleans. For example, {"n":1} gives n = 1.0.
            return gson.fromJson(content, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The object as JSON text, for callers without the companion. */
    @NotNull
    public static final String toJson2(@Nullable Object obj) {
        // Delegates to the Companion, which in turn uses the shared static gson.
        return companion.toJson(obj);
    }
    
    public static final class Companion {
        
        public Companion() {
        }
        
        @NotNull
        public final Gson getGson() {
            // Reads through the outer class, so a gson set on either side is seen here.
            return JsonHelper.getGson();
        }
        
        public final void setGson(@NotNull
        Gson gson) {
            JsonHelper.setGson(gson);
        }
        
        @JvmStatic
        public final <T> List<T> toBeanList(String content) {
            try {
                // Every exception is caught and turned into a null result.
                Type type = List.class;
                // The raw List type carries no element type, so elements come out as Gson's
                // default types, not T. A wrong T only surfaces as a ClassCastException where the
                // caller reads an element.
                return getGson().fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        
        @Nullable
        public final <T> T toBean(@Nullable
        String content) {
            try {
                // BeanTypeToken's type is Object, so the result is Gson's default type for the
                // JSON value, for example a map for an object. The cast to T is unchecked and can
                // fail later at the caller, outside this try.
                return getGson().fromJson(content, new BeanTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        
        @Nullable
        public final <T> T toBean(@NotNull
        JsonObject content) {
            try {
                // Casting to Type selects the JsonElement overload, so the JsonObject is mapped
                // directly without re-reading text.
                return getGson().fromJson(content, (Type) Object.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        
        public final <T> Map<String, T> toBeanMap(String content) {
            try {
                // MapTypeToken fixes the values as strings, so {"a":1} yields "a" mapped to "1". A
                // nested object or array as a value makes parsing fail and returns null.
                Type type = new MapTypeToken().getType();
                return getGson().fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        
        @JvmStatic
        public final <T> Set<T> toBeanSet(String content) {
            try {
                // The element type comes from SetTypeToken, and any failure while building the
                // type or parsing returns null.
                Type type = new SetTypeToken().getType();
                return getGson().fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        
        @NotNull
        public final String toJson(@Nullable
        Object obj) {
            // Gson writes a null argument as the text "null".
            return getGson().toJson(obj);
        }
    }
}
