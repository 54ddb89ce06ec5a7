/*
 * Two-way function that renders either an icon row for a list or the deposit screen's themed
 * content. The constructor chosen sets kind, and invoke branches on it.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepositScreenLambda implements Function2 {
    /**
     * 0 for the list row; 1, or any other value, for the deposit fragment branch.
     */
    public final int kind;
    public final Object payload;

    /**
     * The int argument is ignored; kind is always 0 here.
     */
    public DepositScreenLambda(List list, int i) {
        this.kind = 0;
        this.payload = list;
    }

    public DepositScreenLambda(DepositFragment depositFragment) {
        this.kind = 1;
        this.payload = depositFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                ViewStateHost viewStateHost = (ViewStateHost) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked; the row always gets spreadBits(1) as
                // its flags.
                ProductDetailViews.IconRow(list, viewStateHost, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            default:
                DepositFragment depositFragment = (DepositFragment) this.payload;
                ViewStateHost viewStateHost2 = (ViewStateHost) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both arguments come from the incoming int. For 2, it passes 0 and false; for 3,
                // it passes 1 and true.
                if (viewStateHost2.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps ScreenContentFunction for this fragment, variant 1, in a composable
                    // lambda created with a fixed key, and hands it to the theme provider.
                    BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(1226693496, new ScreenContentFunction(depositFragment, 1), viewStateHost2), viewStateHost2, 48);
                } else {
                    // When shouldRender returns false, the group is skipped and no theme or
                    // content is emitted.
                    viewStateHost2.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
