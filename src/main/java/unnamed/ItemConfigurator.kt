package unnamed

class ItemConfigurator(private val listener: (HomeEvent) -> Unit, private val gameOfTheWeek: HomeItem.GameOfTheWeek) : (Banner) -> Unit {

    override fun invoke(id: Banner) {
        // The clicked banner argument is ignored; the event always carries the banner from
        // gameOfTheWeek (shown only when it has one).
        val event = HomeEvent.OnBannerClick(gameOfTheWeek.banner!!)
        listener(event)
    }
}
