/*
 * Composable body that renders one promotion entry as a wallet balance item. When the host lets
 * the group run, it builds or reuses two remembered callbacks and passes them with the entry's
 * promotion to BalanceItem. Otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetLambda implements Function3 {

    public final PromotionHolder.Entry state;
    public final ResultCallback3 key;

    public BottomSheetLambda(PromotionHolder.Entry entry, ResultCallback3 resultCallback3) {
        this.state = entry;
        this.key = resultCallback3;
    }

    @Override
    public final Object invoke(Object scope, Object host, Object flags) {
        ComposeScope appendData = (ComposeScope) scope;
        ViewStateHost composer = (ViewStateHost) host;
        int intValue = (Integer) flags;
        appendData.getClass();
        // The second argument is false only when, of bits 1 and 16, just 16 is set; e.g. flags 16
        // gives false, and flags 17 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            PromotionHolder.Entry entry = state;
            Promotion promotion = entry.promotion;
            ResultCallback3 resultCallback3 = key;
            boolean x = composer.changed(resultCallback3);
            Object cachedFunction = composer.rememberedValue();
            ViewStateHost.Defaults.EmptyState emptyState = ViewStateHost.Defaults.EMPTY;
            // A new KeyedLambda is made only when the callback changed or nothing is remembered
            // yet; otherwise the stored instance is reused.
            if (x || cachedFunction == emptyState) {
                cachedFunction = new KeyedLambda(resultCallback3);
                composer.updateRememberedValue(cachedFunction);
            }
            // The | operator, unlike ||, makes both changed() calls always run, even when the
            // first already reports a change.
            boolean x2 = composer.changed(resultCallback3) | composer.changed(entry);
            Object cachedAction = composer.rememberedValue();
            if (x2 || cachedAction == emptyState) {
                cachedAction = new BackgroundTaskCallback(entry, resultCallback3);
                composer.updateRememberedValue(cachedAction);
            }
            WalletComposablesKt.BalanceItem(promotion, (Function2) cachedFunction, (Function0) cachedAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
