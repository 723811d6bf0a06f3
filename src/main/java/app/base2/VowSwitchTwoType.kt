/*
 * Gson type token for a nullable map from nullable strings to nullable strings.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class VowSwitchTwoType : TypeToken<Map<String?, String?>?>()
