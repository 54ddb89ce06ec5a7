package unnamed

// Spring spec with stiffness 400; 4294967297L packs a one-by-one visibility threshold.
object SizeSpecFunction : Function2<PackedSize, PackedSize, Any> {
        /**
         * Both sizes are ignored; every size change gets the same spring.
         */
        override fun invoke(v1: PackedSize, v2: PackedSize): Any =
            AnimationSpecs.spring(400.0f, PackedSize(4294967297L), 1)
    }
