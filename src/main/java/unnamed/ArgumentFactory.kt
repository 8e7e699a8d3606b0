package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/*
 * The argument builders of the route graph (LambdaDispatcher3 case 9), by kind. The screens read
 * "data" and the ids as strings (the {data} values are the routes' URL-encoded JSON params), the
 * bulletin id as an int and "dynamic" as a boolean; the query arguments (?source=, ?snapshotId=,
 * ?entryInterstitialType=) may be left out.
 */

class ArgumentFactory(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            // dynamic
            11, 15 -> builder.type = NavType.BoolType
            // snapshotId, entryInterstitialType and source, from the query
            12, 17, 18 -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            else -> builder.type = NavType.StringType
        }
    }
}

class ArgumentFactory2(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            // the bulletin id
            5 -> builder.type = NavType.IntType
            else -> builder.type = NavType.StringType
        }
    }
}
