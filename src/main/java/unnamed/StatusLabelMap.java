/*
 * Builds a map from the status texts in AppSettings to TransactionStatus values for success,
 * pending, cancelled and error, and reads the texts again on each invoke.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StatusLabelMap implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The texts are the keys, so lookups go from a displayed text to its status.
        Pair[] pairArr = new Pair[4];
        AppSettings appSettings = AppSettings.INSTANCE;
        pairArr[0] = new Pair(appSettings.getSuccessStatusText(), TransactionStatus.SUCCESS);
        pairArr[1] = new Pair(appSettings.getPendingStatusText(), TransactionStatus.PENDING);
        pairArr[2] = new Pair(appSettings.getCancelledStatusText(), TransactionStatus.CANCELLED);
        pairArr[3] = new Pair(appSettings.getErrorStatusText(), TransactionStatus.ERROR);
        return MapUtils.mapOfPairs(pairArr);
    }
}
