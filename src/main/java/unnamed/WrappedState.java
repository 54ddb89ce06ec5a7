/*
 * BaseWrapper subclass that only passes its ContextHolder5 on to the superclass.
 */
package unnamed;

public final class WrappedState extends BaseWrapper {
    public WrappedState(ContextHolder5 contextHolder5) {
        super(contextHolder5);
    }
}
