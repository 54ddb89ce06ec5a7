/*
 * Composable lambda that captures a modifier, the categories and banners items, a category, a
 * list, a boolean and a Function1. On invocation it forwards them all to CategoryListKt.FilterRow
 * with the supplied composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultsContent implements Function2 {
    public final Modifier modifier;
    public final HomeItem.Categories onClick;
    public final HomeScreenCategory state;
    public final List items;
    public final HomeItem.Banners variant;
    public final boolean color;
    public final Function1 enabled;

    public SearchResultsContent(
            Modifier modifier,
            HomeItem.Categories categories,
            HomeScreenCategory homeScreenCategory,
            List list,
            HomeItem.Banners banners,
            boolean z,
            Function1 function1,
            int i) {
        this.modifier = modifier;
        this.onClick = categories;
        this.state = homeScreenCategory;
        this.items = list;
        this.variant = banners;
        this.color = z;
        this.enabled = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming integer is only null-checked by its cast. The flags that FilterRow receives
        // come from updateChangedFlags applied to a fixed constant, and the composer argument is
        // cast to ViewStateHost.
        CategoryListKt.FilterRow(
                this.modifier, this.onClick, this.state, this.items, this.variant, this.color, this.enabled,
                (ViewStateHost) composer, SSLCertificateCallback.updateChangedFlags(33345));
        return Unit.INSTANCE;
    }
}
