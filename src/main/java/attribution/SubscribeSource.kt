package attribution

/** Where the paywall's user came from, as attribution tells it. */
enum class SubscribeSource { Organic, NonOrganic }
