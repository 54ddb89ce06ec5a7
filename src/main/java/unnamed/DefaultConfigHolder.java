/*
 * Shared typography defaults: one sans-serif family under two names, and medium and regular
 * weights.
 */
package unnamed;

public final class DefaultConfigHolder {
    public static final FontFamily defaultPolicy = FontResolver.sans_serif;
    /**
     * Static fields initialize in declaration order, so this must stay below defaultPolicy or it
     * reads null.
     */
    public static final FontFamily defaultOptions = DefaultConfigHolder.defaultPolicy;
    public static final FontWeight defaultTiming = FontWeight.font_weight_medium_500;
    public static final FontWeight fallbackTiming = FontWeight.font_weight_regular;
}
