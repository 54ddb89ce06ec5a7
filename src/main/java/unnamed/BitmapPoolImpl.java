/*
 * Final subclass of BaseImpl that declares nothing of its own.
 */
package unnamed;

public final class BitmapPoolImpl extends BaseImpl {
}
