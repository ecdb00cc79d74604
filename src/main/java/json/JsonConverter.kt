package json

import com.google.gson.Gson

/**
 * Reads stored JSON into model objects with Gson. fromJson throws when the text is not valid JSON
 * for the class, and an empty text gives null.
 */
class JsonConverter {
    private val gson = Gson()

    fun <T> fromJson(modelClass: Class<T>, json: String): T = gson.fromJson(json, modelClass)

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
