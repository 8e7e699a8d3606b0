package unnamed;

/**
 * Turns a captured type into a concrete type using the stored preparer and substitutor.
 */
public final class TypeTransformer extends TypeTransformBase {
    public final TypePreparer typeSystemContext;
    public final TypeSubstitutor typeArgumentSubstitutor;

    public TypeTransformer(TypePreparer typePreparer, TypeSubstitutor substitutor) {
        this.typeSystemContext = typePreparer;
        this.typeArgumentSubstitutor = substitutor;
    }

    @Override
    public final TypeResult transformFromCaptured(CheckerState typeCheckerContext, CapturedMarker capturedType) {
        TypePreparer preparer = this.typeSystemContext;
        // The captured marker is unwrapped, substituted with INVARIANT variance, and rebuilt
        // through createType; the checker state argument is not used.
        ResolvedType type = preparer.createType(this.typeArgumentSubstitutor.substitute((TypeMarker) preparer.asCaptured(capturedType), VarianceKind.INVARIANT));
        return type;
    }
}
