package unnamed;

import org.koin.core.scope.Scope;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Builds the API client from the scope's HTTP client and Gson, with fixed base URL, converter and
 * adapter order.
 */
public final class ApiClientFactory implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        scope.getClass();
        parameters.getClass();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        ((ApiEnvironment) scope.get(null, null, Reflection.a(ApiEnvironment.class))).getClass();
        HttpUrl url = HttpUrl.get("https://api.example/");
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> segments = url.pathSegments();
        // The base URL has to end with a slash
        if ("".equals(segments.get(segments.size() - 1))) {
            OkHttpClient client = (OkHttpClient) scope.get(null, null, Reflection.a(OkHttpClient.class));
            Objects.requireNonNull(client, "client == null");
            Gson gson = (Gson) scope.get(null, null, Reflection.a(Gson.class));
            // A missing Gson fails here, with no client built.
            if (gson != null) {
                converterFactories.add(new GsonBodyConverterFactory(gson));
                CallbackExecutor executor = PlatformDefaults.executor;
                PlatformAdapters platform = PlatformDefaults.adapters;
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                List defaultAdapterFactories = platform.defaultCallAdapterFactories(executor);
                adapterFactories.addAll(defaultAdapterFactories);
                List defaultConverterFactories = platform.defaultConverterFactories();
                int size = defaultConverterFactories.size();
                // One slot for the built-in converters, then the added factories, then the
                // platform defaults.
                int capacity = converterFactories.size() + 1 + size;
                ArrayList allConverters = new ArrayList<>(capacity);
                // The built-in converters go first so they are tried before Gson and the defaults.
                allConverters.add(new BuiltInBodyConverters());
                allConverters.addAll(converterFactories);
                allConverters.addAll(defaultConverterFactories);
                List converters = Collections.unmodifiableList(allConverters);
                List adapters = Collections.unmodifiableList(adapterFactories);
                defaultAdapterFactories.size();
                return new ApiRetrofit(client, url, converters, adapters, executor);
            }
            NullErrors.raise("gson == null");
            return null;
        }
        ArgumentErrors.raise(url, "baseUrl must end in /: ");
        return null;
    }
}
