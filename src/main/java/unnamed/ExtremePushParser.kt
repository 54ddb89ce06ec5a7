/*
 * Reads push payload text into push-library model objects. splitJsonObjects cuts a string into
 * top-level JSON objects, and parseMessage uses it for the "actions" field. parseMessage fills a
 * Message from a single payload and forwards location-bearing payloads to a LocationSender.
 * parseLocations and parseSuccess read server responses. The parse methods log their JSON and
 * null-pointer errors and return an empty or negative result instead of throwing.
 */
package unnamed

import android.content.Context
import ie.imobile.extremepush.api.model.LocationItem
import ie.imobile.extremepush.api.model.Message
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ExtremePushParser {
    const val FLAG_NONE = 0
    /**
     * Tracks brace depth character by character and parses each span from the first "{" to the "}"
     * that brings the closing count level with the opening count. For example,
     * [{"a":1},{"b":{"c":2}}] yields two objects, the second of which keeps its nested object.
     * Characters outside those spans, such as brackets and commas, are ignored.
     */
    fun splitJsonObjects(json: String): JSONArray {
        val jsonArray = JSONArray()
        var open = 0
        var close = 0
        var pos = 0
        var tmp = 0
        while (pos < json.length) {
            if (json.substring(pos, pos + 1).equals("{", ignoreCase = true)) {
                if (open == 0) tmp = pos
                open++
            }
            // The last character is also checked for a closing brace, so an object ending exactly
            // at the end of the input is added.
            if (pos >= json.length) break
            if (json.substring(pos, pos + 1) == "}") {
                close++
                if (close == open) {
                    // A span that fails to parse is printed and dropped. The counters still reset,
                    // so scanning goes on with the next object.
                    try {
                        jsonArray.put(JSONObject(json.substring(tmp, pos + 1)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    open = 0
                    close = 0
                    tmp = pos
                }
            }
            pos++
        }
        return jsonArray
    }

    /**
     * Each known key fills its own Message field, and every other key is copied as a string into
     * the data map. The result is null when parsing fails, or when the payload has no "xpush" key
     * and force is false.
     */
    fun parseMessage(pushMsg: String, context: WeakReference<Context?>, force: Boolean): Message? {
        val msg = Message()
        var isXPushMsg = false
        logDebug("d42", "Catch message: $pushMsg")
        val data: HashMap<String, String> = HashMap()
        try {
            val jsonMsg = JSONObject(pushMsg)
            // Runs before any field is read, so the location payload is sent even if a later key
            // makes parsing fail.
            if (jsonMsg.has("xpush") && (jsonMsg.has("locations") || jsonMsg.has("ibeacon_uuids"))) {
                LocationSender(context.get()).send(
                    200,
                    pushMsg
                )
            }
            val it = jsonMsg.keys()
            while (it.hasNext()) {
                val key = it.next()
                when (key) {
                    "cid" -> msg.campaignId = jsonMsg.getString(key)
                    "alert" -> msg.text = jsonMsg.getString(key)
                    "xpush" -> isXPushMsg = true
                    "title" -> msg.title = jsonMsg.getString(key)
                    "sound" -> msg.sound = jsonMsg.getString(key)
                    "badge" -> msg.badge = jsonMsg.getString(key)
                    // "u" is only read together with "um"
                    "u" -> {}
                    "um" -> {
                        // When "um" is "inapp", "u" becomes the in-app value with "_id_" replaced
                        // by the device id. Otherwise "u" becomes the URL. Because "url" also sets
                        // the URL, whichever of these keys is visited last wins.
                        val um = jsonMsg["um"]
                        if (um == "inapp" && jsonMsg.has("u")) {
                            msg.inapp = jsonMsg.getString("u")
                                .replace(Regex("_id_"), AppUtils.deviceId(context.get()))
                        } else {
                            if (jsonMsg.has("u")) msg.url = jsonMsg.getString("u")
                        }
                    }
                    "url" -> msg.url = jsonMsg.getString(key)
                    "id" -> msg.id = jsonMsg.getString(key)
                    "inapp" -> msg.inapp = jsonMsg.getString(key)
                        .replace(Regex("_id_"), AppUtils.deviceId(context.get()))
                    "deeplink" -> msg.deeplink = jsonMsg.getString(key)
                    "actions" -> msg.addActions(splitJsonObjects(jsonMsg.getString(key)))
                    "icon" -> msg.icon = jsonMsg.getString(key)
                    "picture" -> msg.picture = jsonMsg.getString(key)
                    else -> data[key] = jsonMsg.getString(key)
                }
            }
            // Set only after every key was read without error.
            msg.data = data
        } catch (e: JSONException) {
            logDebug("d42", e.toString())
            return null
        } catch (e: NullPointerException) {
            logDebug("d42", e.toString())
            return null
        }
        // force lets a payload without the "xpush" marker still produce a Message.
        return if (!isXPushMsg && !force) {
            null
        } else msg
    }

    /**
     * Each entry of the required "locations" array needs numeric latitude, longitude and radius.
     * id and title may be missing. If an entry fails, the error is logged and the locations
     * already added are returned, and the country uuid is not stored.
     */
    fun parseLocations(context: Context?, response: String): ArrayList<LocationItem> {
        val locations = ArrayList<LocationItem>()
        try {
            val jsonObject = JSONObject(response.trim { it <= ' ' })
            val locationsJSONArray = jsonObject.getJSONArray("locations")
            for (i in 0 until locationsJSONArray.length()) {
                val locationJSONObject = locationsJSONArray.getJSONObject(i)
                val location = LocationItem()
                location.id = locationJSONObject.optString("id", "")
                location.latitude = locationJSONObject.getDouble("latitude")
                location.longitude = locationJSONObject.getDouble("longitude")
                location.radius = locationJSONObject.getDouble("radius")
                    .toFloat()
                location.title = locationJSONObject.optString("title")
                locations.add(location)
            }
            // Saved under "country uuid" only when the value is non-empty and AppUtils reports the
            // context ready. apply() writes the preference asynchronously.
            val countryUUID =
                jsonObject.optString("country_uuid", "")
            if (countryUUID.isNotEmpty() && AppUtils.isReady(context)) {
                val editor = AppUtils.preferences(context).edit()
                editor.putString("country uuid", countryUUID)
                editor.apply()
            }
        } catch (e: JSONException) {
            logDebug("d42", e.toString())
        } catch (e: NullPointerException) {
            logDebug("d42", e.toString())
        }
        return locations
    }

    /**
     * Returns the response's "success" flag. It is false when the flag is missing or the text is
     * not a JSON object.
     */
    fun parseSuccess(response: String): Boolean {
        try {
            logDebug("d42", "ParseSuccess Response $response")
            val jsonObject = JSONObject(response)
            return jsonObject.optBoolean("success", false)
        } catch (e: JSONException) {
            logDebug("d42", e.toString())
        } catch (e: NullPointerException) {
            logDebug("d42", e.toString())
        }
        return false
    }
}
