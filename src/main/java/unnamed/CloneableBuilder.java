/*
 * Gives builders a typed shallow copy through Object.clone; if cloning throws, the error goes to
 * ErrorHandler and clone returns null.
 */
package unnamed;

public abstract class CloneableBuilder<CHILD extends CloneableBuilder<CHILD, TranscodeType>,
        TranscodeType> implements Cloneable {

    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            ErrorHandler.handle(e);
        }
        return null;
    }
}
