/*
 * Gson type token preserving Map<String, String> for parsing JSON objects into string maps.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class ScoreAuthorityConfigType : TypeToken<Map<String, String>>() {
}
