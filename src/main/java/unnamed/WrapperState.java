/*
 * Adds nothing to DimensionAnchorWidget; it only passes a StateHolder2 to its constructor.
 */
package unnamed;

public final class WrapperState extends DimensionAnchorWidget {
    public WrapperState(StateHolder2 stateHolder2) {
        super(stateHolder2);
    }
}
