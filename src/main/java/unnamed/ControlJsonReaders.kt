package unnamed

/** The member's text, or null when it is missing or not a primitive. */
fun JsonObject.asDocStr(key: String): String? = ControlStyleParser.getString(this, key)

/** The member's number, or null when it is missing or not a number. */
fun JsonObject.asDocDbl(key: String): Double? = ControlStyleParser.getNumber(this, key)

/** The "stateImages" member as state key to file name; empty when absent. */
fun JsonObject.parseStateImages(): Map<String, String> = ControlStyleParser.parseStateImages(this)

/** True when at least one entry has both a non-blank key and a non-blank value. */
fun Map<String, String>?.hasNonBlankEntry(): Boolean = ControlStyleParser.hasNonBlankEntry(this)
