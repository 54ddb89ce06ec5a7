package unnamed;

/**
 * Exposes a numeric value as a double or an int, plus a boolean flag.
 */
public interface ValueProvider4 {
    double getDoubleValue();

    void setIntValue(Integer value);

    int getIntValue();

    boolean isFlag();
}
