/*
 * Gson type token for a map from string keys to string values.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class AppointmentMapTypeToken : TypeToken<Map<String, String>>()
