/*
 * Callable that makes a blocking TypefaceLoader.loadSync call with the captured name, context,
 * list and version, so the load can run on an executor.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {
    public final String name;
    public final Context context;
    public final List items;
    public final int version;

    public ConfigLoadTask(String str, Context context, List list, int i) {
        this.name = str;
        this.context = context;
        this.items = list;
        this.version = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            return TypefaceLoader.loadSync(this.name, this.context, this.items, this.version);
        } catch (Throwable unused) {
            return new TypefaceLoader.Result(-3);
        }
    }

}
