/*
 * Gson type token that describes a string-keyed map with string values.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class ExitDialogMapTypeToken : TypeToken<Map<String, String>>()
