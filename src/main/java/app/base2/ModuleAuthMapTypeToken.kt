/*
 * Type token that keeps the Map<String, String> generic type for Gson deserialization.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class ModuleAuthMapTypeToken : TypeToken<Map<String, String>>()
