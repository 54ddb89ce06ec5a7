package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client from the scope's HTTP client and Gson, with the base URL of the
 * ApiEnvironment setting, and the converter and adapter order of Retrofit's builder.
 */
public final class ApiClientFactory implements Function2<Scope, ParametersHolder, Retrofit> {
    @Override
    public final Retrofit invoke(Scope scope, ParametersHolder parameters) {
        ApiEnvironment environment = (ApiEnvironment) scope.get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, null);
        // The base URL has to end with a slash; the builder refuses it otherwise.
        HttpUrl url = HttpUrl.get(environment.getBaseUrl());
        OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // The built-in converters go first so they are tried before Gson and the platform
        // defaults.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
