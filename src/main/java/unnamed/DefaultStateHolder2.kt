/*
 * Exposes a StaticValueLocal whose default value comes from DefaultStateFactory.
 */
package unnamed

public object DefaultStateHolder2 {
    val DEFAULT_STATE: StaticValueLocal<Color2> =
            StaticValueLocal(DefaultStateFactory)
}
