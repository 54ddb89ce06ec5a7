/*
 * Brush that draws through a shader built for a given size. It caches the shader together with the
 * size it was built for and writes them onto the paint.
 */
package unnamed

import android.graphics.Shader

abstract class ShaderBrush : Brush2() {

    var shader: Shader? = null
    /**
     * Starts at the same packed value that is written back when an unspecified size clears the
     * cache.
     */
    var shaderSize: Long = 9205357640488583168L

    override fun applyTo(alpha: Float, size: Long, paint: DrawPaint) {
        // The cached shader is rebuilt whenever the size changes.
        var shader: Shader? = this.shader
        if (shader == null || !SizeValue.areEqual(this.shaderSize, size)) {
            if (SizeValue.isUnspecified(size)) {
                shader = null
                this.shader = null
                this.shaderSize = 9205357640488583168L
            } else {
                shader = createShader(size)
                this.shader = shader
                this.shaderSize = size
            }
        }

        // The paint is set to black before the shader is attached. Color, shader and alpha are
        // each written only when they differ from the paint's current values.
        val color = paint.getColor()
        val black = ColorDefaults.black
        if (!ColorDefaults.areEqual(color, black)) {
            paint.setColor(black)
        }
        if (paint.getShader() != shader) {
            paint.setShader(shader)
        }
        if (paint.getAlpha() == alpha) {
            return
        }
        paint.setAlpha(alpha)
    }

    abstract fun createShader(size: Long): Shader?

}
