/*
 * Base JSON generator setup: reads feature bits into the write context, number-as-string flag and
 * escaping settings shared by subclasses.
 */
package unnamed;

public abstract class JsonGeneratorBase extends BaseJsonGenerator {
    public static final int[] DEFAULT_OUTPUT_ESCAPES = CharEscapes.OUTPUT_ESCAPES_128;
    public SerializableText _currentEscape;
    public final IoContext _ioContext;
    public final int[] _outputEscapes;
    /**
     * Zero leaves the non-ASCII escaping limit off unless the feature below turns it on.
     */
    public int _outputEscapingHighestNonEscape = 0;

    public JsonGeneratorBase(IoContext ioContext, int i) {
        this._features = i;
        // Output starts at a root write context with no parent.
        _writeContext = new WriteContext(0, null);
        this._cfgNumbersAsStrings = isEnabled(JsonOutputGenerator.Feature.WRITE_NUMBERS_AS_STRINGS);
        int[] escapes = DEFAULT_OUTPUT_ESCAPES;
        this._outputEscapes = escapes;
        this._currentEscape = EscapeDefaults.DEFAULT;
        this._ioContext = ioContext;
        if (isEnabled(JsonOutputGenerator.Feature.ESCAPE_NON_ASCII)) {
            // 127 is the highest ASCII code point, so with this feature any character above it is
            // escaped.
            this._outputEscapingHighestNonEscape = 127;
        }
    }
}
