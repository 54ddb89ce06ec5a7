/*
 * Factory of converters for bodies that need no parsing. Request bodies pass through when the
 * target type is a RequestBody subtype. Response bodies are matched by exact type to ResponseBody
 * (handed over unread or buffered), Void or Unit. Any other type returns null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BuiltInConverters extends ResponseConverter.Factory {
    @Override
    public final ResponseConverter requestBodyConverter(Type type) {
        // The raw type is tested with isAssignableFrom, so subclasses and parameterized request
        // body types match as well as RequestBody itself.
        if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type))) {
            return RequestBodyPassThroughConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final ResponseConverter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, ComponentScope componentScope) {
        if (type == ResponseBody.class) {
            // With the RawResponse annotation the body is handed over unread; without it the whole
            // body is read into memory first.
            return ConverterUtils.hasAnnotation(annotations, RawResponse.class) ? ResponseBodyPassThroughConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        // Unit matches only while the Kotlin Unit flag in ConverterUtils is on; with it off, Unit
        // falls through to null like any unknown type.
        if (!ConverterUtils.kotlinUnitEnabled || type != Unit.class) {
            return null;
        }
        return UnitResponseBodyConverter.INSTANCE;
    }

    /**
     * Converts any value with toString(); a null value throws NullPointerException.
     */
    public static final class ToStringConverter implements ResponseConverter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object value) {
            return value.toString();
        }
    }

    /**
     * Copies the whole body into a buffer and returns a new body over it with the same content
     * type and length, so it stays readable after the original is closed.
     */
    public static final class BufferingResponseBodyConverter implements ResponseConverter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) {
            try {
                Buffer2 buffer = new Buffer2();
                responseBody.source().readAll(buffer);
                return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
            } finally {
                // The finally block closes the original body even when reading fails.
                responseBody.close();
            }
        }
    }

    public static final class ResponseBodyPassThroughConverter implements ResponseConverter<ResponseBody, ResponseBody> {
        public static final ResponseBodyPassThroughConverter INSTANCE = new ResponseBodyPassThroughConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) {
            return responseBody;
        }
    }

    public static final class RequestBodyPassThroughConverter implements ResponseConverter<RequestBody, RequestBody> {
        public static final RequestBodyPassThroughConverter INSTANCE = new RequestBodyPassThroughConverter();

        @Override
        public final RequestBody convert(RequestBody requestBody) {
            return requestBody;
        }
    }

    /**
     * Discards the body: closes it unread and returns Unit.
     */
    public static final class UnitResponseBodyConverter implements ResponseConverter<ResponseBody, Unit> {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public final Unit convert(ResponseBody responseBody) {
            responseBody.close();
            return Unit.INSTANCE;
        }
    }

    /**
     * Closes the body unread and returns null, the only value Void can hold.
     */
    public static final class VoidResponseBodyConverter implements ResponseConverter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public final Void convert(ResponseBody responseBody) {
            responseBody.close();
            return null;
        }
    }
}
