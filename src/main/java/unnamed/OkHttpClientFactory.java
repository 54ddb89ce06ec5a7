package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient built with the library's default settings.
 */
public final class OkHttpClientFactory implements Function0<OkHttpClient> {
    @Override
    public OkHttpClient invoke() {
        OkHttpClient client = new OkHttpClient();
        return client;
    }
}
