/*
 * Captures Map<String, String> for Gson, because type erasure would otherwise lose it at runtime.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class CustomerServiceMapTypeToken : TypeToken<Map<String, String>>()
