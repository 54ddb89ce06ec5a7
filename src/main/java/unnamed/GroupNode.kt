/*
 * An immutable vector group node that holds a name, a rotation about a pivot, a scale, a
 * translation, a clip path and child nodes. It compares and hashes by value and iterates over its
 * children. With every default, it is an unnamed group with zero rotation, unit scale, zero
 * translation, an empty clip path and no children, so it leaves its contents untransformed.
 */
package unnamed

class GroupNode(
    name: String = "",
    rotation: Float = 0.0f,
    pivotX: Float = 0.0f,
    pivotY: Float = 0.0f,
    scaleX: Float = 1.0f,
    scaleY: Float = 1.0f,
    translationX: Float = 0.0f,
    translationY: Float = 0.0f,
    clipPathData: List<PathCommand> = PathDefaults.emptyPath,
    children: List<VectorNode> = emptyList()
) :
    VectorNode(), Iterable<VectorNode> {
    val name: String
    val rotation: Float
    val pivotX: Float
    val pivotY: Float
    val scaleX: Float
    val scaleY: Float
    val translationX: Float
    val translationY: Float
    val clipPathData: List<PathCommand>
    val children: List<VectorNode>

    /**
     * Each declared val is assigned from the constructor parameter of the same name, with no
     * checks or copying here.
     */
    init {
        this.name = name
        this.rotation = rotation
        this.pivotX = pivotX
        this.pivotY = pivotY
        this.scaleX = scaleX
        this.scaleY = scaleY
        this.translationX = translationX
        this.translationY = translationY
        this.clipPathData = clipPathData
        this.children = children
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The name is checked first, then the seven transform floats, then the clip path and
        // children lists, which compare element by element in order.
        if (other != null && other is GroupNode) {
            if (name != other.name) {
                return false
            }
            if (rotation == other.rotation && pivotX == other.pivotX && pivotY == other.pivotY && scaleX == other.scaleX && scaleY == other.scaleY && translationX == other.translationX && translationY == other.translationY) {
                if (clipPathData != other.clipPathData) {
                    return false
                }
                if (children != other.children) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Folds the same ten fields in the order equals checks them, multiplying the running result by
     * 31 before adding each one, so equal groups give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + rotation.hashCode()
        result = result * 31 + pivotX.hashCode()
        result = result * 31 + pivotY.hashCode()
        result = result * 31 + scaleX.hashCode()
        result = result * 31 + scaleY.hashCode()
        result = result * 31 + translationX.hashCode()
        result = result * 31 + translationY.hashCode()
        result = result * 31 + clipPathData.hashCode()
        return result * 31 + children.hashCode()
    }

    /**
     * Each call creates a fresh iterator over children that returns the nodes in list order
     * through hasNext and next.
     */
    override fun iterator(): Iterator<VectorNode> {
        return object : Iterator<VectorNode> {
            private val iterator: Iterator<VectorNode>

            init {
                iterator = children.iterator()
            }

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): VectorNode {
                return iterator.next()
            }
        }
    }
}
