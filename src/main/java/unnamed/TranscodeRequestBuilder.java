/*
 * Binds CloneableBuilder's self type to this class and declares no members of its own.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends CloneableBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
