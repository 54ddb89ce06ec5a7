/*
 * Provider that builds a DefaultStyles whose twelve slots all hold the same TextStyle.DEFAULT
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultStyleFactory implements Function0 {
    @Override
    public final Object invoke() {
        TextStyle d = TextStyle.DEFAULT;
        return new DefaultStyles(d, d, d, d, d, d, d, d, d, d, d, d);
    }
}
