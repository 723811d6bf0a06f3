/*
 * Gson type token for Set<String>, so a JSON array deserializes into a string set.
 */
package app.base2

import com.google.gson.reflect.TypeToken

class SpecialDiscountSearchWordType : TypeToken<Set<String>>()
