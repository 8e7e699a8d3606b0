/*
 * Compares a derived declaration with a base method, reports kind 2, and returns 1 or 3. The check
 * goes on only for a base method with no type parameters whose pre-check gives no result or
 * outcome 0, and whose parameter, return and receiver types have no non-raw type arguments;
 * otherwise it returns 3. The derived declaration is then substituted with an empty substitution.
 * A copyable function also has its type parameters removed. Finally the result is compared with
 * the base, and that comparison's outcome decides between 1 and 3.
 */
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;

public final class SubtypeChecker implements DescriptorCondition {
    @Override
    public final int getKind() {
        return 2;
    }

    @Override
    public final int check(DeclarationContainer derived, DeclarationContainer base, AbstractTypeRef context) {
        derived.getClass();
        base.getClass();
        if (base instanceof MethodDescriptor) {
            CallableDescriptor callable = (MethodDescriptor) base;
            if (callable.getTypeParameters().isEmpty()) {
                OverrideResult preResult = OverrideChecker.preCheck(derived, base);
                // A null pre-check result counts as outcome 0, so only a null result or outcome 0
                // lets the check continue.
                if ((preResult != null ? preResult.getOutcome() : 0) == 0) {
                    List valueParameters = callable.getValueParameters();
                    valueParameters.getClass();
                    // Builds one lazy sequence of the value parameter types, then the return type,
                    // then the receiver type when a receiver exists.
                    MappedSequence parameterTypes = SequenceUtils.map(new SimpleSequence(1, valueParameters), Predicates.PARAMETER_TYPE);
                    TypeRef returnType = callable.returnType;
                    returnType.getClass();
                    FlatteningSequence signatureTypes = SequenceOps.flatten(ArrayUtils.asSequence(new Sequence[]{parameterTypes, new SimpleSequence(4, returnType)}));
                    ReceiverParameter receiver = callable.receiverParameter;
                    List receiverTypes = ListUtils2.listOfNotNull(receiver != null ? receiver.getType() : null);
                    receiverTypes.getClass();
                    FlatteningSequence allTypes = SequenceOps.flatten(ArrayUtils.asSequence(new Sequence[]{signatureTypes, new SimpleSequence(1, receiverTypes)}));
                    FlatteningIterator iterator = new FlatteningIterator(allTypes);
                    TypeRef type;
                    // A type with arguments that is not raw ends the check with 3.
                    do {
                        // Reached once every type has passed, i.e. no type had non-raw arguments.
                        if (!iterator.hasNext()) {
                            EmptySubstitution substitution = new EmptySubstitution();
                            DeclarationContainer substituted = (DeclarationContainer) derived.substitute(new Substitutor(substitution));
                            // A substitution that yields null ends the check with 3.
                            if (substituted == null) {
                                return 3;
                            }
                            if (substituted instanceof CopyableFunction) {
                                CopyableFunction function = (CopyableFunction) substituted;
                                // A copyable function that still has type parameters is rebuilt
                                // with an empty type parameter list before the comparison.
                                if (!function.getTypeParameters().isEmpty()) {
                                    substituted = function.newCopyBuilder().setTypeParameters(DefaultValue.EMPTY_LIST).build();
                                    substituted.getClass();
                                }
                            }
                            // The comparison runs with false as its last argument. An outcome of 0
                            // from it ends in a NullPointerException from throw null.
                            int outcome = OverrideChecker.DEFAULT.compare(substituted, base, false).getOutcome();
                            if (outcome == 0) {
                                throw null;
                            }
                            // The outcome is mapped through ResultSwitchMap to a case number. Only
                            // case 1 gives 1, and every other case gives 3.
                            switch (ResultSwitchMap.MAPPING[FlashModeMapper.ordinalOf(outcome)]) {
                                case 1:
                                    return 1;
                                default:
                                    return 3;
                            }
                        }
                        type = (TypeRef) iterator.next();
                    } while (type.getArguments().isEmpty() || type.unwrap() instanceof RawType);
                }
            }
        }
        return 3;
    }
}
