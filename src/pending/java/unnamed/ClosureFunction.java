/*
 * A callable function value that keeps parameter names, a list of body statements and the scope it
 * was defined in. A call makes a child of that scope and binds each parameter to an argument
 * evaluated in the caller's scope. It then evaluates statements in order until one yields a
 * ReturnValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClosureFunction extends FunctionValue {
    public final ArrayList names;
    public final ArrayList statements;
    public final Scope scope;

    /**
     * Names are stored as the asString of each given Value. The statement list is copied, so later
     * changes to the passed list do not touch the body.
     */
    public ClosureFunction(String str, ArrayList arrayList, List list, Scope parentScope) {
        super(str);
        this.names = new ArrayList();
        this.scope = parentScope;
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                this.names.add(((Value) it2.next()).asString());
            }
        }
        this.statements = new ArrayList(list);
    }

    @Override
    public final Value copy() {
        return new ClosureFunction(this);
    }

    @Override
    public final Value call(Scope callerScope, List list) {
        // The local scope is a child of the stored defining scope, not of callerScope. callerScope
        // is used only to evaluate arguments.
        Scope localScope = this.scope.createChild();
        ListFilter listFilter = (ListFilter) localScope.evaluator;
        ArrayList arrayList = this.names;
        int size = arrayList.size();
        UndefinedValue undefined = Value.UNDEFINED;
        for (int i = 0; i < size; i++) {
            // Missing arguments become UNDEFINED, and arguments past the parameter count are never
            // evaluated. E.g. with names (a, b) and one argument, a gets its evaluated value and b
            // gets UNDEFINED.
            if (i < list.size()) {
                localScope.define((String) arrayList.get(i), ((ListFilter) callerScope.evaluator).evaluate(callerScope, (Value) list.get(i)));
            } else {
                localScope.define((String) arrayList.get(i), undefined);
            }
        }
        Iterator it2 = this.statements.iterator();
        while (it2.hasNext()) {
            Value statement = (Value) it2.next();
            Value result = listFilter.evaluate(localScope, statement);
            // A DeferredValue makes the same statement run once more, and only that second result
            // is checked.
            if (result instanceof DeferredValue) {
                result = listFilter.evaluate(localScope, statement);
            }
            // The first ReturnValue ends the call with its inner value. When no statement returns,
            // the call yields UNDEFINED.
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        return undefined;
    }

    /**
     * Copy constructor that copies both lists into new ArrayLists but shares the scope reference.
     */
    public ClosureFunction(ClosureFunction closureFunction) {
        super(closureFunction.name);
        this.names = new ArrayList(closureFunction.names.size());
        this.names.addAll(closureFunction.names);
        this.statements = new ArrayList(closureFunction.statements.size());
        this.statements.addAll(closureFunction.statements);
        this.scope = closureFunction.scope;
    }
}
