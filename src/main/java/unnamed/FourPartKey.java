/*
 * Holds four strings and compares keys part by part, in the order first, second, third, fourth;
 * toString joins them with semicolons in that same order.
 */
package unnamed;

public final class FourPartKey {

    public final String fourth;
    public final String third;
    public final String second;
    public final String first;

    /**
     * Parameter order is the reverse of comparison order: the last argument is the first part
     * compared.
     */
    public FourPartKey(String fourth, String third, String second, String first) {
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    // Counts how many parts match in a row, starting with the first part.
    public final int matchLevel(FourPartKey other) {
        int level = 0;
        // Only the first part ignores case; later parts need exact equality. For example
        // "EN;US;x;y" against "en;US;z;y" gives 2.
        if (first.equalsIgnoreCase(other.first)) {
            level = 1;
        }
        if (level == 1 && second.equals(other.second)) {
            level = 2;
        }
        if (level == 2 && third.equals(other.third)) {
            level = 3;
        }
        if (level == 3 && fourth.equals(other.fourth)) {
            level = 4;
        }
        toString();
        return level;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(";");
        sb.append(second);
        sb.append(";");
        sb.append(third);
        sb.append(";");
        sb.append(fourth);
        return sb.toString();
    }
}
