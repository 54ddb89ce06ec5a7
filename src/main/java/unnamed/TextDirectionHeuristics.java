/*
 * Decides text direction from a fixed fallback and an optional character scan. isRtlText validates
 * its arguments, asks the algorithm for the first strong direction within the first n characters,
 * and falls back to the instance's fixed answer when there is no algorithm or no strong character.
 * LTR and RTL always give their fixed answer; the other two scan first.
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
    public static final FixedDirectionHeuristic LOCALE_LTR;
    public static final FixedDirectionHeuristic LOCALE_RTL;

    static {
        LOCALE_LTR = new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, false);
        LOCALE_RTL = new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, true);
    }

    public static final class FirstStrongAlgorithm implements DirectionAlgorithm {
        public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character found yet
        @Override
        public final int detectDirection(int n, CharSequence charSequence) {
            // Scanning stops at the first character that sets result to 0 or 1, or after n
            // characters.
            int result = 2;
            for (int index = 0; index < n && result == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                FixedDirectionHeuristic fixedDirectionHeuristic = TextDirectionHeuristics.LTR;
                // Character.getDirectionality codes: 0 is left-to-right, 1 and 2 right-to-left, 14
                // and 15 left-to-right embedding and override, 16 and 17 right-to-left embedding
                // and override; any other code keeps the scan going. For example, "12 abc" passes
                // over the digits and space and returns 1 at 'a'.
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        result = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            continue;
                        default:
                            result = 2;
                            continue;
                    }
                }
                result = 1;
            }
            return result;
        }
    }

    public static final class FixedDirectionHeuristic
    extends DirectionHeuristic {
        /**
         * Value returned by isRtl whenever no algorithm is set or the scan finds no strong
         * character.
         */
        public final boolean fixedResult;

        public FixedDirectionHeuristic(DirectionAlgorithm directionAlgorithm, boolean fixedResult) {
            super(directionAlgorithm);
            this.fixedResult = fixedResult;
        }

        @Override
        public final boolean isRtl() {
            return this.fixedResult;
        }
    }

    public interface DirectionAlgorithm {
        int detectDirection(int length, CharSequence text);
    }

    public static abstract class DirectionHeuristic {
        public final DirectionAlgorithm algorithm;

        public DirectionHeuristic(DirectionAlgorithm directionAlgorithm) {
            this.algorithm = directionAlgorithm;
        }

        public final boolean isRtlText(int n, CharSequence charSequence) {
            // Valid only when text is non-null and 0 <= n <= text length; otherwise
            // Errors.throwIllegal is called, and false is returned if that call returns.
            if (charSequence != null && n >= 0 && charSequence.length() - n >= 0) {
                DirectionAlgorithm directionAlgorithm = this.algorithm;
                if (directionAlgorithm == null) {
                    return this.isRtl();
                }
                // A scan result of 1 gives false, 0 leaves the switch and gives true, and anything
                // else, such as 2 for no strong character, uses isRtl.
                switch (directionAlgorithm.detectDirection(n, charSequence)) {
                    default: {
                        return this.isRtl();
                    }
                    case 1: {
                        return false;
                    }
                    case 0: 
                }
                return true;
            }
            Errors.throwIllegal();
            return false;
        }

        public abstract boolean isRtl();
    }
}
