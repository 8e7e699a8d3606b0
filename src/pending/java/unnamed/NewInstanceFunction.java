/*
 * A shared zero-argument function reference to DefaultModel's no-argument constructor; each invoke
 * returns a new DefaultModel.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFunction extends FunctionReferenceBase implements Function0 {
    public static final NewInstanceFunction INSTANCE;

    static {
        // Arity 0 and the <init>()V signature describe that no-argument constructor.
        NewInstanceFunction instance = new NewInstanceFunction(0, DefaultModel.class, "<init>", "<init>()V", 0);
        INSTANCE = instance;
    }

    public NewInstanceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new DefaultModel();
    }
}
