/*
 * Deferred composable call that renders TransactionRowsKt.SectionContent when invoked with a
 * ViewStateHost. It uses the UserLimit, RemoteLocale, callback and filter map captured at
 * construction.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultAction implements Function2 {
    public final UserLimit source;
    public final RemoteLocale config;
    public final Function1 callback;
    public final Map filters;

    /**
     * The trailing int parameter is not stored.
     */
    public SearchResultAction(UserLimit userLimit, RemoteLocale remoteLocale, Function1 callback, Map map, int i) {
        this.source = userLimit;
        this.config = remoteLocale;
        this.callback = callback;
        this.filters = map;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        ViewStateHost host = (ViewStateHost) obj;
        ((Integer) arg).getClass();
        // The Integer argument is only null-checked. The flags are always spreadBits(1), since 1 |
        // 1 is 1.
        int flags = MortonCode.spreadBits(1 | 1);
        TransactionRowsKt.SectionContent(this.source, this.config, this.callback, this.filters, host, flags);
        return Unit.INSTANCE;
    }
}
