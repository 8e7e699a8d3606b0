/*
 * Suspension state for PrefsKeyChecker.checkEnabled, holding the resume label, a checker slot and
 * the last result.
 */
package unnamed;

public final class CheckEnabledContinuation extends ContinuationImpl {
    public int label;
    public PrefsKeyChecker checker;
    public Object result;
    public final PrefsKeyChecker this$0;

    public CheckEnabledContinuation(PrefsKeyChecker prefsKeyChecker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prefsKeyChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the sign bit, then re-enter checkEnabled with this object and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkEnabled(null, this);
    }
}
