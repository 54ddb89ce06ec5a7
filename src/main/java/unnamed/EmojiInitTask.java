/*
 * A Runnable that hands its executor to the loader obtained from
 * androidx.emoji2.text.a.a(config.a), then starts loading with a wrapper around the callback. Any
 * failure is reported to the callback and the executor is shut down.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitTask implements Runnable {
    public final androidx.emoji2.text.d.i callback;
    public final EmojiCompatInitializer.b config;
    public final ThreadPoolExecutor executor;

    public EmojiInitTask(EmojiCompatInitializer.b config, androidx.emoji2.text.d.i callback, ThreadPoolExecutor threadPoolExecutor) {
        this.config = config;
        this.callback = callback;
        this.executor = threadPoolExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EmojiCompatInitializer.b config = this.config;
        androidx.emoji2.text.d.i callback = this.callback;
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            androidx.emoji2.text.d.c providerInfo = androidx.emoji2.text.a.a(config.a);
            // A null result is turned into an exception so that it reaches the same catch below as
            // every other failure.
            if (providerInfo == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            androidx.emoji2.text.g.b metadataLoader = (androidx.emoji2.text.g.b) providerInfo.a;
            // The executor field is written while holding metadataLoader.d, before loading starts
            // on the next line.
            synchronized (metadataLoader.d) {
                metadataLoader.f = threadPoolExecutor;
            }
            providerInfo.a.a(new androidx.emoji2.text.e(callback, threadPoolExecutor));
        } catch (Throwable th) {
            // On failure the callback is told first, and the executor is then shut down because no
            // load will run on it.
            callback.a(th);
            threadPoolExecutor.shutdown();
        }
    }
}
