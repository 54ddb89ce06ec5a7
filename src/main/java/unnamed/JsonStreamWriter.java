/*
 * Wraps a vendored gson-style JsonWriter and an object adapter behind fluent calls that return
 * this writer. Value methods first flush any deferred property name, then call beforeValue to emit
 * separators, then write the token. name only records the name, so a value call must follow it.
 * Arbitrary objects go through serialize, which hands this writer back to the adapter.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public final class JsonStreamWriter implements JsonWriterContract {
    public final JsonWriter jsonWriter;
    public final ObjectTypeAdapter objectAdapter;

    public JsonStreamWriter(Writer writer, int additionalTypes) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectAdapter = new ObjectTypeAdapter(additionalTypes);
    }

    public final JsonStreamWriter beginObject() throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.writeDeferredName();
        writer.beforeValue();
        // The scope stack doubles when full; with 32 slots in use it grows to 64 before the push.
        if (writer.stackSize == writer.stack.length) {
            writer.stack = Arrays.copyOf(writer.stack, writer.stackSize * 2);
        }

        int stackSize = writer.stackSize++;
        // Pushes scope 3, the same marker that endObject passes to close.
        writer.stack[stackSize] = 3;
        // Writes the '{' character, code 123.
        writer.out.write(123);
        return this;
    }

    public final JsonStreamWriter endObject() throws IOException {
        this.jsonWriter.close(3, 5, '}');
        return this;
    }

    public final JsonStreamWriter name(String name) {
        JsonWriter writer = this.jsonWriter;
        // Three cases return null instead of this: a null name, a name already pending, or a
        // writer whose stack is empty.
        if (name == null) {
            writer.getClass();
            ViewBindingErrors.report("name == null");
            return null;
        } else if (writer.deferredName != null) {
            StateChecker.check();
            return null;
        } else if (writer.stackSize != 0) {
            // The name is held here until the next value call writes it through writeDeferredName.
            writer.deferredName = name;
            return this;
        } else {
            Logger2.log("JsonWriter is closed.");
            return null;
        }
    }

    public final JsonStreamWriter serialize(ILogger logger, Object value) throws IOException {
        this.objectAdapter.write(this, logger, value);
        return this;
    }

    public final JsonStreamWriter valueBool(boolean value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.writeDeferredName();
        writer.beforeValue();
        writer.out.write(value ? "true" : "false");
        return this;
    }

    public final JsonStreamWriter valueBoolean(Boolean value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (value == null) {
            // A null Boolean writes JSON null. valueBool has no null case because its argument is
            // primitive.
            writer.nullValue();
            return this;
        }
        writer.writeDeferredName();
        writer.beforeValue();
        writer.out.write(value ? "true" : "false");
        return this;
    }

    public final JsonStreamWriter valueString(String value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        writer.writeDeferredName();
        writer.beforeValue();
        writer.string(value);
        return this;
    }

    public final JsonStreamWriter valueDouble(double value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.writeDeferredName();
        // Lenient mode accepts NaN and infinities. Otherwise 2.5 is written as 2.5, and NaN or an
        // infinity goes to throwIllegalWithValue.
        if (writer.lenient || (!Double.isNaN(value) && !Double.isInfinite(value))) {
            writer.beforeValue();
            writer.out.append(Double.toString(value));
            return this;
        }
        StringUtils.throwIllegalWithValue("Numeric values must be finite, but was ", value);
        return null;
    }

    public final JsonStreamWriter valueNumber(Number value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        writer.writeDeferredName();
        String string = value.toString();
        // Finiteness is judged from toString, so a boxed Double.NaN gives "NaN" and is rejected
        // unless lenient. Any text other than those three names passes.
        if (writer.lenient || (!string.equals("-Infinity") && !string.equals("Infinity") && !string.equals("NaN"))) {
            writer.beforeValue();
            writer.out.append(string);
            return this;
        }
        Utils2.reject(value, "Numeric values must be finite, but was ");
        return null;
    }

    public final JsonStreamWriter valueLong(long value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.writeDeferredName();
        writer.beforeValue();
        // A long is always finite, so no check is needed.
        writer.out.write(Long.toString(value));
        return this;
    }
}
