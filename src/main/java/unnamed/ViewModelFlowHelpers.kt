package unnamed

object ViewModelFlowHelpers {
    @JvmStatic
    fun launchFlowWithDefaults(
        viewModel: BaseViewModel4,
        beforeAction: Function2<Any?, Any?, Any?> = DefaultBeforeAction(2, null),
        itemAction: Function2<Any?, Any?, Any?> = DefaultItemAction(2, null),
        blockAction: Function2<Any?, Any?, Any?> = DefaultBlockAction(2, null),
        errorAction: Function2<Any?, Any?, Any?>
    ): LaunchedJob = Coroutines.launchSafely(
        ViewModelScopes.scopeOf(viewModel),
        beforeAction,
        itemAction,
        DefaultCompleteAction(2, null),
        blockAction,
        null,
        errorAction,
        16
    )

    @JvmStatic
    fun launchFlowWithContext(
        viewModel: BaseViewModel4,
        source: Warranty,
        itemCallback: Function1<Any?, Unit> = DefaultItemCallback(),
        errorAction: Function2<Any?, Any?, Any?> = DefaultErrorAction(2, null),
        afterAction: Function2<Any?, Any?, Any?>
    ): LaunchedJob = Coroutines.collectSafely(
        ViewModelScopes.scopeOf(viewModel),
        FlowBlock(source, null),
        itemCallback,
        errorAction,
        DefaultBeforeFlowAction(2, null),
        afterAction
    )
}
