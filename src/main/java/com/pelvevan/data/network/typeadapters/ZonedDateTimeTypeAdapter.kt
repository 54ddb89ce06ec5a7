/*
 * Converts `ZonedDateTime` values to and from JSON strings for Gson. Writing formats with
 * `DateFormats.FORMATTER`. Reading parses ISO-style text and normalizes it to UTC. Unparsable text
 * becomes null and is logged instead of failing the whole parse.
 */
package com.pelvevan.data.network.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZoneOffset
import java.time.ZonedDateTime
import unnamed.DateFormats
import unnamed.Logger2

object ZonedDateTimeTypeAdapter : JsonSerializer<ZonedDateTime?>, JsonDeserializer<ZonedDateTime?> {
    override fun serialize(
        src: ZonedDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // Uses `DateFormats.FORMATTER` for output, while reading below uses
        // `ZonedDateTime.parse`'s default format.
        return JsonPrimitive(src?.format(DateFormats.FORMATTER))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfSrc: Type?,
        context: JsonDeserializationContext?,
    ): ZonedDateTime? {
        // A parse failure is caught by `runCatching` and becomes null. A valid value keeps its
        // instant but is moved to UTC, so 12:00 at +02:00 becomes 10:00Z.
        val utcTime = json?.asString
            ?.runCatching { ZonedDateTime.parse(this) }
            ?.getOrNull()
            ?.withZoneSameInstant(ZoneOffset.UTC)

        return utcTime ?: kotlin.run {
            Logger2.d("Invalid DateTime format")
            // This `return` leaves `deserialize` itself, after logging a debug message.
            return null
        }
    }
}
