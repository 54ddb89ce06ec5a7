/*
 * Provides the geometry for directional focus search over rectangles. RectPositionComparator sorts
 * FocusItems by their bounds in reading order. The static methods test whether a rectangle lies in
 * the source's beam, measure the edge gap and the center offset, and decide whether a candidate
 * beats the current nearest one. Directions are the values of View.FOCUS_LEFT (17), FOCUS_UP (33),
 * FOCUS_RIGHT (66) and FOCUS_DOWN (130). Any other value goes to ErrorHelper.fail and then falls
 * back to false or 0.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class FocusSearchHelper {

    public interface TypeMarker<T> {
    }

    public interface BiTypeMarker<T, V> {
    }

    // Orders by top, then left, then bottom, then right; the horizontal order is mirrored when reverseOrder is set.
    public static final class RectPositionComparator<T> implements Comparator<T> {

        public final boolean reverseOrder;
        public final TypeMarker<T> rectProvider;

        /**
         * Scratch rectangles that getBounds refills on every compare, so no new Rect is allocated
         * per comparison.
         */
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();

        public RectPositionComparator(boolean reverseOrder, TypeMarker<T> rectProvider) {
            this.reverseOrder = reverseOrder;
            this.rectProvider = rectProvider;
        }

        @Override
        public final int compare(T first, T second) {
            ((FocusItem) first).getBounds(firstRect);
            ((FocusItem) second).getBounds(secondRect);
            // Example: two items both with top 10 and lefts 0 and 50 return -1 normally, and 1
            // when reverseOrder is set.
            if (firstRect.top < secondRect.top) {
                return -1;
            }
            if (firstRect.top > secondRect.top) {
                return 1;
            }
            if (firstRect.left < secondRect.left) {
                return reverseOrder ? 1 : -1;
            }
            if (firstRect.left > secondRect.left) {
                return reverseOrder ? -1 : 1;
            }
            if (firstRect.bottom < secondRect.bottom) {
                return -1;
            }
            if (firstRect.bottom > secondRect.bottom) {
                return 1;
            }
            if (firstRect.right < secondRect.right) {
                return reverseOrder ? 1 : -1;
            }
            if (firstRect.right > secondRect.right) {
                return reverseOrder ? -1 : 1;
            }
            return 0;
        }
    }

    // True when candidate lies in the source's beam in the given direction and nearest does not, and candidate wins.
    public static boolean isBetterCandidate(int direction, Rect source, Rect candidate, Rect nearest) {
        boolean candidateOverlaps = isOverlappingInDirection(direction, source, candidate);
        boolean nearestOverlaps = isOverlappingInDirection(direction, source, nearest);
        // Only a beam candidate against a non-beam nearest can win. Every other combination falls
        // through to false.
        if (!nearestOverlaps && candidateOverlaps) {
            // For each direction, the candidate wins at once if nearest is not entirely past the
            // source's leading edge (for example, for LEFT, source.left < nearest.right).
            if (direction == 17) {
                if (source.left < nearest.right) {
                    return true;
                }
            } else if (direction == 33) {
                if (source.top < nearest.bottom) {
                    return true;
                }
            } else if (direction == 66) {
                if (source.right > nearest.left) {
                    return true;
                }
            } else if (direction == 130) {
                if (source.bottom > nearest.top) {
                    return true;
                }
            } else {
                ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
            }

            // For LEFT and RIGHT, a beam candidate wins as soon as it gets past the edge check
            // above. Only UP and DOWN go on to compare distances.
            if (direction == 17 || direction == 66) {
                return true;
            }

            int candidateGap = getGapInDirection(direction, source, candidate);
            // Distance from the source to the far edge of nearest along the direction.
            int farEdge;
            if (direction == 17) {
                farEdge = source.left - nearest.left;
            } else if (direction == 33) {
                farEdge = source.top - nearest.top;
            } else if (direction == 66) {
                farEdge = nearest.right - source.right;
            } else if (direction == 130) {
                farEdge = nearest.bottom - source.bottom;
            } else {
                ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
            }
            // Example (DOWN): source.bottom 100, nearest 120..200 gives farEdge 100. A
            // candidate.top of 150 gives gap 50 < 100, so it wins; a candidate.top of 320 gives
            // 220 and it loses. A farEdge of zero or less raises the threshold to 1, so only a
            // zero gap wins.
            int minGap = Math.max(1, farEdge);
            if (candidateGap >= minGap) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isOverlappingInDirection(int direction, Rect source, Rect candidate) {
        if (direction == 17 || direction == 66) {
            // For horizontal moves, the vertical spans must overlap, and touching edges count.
            // Example: source 0..100 and candidate 100..200 return true.
            if (candidate.bottom >= source.top && candidate.top <= source.bottom) {
                return true;
            }
            return false;
        }
        if (direction == 33 || direction == 130) {
            // For vertical moves, the horizontal spans must overlap, inclusive at the edges in the
            // same way.
            if (candidate.right < source.left || candidate.left > source.right) {
                return false;
            }
        } else {
            ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
        }
        return true;
    }

    public static int getGapInDirection(int direction, Rect source, Rect candidate) {
        int data;
        if (direction == 17) {
            data = source.left - candidate.right;
        } else if (direction == 33) {
            data = source.top - candidate.bottom;
        } else if (direction == 66) {
            data = candidate.left - source.right;
        } else if (direction == 130) {
            data = candidate.top - source.bottom;
        } else {
            ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
        }
        // A candidate that overlaps or lies behind the leading edge gets a gap of 0. Example
        // (LEFT): source.left 100 and candidate.right 120 give -20, clamped to 0.
        return Math.max(0, data);
    }

    public static int getCenterDistance(int direction, Rect source, Rect candidate) {
        // Measures along the axis at right angles to the move, using integer halves. Example: a
        // source with top 0 and height 100 has center 50, and a candidate with top 40 and height
        // 21 has center 50, so the distance is 0.
        if (direction == 17 || direction == 66) {
            int x = source.top + (source.height() / 2);
            return Math.abs(x - (candidate.top + (candidate.height() / 2)));
        }
        if (direction == 33 || direction == 130) {
            int x = source.left + (source.width() / 2);
            return Math.abs(x - (candidate.left + (candidate.width() / 2)));
        }
        ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        return 0;
    }

    public static boolean isFartherInDirection(int direction, Rect source, Rect candidate) {
        if (direction == 17) {
            // For LEFT, the candidate's left edge must be strictly left of the source's left edge,
            // and the source must reach past the candidate's right edge. Example: source 100..200
            // and candidate 50..150 return true; candidate 150..250 returns false.
            if ((source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left) {
                return true;
            }
            return false;
        } else if (direction == 33) {
            if ((source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top) {
                return true;
            }
            return false;
        } else if (direction == 66) {
            // Mirrors the LEFT test: the candidate's right edge must pass the source's right edge,
            // and its left edge must not be before the source's left edge unless it starts at or
            // after source.right.
            if ((source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right) {
                return true;
            }
            return false;
        } else if (direction == 130) {
            if ((source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom) {
                return true;
            }
            return false;
        } else {
            ErrorHelper.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
        }
    }
}
