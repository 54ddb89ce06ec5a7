package unnamed

interface IntMapping {
    
    fun originalToTransformed(i: Int): Int
    
    fun transformedToOriginal(i: Int): Int
    
    companion object {
        /**
         * Maps every offset to itself in both directions.
         */
        val Identity = object : IntMapping {
            override fun originalToTransformed(i: Int): Int = i

            override fun transformedToOriginal(i: Int): Int = i
        }
    }
    
}
