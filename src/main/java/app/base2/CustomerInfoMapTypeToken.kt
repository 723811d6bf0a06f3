/*
 * Type token that lets Gson read JSON into a string-to-string map while keeping the generic types.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class CustomerInfoMapTypeToken : TypeToken<Map<String, String>>()
