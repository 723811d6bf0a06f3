/*
 * Gson type token for deserializing a JSON array into ArrayList<JsonObject>.
 */
package app.base2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectListType : TypeToken<ArrayList<JsonObject>>() {
}
