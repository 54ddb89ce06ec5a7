package unnamed

/**
 * Spec made of a [size] (300 unless given), an [offset] (0 unless given) and an
 * [evictionPolicy]; [create] hands all three to a [VectorizedTween].
 */
class SizedCachePolicy<T>(
    val size: Int = 300 ,
    val offset : Int = 0,
    val evictionPolicy : EasingFunction = MotionEasing.fastOutSlowIn
) : FiniteSpec<T> {
         /**
          * The converter is ignored; only size, offset and evictionPolicy shape the tween.
          */
         override fun create(converter: TwoWayConverter<T, out AnimationVector>): VectorizedSpec {
     return  VectorizedTween(size, offset, evictionPolicy)
         }

    override fun equals(other: Any?): Boolean {
      // Generic type is not compared, so specs with equal fields but different T are equal.
      if(other is SizedCachePolicy<*>) {
           return other.size == size && other.offset == offset && other.evictionPolicy == evictionPolicy
       }
        return false
    }

    override fun hashCode(): Int {
        var result = size
        // Hash order differs from the equals order, which is harmless, since only the field set
        // matters.
        result = 31 * result + evictionPolicy.hashCode()
        result = 31 * result + offset
        return result
    }
}
