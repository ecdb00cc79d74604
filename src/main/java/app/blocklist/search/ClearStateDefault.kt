package app.blocklist.search

@ListInternal
object ClearStateDefault : (ViewState)->ViewState {
    override fun invoke(p1: ViewState): ViewState {
        return p1.copy(selectedAppListItem = null)
    }
}
