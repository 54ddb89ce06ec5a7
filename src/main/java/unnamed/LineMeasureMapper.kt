/*
 * Maps an index to its line via spanOf, finds that line's start position, and passes both to
 * mapper with 0 and mapper.direction.
 */
package unnamed

class LineMeasureMapper(
    val measurer: LineMeasurer,
    val mapper: MeasureMapper,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val index = p1.toInt()
        val line = measurer.lineConfig.spanOf(index)
        val start = measurer.positionOf(0, line)
        return mapper.map(
            index,
            0,
            line,
            mapper.direction,
            start,
        )
    }
}
