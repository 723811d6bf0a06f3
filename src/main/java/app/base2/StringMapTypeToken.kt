/*
 * Gson type token for a plain string-to-string map.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
