/*
 * Compose content lambda that draws the search header for a captured query string and click
 * callback.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchContent implements Function2 {
    public final int flags;
    public final Function0 onClick;
    public final String query;

    public SearchContent(String str, Function0 function0, int i) {
        this.query = str;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, which throws on null. The flags get their low bit
        // set first, so 4 becomes spreadBits(5).
        SearchScreenKt.SearchHeader(this.query, this.onClick, viewStateHost, MortonCode.spreadBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
