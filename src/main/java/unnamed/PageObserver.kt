/*
 * Interface with one method that receives a screen index, a function and a palette.
 */
package unnamed

interface PageObserver {
    fun onEvent(screenIndex: Int, callback: Function1<*, *>, palette: ColorPalette)
}
