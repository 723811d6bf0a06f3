/*
 * Gson type token with the same nullable string-to-string map type as MapType4.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class MapType5 : TypeToken<Map<String?, String?>?>()
