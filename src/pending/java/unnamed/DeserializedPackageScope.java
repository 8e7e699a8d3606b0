/*
 * Member scope for one package built from a PackageProto. The constructor wraps the proto's type
 * and version-requirement tables, the name table and the version info in a TaskContext. It hands
 * the proto's functions, properties and type aliases to DeclaredScopeBase. Lookups merge what the
 * base computes with classes supplied by the class factories of the context's DescriptorContext,
 * and classifier lookups are recorded with its lookup tracker. The three name-set queries each
 * return the shared empty set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeserializedPackageScope extends DeclaredScopeBase {

    public final PackageFragmentNode packageDescriptor;
    public final PackageProto proto;
    public final String debugName;
    public final TreePath moduleDescriptor;

    public DeserializedPackageScope(
            PackageFragmentNode components,
            PackageProto classProto,
            NameTable typeTable,
            BinaryVersionInfo versionInfo,
            SourceContainer containerSource,
            DescriptorContext fqName,
            String debugName,
            Function0 declarations
    ) {

        // Each Objects.requireNonNull fails fast with NullPointerException before the base is
        // built, so a proto missing any of these tables produces no scope.
        super(
                new TaskContext(
                        Objects.requireNonNull(fqName),
                        Objects.requireNonNull(typeTable),
                        components,
                        new TypeTableWrapper(Objects.requireNonNull(classProto.typeTable)),
                        WidgetUtils7.toSafeList(Objects.requireNonNull(classProto.versionRequirementTable)),
                        Objects.requireNonNull(versionInfo),
                        containerSource,
                        null,
                        EmptyListHolder.INSTANCE
                ),
                Objects.requireNonNull(classProto.functions),
                Objects.requireNonNull(classProto.properties),
                Objects.requireNonNull(classProto.typeAliases),
                declarations
        );

        this.packageDescriptor = components;
        this.proto = classProto;
        this.debugName = debugName;

        // The cast requires components to be a PackageFragmentImpl. Its fqName is the key passed
        // to every class factory below.
        this.moduleDescriptor = ((PackageFragmentImpl) components).fqName;
    }

    @Override
    public final Collection getContributedFunctions(
            DescriptorFilter name,
            Function1 location) {

        name.getClass();

        LookupOrigin from = LookupOrigin.FROM_BUILTINS;

        // Descriptors from the base come first in the result, followed by each factory's classes
        // in factory order.
        List deserialized = this.computeDescriptors(name, location);

        DescriptorContext descriptorContext = (DescriptorContext) this.context.source;

        Iterable extensions = descriptorContext.classFactories;

        ArrayList extRes = new ArrayList();

        for (ClassFactory ext : (Iterable<ClassFactory>) extensions) {

            Iterable res =
                    (Iterable) ext.getAllClasses(this.moduleDescriptor);

            CollectionUtils.addAll(res, extRes);
        }

        return CollectionsKt.plus(deserialized, extRes);
    }

    @Override
    public final void addNonDeclaredFunctions(ArrayList result, Function1 location) {
    }

    @Override
    public final Set getFunctionNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final Configurable getContributedClassifier(ItemKey2 name, LookupOrigin location) {
        name.getClass();
        location.getClass();

        DescriptorContext descriptorContext = ((DescriptorContext) context.source);

        // The lookup is recorded before delegating, so it is logged even when the base finds
        // nothing.
        Dimension.recordLookup(
                descriptorContext.lookupTracker,
                location,
                this.packageDescriptor,
                name);

        return super.getContributedClassifier(name, location);
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final ClassIdentifier createClassDescriptor(ItemKey2 classId) {
        classId.getClass();

        return new ClassIdentifier(this.moduleDescriptor, classId);
    }

    @Override
    public final boolean hasClass(ItemKey2 name) {
        name.getClass();

        // A name already in getClassNames answers true without consulting any factory.
        if (!this.getClassNames().contains(name)) {

            DescriptorContext descriptorContext =
                    (DescriptorContext) this.context.source;

            Iterable providers =
                    descriptorContext.classFactories;

            boolean anyMatch = false;

            // An empty collection of factories skips the loop. Any other Iterable, including one
            // that is not a Collection, is walked until the first factory whose canCreate accepts
            // the name.
            if (!(providers instanceof Collection)
                    || !((Collection) providers).isEmpty()) {

                Iterator iterator = providers.iterator();

                while (iterator.hasNext()) {

                    ClassFactory provider = (ClassFactory) iterator.next();

                    if (provider.canCreate(this.moduleDescriptor, name)) {

                        anyMatch = true;
                        break;
                    }
                }
            }

            // Example: with class names {A}, query B and factories [f1 rejects, f2 accepts], the
            // answer is true. With no factories, it is false.
            if (!anyMatch) {

                return false;
            }
        }

        return true;
    }

    @Override
    public final String toString() {

        return debugName;
    }
}
