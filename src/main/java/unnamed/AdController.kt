package unnamed

/** The ad-style holder under the name the app start and the splash ask before a kp ad. */
typealias AdController = AdStyleManager
