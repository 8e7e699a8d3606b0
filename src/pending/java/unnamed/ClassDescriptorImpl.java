/*
 * Describes one value parameter of a callable, backed by its ValueParameterProto. The getters
 * return the stored descriptor, index, visibility and name. The type information is computed from
 * the TypeTable on the first getTypeParameters call and reused after that.
 */
package unnamed;

public final class ClassDescriptorImpl
extends ParameterBase {
    public final CallableDeclaration descriptor;
    public final ValueParameterProto proto;
    public final String name;
    public final int index;
    public final LazyValue typeParameters;
    public final VisibilityType visibility;

    public ClassDescriptorImpl(CallableDeclaration descriptor, ValueParameterProto proto, int n, VisibilityType visibility, TypeTable typeTable) {
        this.descriptor = descriptor;
        this.proto = proto;
        this.index = n;
        this.visibility = visibility;
        String string = proto.name;
        // names containing '<' yield no name
        this.name = kotlin.text.c.q(string, "<", false) ? null : string;
        // The lazy initializer captures this and typeTable, and the PUBLICATION mode is passed to
        // LazyValues.
        this.typeParameters = LazyValues.withMode(LazyMode.PUBLICATION, new LazyInitializer(this, typeTable, 19, false));
    }

    @Override
    public final Declaration getContainingDeclaration() {
        return this.descriptor;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final VisibilityType getVisibility() {
        return this.visibility;
    }

    @Override
    public final TypeInfo getTypeParameters() {
        return (TypeInfo)this.typeParameters.getValue();
    }

    @Override
    public final boolean hasConstantValue() {
        // True whenever the proto carries any constant value, whatever that value is.
        return this.proto.constantValue != null;
    }

    @Override
    public final boolean isInline() {
        // Reads one boolean flag from the proto through the shared flag delegate. isSupported
        // returns this same flag once its declaration check passes.
        return ProtoFlags.flagDelegate.getFlag(ProtoFlags.delegatedProperties[54], this.proto);
    }

    @Override
    public final boolean isSupported() {
        Declaration declaration = this.descriptor;
        // A descriptor that is not a constructor, is not held by a package, and fails
        // CryptoUtil.isSupportedDeclaration is reported and gets false without the flag being
        // read.
        if (!(declaration instanceof ConstructorDeclaration) && !(declaration.getContainer() instanceof PackageDeclaration) && !CryptoUtil.isSupportedDeclaration(declaration)) {
            ReportingConsumer.reportUnsupported(declaration, "Only constructors and top-level callables are supported for now: ");
            return false;
        }
        return ProtoFlags.flagDelegate.getFlag(ProtoFlags.delegatedProperties[54], this.proto);
    }
}
