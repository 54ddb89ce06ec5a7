/*
 * The static block builds (0, 9) and (1, 0) and discards them; only CURRENT, holding (1, 1), is
 * kept.
 */
package unnamed;

public final class ProtocolVersion extends VersionBase {
    public static final ProtocolVersion CURRENT;

    static {
        new ProtocolVersion(0, 9);
        new ProtocolVersion(1, 0);
        CURRENT = new ProtocolVersion(1, 1);
    }

    public ProtocolVersion(int i, int i2) {
        super(i, i2);
    }
}
