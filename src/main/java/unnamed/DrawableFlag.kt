/*
 * Pairs a drawable icon with whether it is selected, with data-class value equality.
 */
package unnamed

import android.graphics.drawable.Drawable

public data class DrawableFlag(public val icon: Drawable, public val selected: Boolean)
