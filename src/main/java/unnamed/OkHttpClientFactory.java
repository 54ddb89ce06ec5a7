package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Supplies the API's OkHttpClient: the library's default settings with the app's interceptors,
 * headers first, then the session cookie, then the envelope mapping, with logging closest to the
 * network.
 */
public final class OkHttpClientFactory implements Function2<Scope, ParametersHolder, OkHttpClient> {
    @Override
    public OkHttpClient invoke(Scope scope, ParametersHolder parameters) {
        return new OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .addInterceptor((CookieInterceptor) scope.get(Reflection.getOrCreateKotlinClass(CookieInterceptor.class), null, null))
                .addInterceptor((ApiResponseMappingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(ApiResponseMappingInterceptor.class), null, null))
                .addInterceptor((HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null))
                .build();
    }
}
