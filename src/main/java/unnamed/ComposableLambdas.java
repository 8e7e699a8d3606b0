/*
 * Five method names route to one Compose runtime call that remembers a tracked composable lambda
 * under the given key in the current composition. Callers get the same behaviour whichever name
 * they use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime's rememberComposableLambda(key, tracked = true, block) under the names the compiled code calls. */
public final class ComposableLambdas {
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // Tracked is fixed at true and the trailing 0 is the changed-flags argument. The key has
        // to stay the same across recompositions for the remembered lambda to be reused.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    private ComposableLambdas() {
    }
}
