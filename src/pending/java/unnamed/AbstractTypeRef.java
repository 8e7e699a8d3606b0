/*
 * Abstract base describing a class-like declaration: its kind, modality, visibility, type
 * parameters, constructors and several member scopes, nearly all left abstract for subclasses. The
 * two concrete members both return getOriginal(), so a subclass defines its original once and both
 * views stay consistent.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractTypeRef implements nw0, xw0 {
    /**
     * This method and getOriginalDeclaration return the same object from getOriginal and differ
     * only in declared return type.
     */
    @Override
    public ClassifierDescriptor getOriginalClassifier() {
        return getOriginal();
    }

    @Override
    public DeclarationDescriptor getOriginalDeclaration() {
        return getOriginal();
    }

    @Override
    public abstract DescriptorVisibility getVisibility();

    @Override
    public abstract SourceElement getSource();

    public abstract boolean isExpect();

    public abstract Collection getConstructors();

    public abstract List getDeclaredTypeParameters();

    public abstract ClassKind getKind();

    /**
     * substitute and getMemberScope both take a TypeSubstitution; only getMemberScope also takes a
     * refiner.
     */
    public abstract MemberScope substitute(TypeSubstitution substitution);

    @Override
    public abstract Modality getModality();

    public abstract MemberScope getMemberScope(TypeSubstitution substitution, ProductId refiner);

    public abstract AbstractTypeRef getOriginal();

    public abstract MemberScope getStaticScope();

    public abstract ValueClassRepresentation getValueClassRepresentation();

    public abstract MemberScope getUnsubstitutedInnerClassesScope();

    public abstract MemberScope getUnsubstitutedMemberScope();

    public abstract MemberScope refine(ProductId refiner);

    public abstract ConstructorDescriptor getUnsubstitutedPrimaryConstructor();

    public abstract SimpleType getDefaultType();

    public abstract boolean isCompanionObject();

    public abstract boolean isData();

    @Override
    public abstract List getTypeParameters();

    public abstract boolean isFun();

    public abstract boolean isLocal();
}
