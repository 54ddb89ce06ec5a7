/*
 * Gson type token that captures Map<String, Any> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class JsonMapTypeToken: TypeToken<Map<String,Any>>()
