/*
 * Contract for a streaming JSON reader. Callers step through objects with beginObject, nextName
 * and endObject, and read scalars either as primitives or as boxed wrappers. Nested objects,
 * dates, time zones, lists and maps are decoded by the methods that take an ILogger, most of them
 * with a ValueDeserializer. peek reports the type of the next token, skipValue passes over one
 * value, and setLenient switches the parsing mode.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonToken;

import java.io.Closeable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public interface JsonObjectReader extends Closeable {
   void beginObject();

   void endObject();

   double nextDouble();

   Double nextDoubleBoxed();

   float nextFloat();

   Float nextFloatBoxed();

   int nextInt();

   Integer nextIntegerBoxed();

   long nextLong();

   Long nextLongBoxed();

   String nextName();

   String nextString();

   Object nextNullableValue();

   Boolean nextBooleanBoxed();

   <T> T nextObject(ILogger logger, ValueDeserializer<T> deserializer);

   Date nextDate(ILogger logger);

   TimeZone nextTimeZone(ILogger logger);

   ArrayList nextList(ILogger logger, ValueDeserializer deserializer);

   HashMap nextMap(ILogger logger, ValueDeserializer deserializer);

   void nextMapInto(ILogger logger, AbstractMap map, String name);

   String nextStringValue();

   void setLenient(boolean lenient);

   void skipValue();

   JsonToken peek();
}
