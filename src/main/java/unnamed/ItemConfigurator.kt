package unnamed

class ItemConfigurator(private val listener: (HomeEvent) -> Unit, private val options: HomeItem.GameOfTheWeek) : (Banner) -> Unit {

    override fun invoke(id: Banner) {
        // The clicked banner argument is ignored; the event always carries the banner from
        // options (shown only when it has one).
        val event = HomeEvent.OnBannerClick(options.banner!!)
        listener(event)
    }
}
