/*
 * Wraps a Function0 so that invoking the wrapper runs the wrapped action and returns Unit. A
 * caseId travels alongside the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final int caseId;
    public final Function0 action;

    public SwitchedAction(int caseId, Function0 action) {
        this.caseId = caseId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, including the default for ids outside 0 to 13, so
        // caseId never changes the outcome. The action's own return value is discarded and Unit is
        // returned in its place.
        switch (caseId) {
            case 0: action.invoke(); return Unit.INSTANCE;
            case 1: action.invoke(); return Unit.INSTANCE;
            case 2: action.invoke(); return Unit.INSTANCE;
            case 3: action.invoke(); return Unit.INSTANCE;
            case 4: action.invoke(); return Unit.INSTANCE;
            case 5: action.invoke(); return Unit.INSTANCE;
            case 6: action.invoke(); return Unit.INSTANCE;
            case 7: action.invoke(); return Unit.INSTANCE;
            case 8: action.invoke(); return Unit.INSTANCE;
            case 9: action.invoke(); return Unit.INSTANCE;
            case 10: action.invoke(); return Unit.INSTANCE;
            case 11: action.invoke(); return Unit.INSTANCE;
            case 12: action.invoke(); return Unit.INSTANCE;
            case 13: action.invoke(); return Unit.INSTANCE;
            default: action.invoke(); return Unit.INSTANCE;
        }
    }
}
