package app.base2

import com.google.gson.reflect.TypeToken

/**
 * This is the non-null map variant. Keys and values may still be null.
 */
class MapType2 : TypeToken<Map<String?, String?>>() {
}
