/*
 * TypeToken subclass holding the Map<String, String> type for Gson deserialization.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class SpeedSandboxFunctionType : TypeToken<Map<String, String>>() {
}
