/*
 * Loads one page from the mapper's data source using the stored index, size and params, converts
 * its items to UI states, and returns the page together with those states.
 */
package unnamed

class FetchResultLambda(
    private val formItemMapper: FormItemMapper,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(): FormItemMapper.DynamicForm {
        var form = formItemMapper.dataSource.query(pageIndex, pageSize, params);
        var formItems = FormItemMapper.toUiStates(form.items);
        return FormItemMapper.DynamicForm(form, formItems);
    }
}
