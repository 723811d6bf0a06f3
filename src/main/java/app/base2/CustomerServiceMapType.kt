/*
 * Gson token for a string-to-string map. CustomerServiceCollector uses it to parse the decoded
 * config JSON.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class CustomerServiceMapType : TypeToken<Map<String, String>>()
