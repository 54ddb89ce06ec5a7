/*
 * Maps integer offsets both ways between original and transformed positions; Identity returns
 * every offset unchanged in either direction.
 */
package unnamed

interface IntMapping {
    
    fun originalToTransformed(offset: Int): Int
    
    fun transformedToOriginal(offset: Int): Int
    
    companion object {
        val Identity = object : IntMapping {
            override fun originalToTransformed(offset: Int): Int = offset

            override fun transformedToOriginal(offset: Int): Int = offset
        }
    }
    
}
