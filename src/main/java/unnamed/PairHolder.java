/*
 * Immutable pair of two values with value-based equality, a combined hash and a text form.
 */
package unnamed;

import java.util.Objects;

public final class PairHolder<F, S> {
    public final F first;
    public final S second;

    public PairHolder(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {

        // Type arguments are erased, so any PairHolder with equal members matches. Objects.equals
        // lets a null member equal only another null.
        if (o instanceof PairHolder<?, ?>) {

            final PairHolder<?, ?> pair = (PairHolder<?, ?>) o;

            return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
        }

        return false;
    }

    @Override
    public final int hashCode() {

        final int n = 0;
        final F first = this.first;
        int firstHash;

        if (first == null) {

            firstHash = n;

        } else {

            firstHash = first.hashCode();
        }

        final S second = this.second;
        int secondHash;

        if (second == null) {

            secondHash = n;

        } else {

            secondHash = second.hashCode();
        }

        // Null members hash as 0 and the two hashes are XORed, so hashes 5 and 3 give 6. Swapped
        // pairs share a hash, and two equal values hash to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("Pair{");

        final F first = this.first;
        final S second = this.second;

        // A null member prints as null, for example Pair{null b}.
        sb.append(first);
        sb.append(" ");
        sb.append(second);
        sb.append("}");

        return sb.toString();
    }
}
