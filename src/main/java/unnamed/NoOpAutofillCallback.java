/*
 * Shared autofill callback that keeps every inherited default handler and adds no behavior of its
 * own.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public final class NoOpAutofillCallback extends AutofillManager.AutofillCallback {

    public static final NoOpAutofillCallback INSTANCE;

    static {
        INSTANCE = new NoOpAutofillCallback();
    }
}
