/*
 * Gson TypeToken subclass keeping Map<String, String>, so JSON parses into string maps.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class IcpConfigurationType : TypeToken<Map<String, String>>() {
}
