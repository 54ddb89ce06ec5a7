/*
 * Key of up to three classes, with value equality and a matching hash code.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * The no-argument form leaves every field null, and equals and hashCode dereference first and
     * second, so those two must be set before either is called.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> objClass = obj.getClass();
            // Requires an exact class match, not just an instance of MultiClassKey.
            if (objClass == MultiClassKey.class) {
                MultiClassKey other = (MultiClassKey) obj;
                // Only third may be null, and two null values count as equal.
                return this.first.equals(other.first) && this.second.equals(other.second) && Util.bothNullOrEqual(this.third, other.third);
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the hashes with a factor of 31 and uses 0 for a null third; hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> thirdClass = this.third;
        return hashCode + (thirdClass != null ? thirdClass.hashCode() : 0);
    }

    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
