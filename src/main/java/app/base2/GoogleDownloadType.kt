/*
 * Gson type token capturing Map<String, String> for generic JSON deserialization.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class GoogleDownloadType : TypeToken<Map<String, String>>()
