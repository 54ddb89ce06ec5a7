package unnamed

import android.graphics.Matrix
import android.graphics.RenderNode

// Copies the transform matrix of its render node into a given matrix.
internal class RenderNodeWrapper : MatrixModifier {
    val renderNode: RenderNode = RenderNode("Compose")

    override fun transform(matrix: Matrix) {
        // Overwrites the whole matrix with the node's current transform rather than combining with
        // it.
        renderNode.getMatrix(matrix)
    }
}
