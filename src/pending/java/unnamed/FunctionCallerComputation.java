/*
 * Computes, when invoked, one of four reflection results for a single CallableDescriptor, chosen
 * by kind: 0 and 1 build SizeParser values from the descriptor's receivers, parameter types and
 * return type, while 2 and every other value resolve a Java constructor or method and wrap it in a
 * call target through CallerFactory. Kind 2 yields a positional caller with no extra parameters;
 * the default kind yields a call-by-name caller that also carries parameters gathered by
 * AlbumPlacer.collectNames. Both resolving kinds accept only constructors and top-level functions
 * and can return null when no executable is found.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FunctionCallerComputation implements Function0 {
    /**
     * Selects the branch of invoke; values other than 0, 1 and 2 all take the default branch.
     */
    public final int kind;
    public final CallableDescriptor descriptor;

    public FunctionCallerComputation(CallableDescriptor callableDescriptor, int i) {
        this.kind = i;
        this.descriptor = callableDescriptor;
    }

    @Override
    public final Object invoke() {
        CallableDescriptor callableDescriptor;
        CallTarget callTarget = null;
        switch (this.kind) {
            case 0:
                CallableDescriptor callableDescriptor2 = this.descriptor;
                // The final true separates this result from the false passed for inline callables
                // in kind 1.
                return SizeParser.create(callableDescriptor2, callableDescriptor2.getDispatchReceiver(), callableDescriptor2.getExtensionReceiver(), callableDescriptor2.getParameterTypes(), callableDescriptor2.getReturnType(), true);
            case 1:
                callableDescriptor = this.descriptor;
                // Non-inline callables get their value parameters instead of a SizeParser result,
                // so users of this kind must handle both result types.
                return CryptoUtil.isInline(callableDescriptor) ? SizeParser.create(callableDescriptor, callableDescriptor.getDispatchReceiver(), callableDescriptor.getExtensionReceiver(), callableDescriptor.getParameterTypes(), callableDescriptor.getReturnType(), false) : callableDescriptor.getValueParameters();
            case 2: {
                callableDescriptor = this.descriptor;
                boolean isTopLevelOrConstructor = CryptoUtil.isTopLevelOrConstructor(callableDescriptor);
                CallableSymbol callableSymbol = callableDescriptor.callable;
                // Continues when the descriptor is top-level or a constructor, or the symbol is a
                // TopLevelFunction; otherwise the unsupported report is made and, if it returns,
                // null is the result.
                if (!isTopLevelOrConstructor && !(callableSymbol instanceof TopLevelFunction)) {
                    ErrorReporter.reportUnsupported(callableDescriptor, "Only constructors and top-level functions are supported for now: ");
                } else {
                    CallableInfo callableInfo = callableDescriptor.getCallableInfo();
                    String str = callableInfo.name;
                    Executable executable;
                    // Non-primary constructors and top-level callables are searched by parameters
                    // on the owning class; primary constructors and TopLevelFunction symbols not
                    // flagged top-level fall to findJavaMember by class name and callable name.
                    if (CryptoUtil.isTopLevelOrConstructor(callableDescriptor)
                            && (!(callableSymbol instanceof ConstructorSymbol) || !((ConstructorSymbol) callableSymbol).isPrimary())) {
                        if (CryptoUtil.isJavaCallable(callableDescriptor)) {
                            Class javaClass = callableSymbol.getJavaClass();
                            Iterable parameters = (Iterable) callableDescriptor.getRawArguments();
                            // Java callables skip executable lookup: the raw argument names, in
                            // order, go into a ReflectionCall marked for positional calls.
                            ArrayList names = new ArrayList<>(CollectionSizeHelper.capacityOf(parameters));
                            for (ReflectParameter parameter : (Iterable<ReflectParameter>) parameters) {
                                names.add(parameter.getName());
                            }
                            CallType callType = CallType.POSITIONAL_CALL;
                            CallOrigin callOrigin = CallOrigin.JAVA;
                            return new ReflectionCall(javaClass, names, callType);
                        }
                        executable = CallableSymbol.findExecutable(callableSymbol.getJavaClass(),
                                (ArrayList) ParameterSearch.search(JavaClassMapper.mapClass(callableSymbol.getJavaClass()), str, false).result);
                    } else {
                        executable = callableSymbol.findJavaMember(callableInfo.className, str);
                    }
                    CallerInfo callerInfo;
                    // A Constructor gets a constructor caller and a Method a method caller, both
                    // with false; anything else, null included, is reported and null is returned.
                    if (executable instanceof Constructor) {
                        callerInfo = callableDescriptor.createConstructorCaller((Constructor) executable, false);
                    } else {
                        if (!(executable instanceof Method)) {
                            ErrorReporter.reportCallerError(callableDescriptor, "Could not compute caller for function: ");
                            return callTarget;
                        }
                        callerInfo = callableDescriptor.createMethodCaller((Method) executable, false);
                    }
                    // An empty extra-parameter list and false mark this as the positional variant.
                    callTarget = CallerFactory.create(callerInfo, callableDescriptor, EmptyList.INSTANCE, false);
                }
                return callTarget;
            }
            default: {
                callableDescriptor = this.descriptor;
                boolean isTopLevelOrConstructor = CryptoUtil.isTopLevelOrConstructor(callableDescriptor);
                CallableSymbol callableSymbol = callableDescriptor.callable;
                if (!isTopLevelOrConstructor && !(callableSymbol instanceof TopLevelFunction)) {
                    ErrorReporter.reportUnsupported(callableDescriptor, "Only constructors and top-level functions are supported for now: ");
                } else {
                    CallableInfo callableInfo = callableDescriptor.getCallableInfo();
                    // Filled from the parameter set that collectNames returns and handed to
                    // CallerFactory together with the call target.
                    ArrayList extraParameters = new ArrayList<>();
                    Executable executable;
                    if (CryptoUtil.isTopLevelOrConstructor(callableDescriptor)
                            && (!(callableSymbol instanceof ConstructorSymbol) || !((ConstructorSymbol) callableSymbol).isPrimary())) {
                        if (CryptoUtil.isJavaCallable(callableDescriptor)) {
                            Class javaClass = callableSymbol.getJavaClass();
                            Iterable parameters = (Iterable) callableDescriptor.getRawArguments();
                            // Same Java shortcut as kind 2, but the ReflectionCall is marked for
                            // calls by name.
                            ArrayList names = new ArrayList<>(CollectionSizeHelper.capacityOf(parameters));
                            for (ReflectParameter parameter : (Iterable<ReflectParameter>) parameters) {
                                names.add(parameter.getName());
                            }
                            CallType callType = CallType.CALL_BY_NAME;
                            CallOrigin callOrigin = CallOrigin.JAVA;
                            return new ReflectionCall(javaClass, names, callType);
                        }
                        // collectNames supplies both the name to search for and the extra
                        // parameters; the searched parameter list is then collected into types for
                        // findExecutable.
                        ResolvedName resolvedName = AlbumPlacer.collectNames(callableDescriptor, callableDescriptor.getCallableInfo().name);
                        extraParameters.addAll((Collection) (Set) resolvedName.parameters);
                        String name = (String) resolvedName.name;
                        Class javaClass = callableSymbol.getJavaClass();
                        ArrayList parameterTypes = new ArrayList<>();
                        CallableSymbol.collectParameters(parameterTypes,
                                (ArrayList) ParameterSearch.search(JavaClassMapper.mapClass(callableSymbol.getJavaClass()), name, false).result, true, false);
                        executable = CallableSymbol.findExecutable(javaClass, parameterTypes);
                    } else {
                        ResolvedName resolvedName = AlbumPlacer.collectNames(callableDescriptor, callableInfo.name);
                        extraParameters.addAll((Collection) (Set) resolvedName.parameters);
                        String className = callableInfo.className;
                        String name = (String) resolvedName.name;
                        Member member = callableDescriptor.getMemberInfo().getMember();
                        // Static members are looked up as non-instance members; the modifiers come
                        // from the descriptor's member info, not from the symbol.
                        boolean isInstanceMember = !Modifier.isStatic(member.getModifiers());
                        Iterable parameters = (Iterable) callableDescriptor.getValueParameters();
                        // true when any parameter is an extension receiver
                        boolean hasExtensionReceiver = false;
                        // An empty Collection skips the scan; any other Iterable is walked until
                        // the first extension receiver is found.
                        if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
                            for (ReflectParameter parameter : (Iterable<ReflectParameter>) parameters) {
                                if (parameter.getKind() == ParameterKind.EXTENSION_RECEIVER) {
                                    hasExtensionReceiver = true;
                                    break;
                                }
                            }
                        }
                        executable = callableSymbol.findMember(className, name, isInstanceMember, hasExtensionReceiver);
                    }
                    CallerInfo callerInfo;
                    if (executable instanceof Constructor) {
                        callerInfo = callableDescriptor.createConstructorCaller((Constructor) executable, true);
                    } else if (executable instanceof Method) {
                        // Passes isBound from the member info, where kind 2 always passes false.
                        callerInfo = callableDescriptor.createMethodCaller((Method) executable, callableDescriptor.getMemberInfo().isBound());
                    } else {
                        // Unlike kind 2, a missing executable is not reported; the result is
                        // simply null.
                        callerInfo = null;
                    }
                    if (callerInfo != null) {
                        // The collected extra parameters and true mark the call-by-name variant.
                        callTarget = CallerFactory.create(callerInfo, callableDescriptor, extraParameters, true);
                    }
                }
                return callTarget;
            }
        }
    }
}
