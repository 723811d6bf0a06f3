/*
 * Gson token for parsing JSON into a map of string parameters.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class ParamMapTypeToken : TypeToken<Map<String, String>>()
