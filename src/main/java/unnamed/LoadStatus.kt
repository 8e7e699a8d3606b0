package unnamed

/** How far a load has come (search results, resources), and how a catalog load was asked for (Initial, Manual). */
enum class LoadStatus { INIT, IDLE, LOADING, SUCCESS, ERROR, FAILED, Initial, Manual }
