/*
 * Plain holder of an optional name, a path list and an optional mode.
 */
package unnamed

class ExportConfig(
    val name: String?,
    val paths: List<String>,
    val mode: ExportMode?
)
