/*
 * Supplies converters that write request bodies and read response bodies with one shared Gson
 * instance. Each call asks Gson for the TypeAdapter of the given type and pairs it with that Gson
 * in a new converter. The annotations and scope passed for responses are not read.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class GsonConverterFactory extends BodyConverter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        return new GsonRequestConverter(gson, adapter);
    }

    @Override
    public final BodyConverter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, ComponentScope componentScope) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        return new GsonResponseConverter(gson, adapter);
    }
}
