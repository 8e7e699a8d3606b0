/*
 * Builds, once in the static initializer, an abstract class declaration with one contravariant
 * type parameter named T and publishes it as typeParameter. The factory is bound to the standard
 * default scope and root path, named after the name holder owner's short name, and given no source
 * and empty annotations before its type constructor is created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TypeParameterHolder {
    public static final TypeParamFactory typeParameter;

    static {
        StandardNames standardNames = StandardNames.instance;
        ScopeRoot defaultScope = StandardNames.defaultScope;
        DescriptorPath rootPath = Descriptors.rootPath;
        ScopeBinding binding = new ScopeBinding(defaultScope, rootPath, 0);
        ClassKind kind = ClassKind.CLASS;
        Name forName = Descriptors.nameHolder.owner.shortName();
        SourceType sourceType = Sources.NO_SOURCE;
        TypeParamFactory factory = new TypeParamFactory(binding, forName, sourceType);
        factory.modality = Modality.ABSTRACT;
        Annotations annotations = AnnotationsHolder.EMPTY;
        if (annotations == null) {
            TypeParamFactory.reportNull(9);
            throw null;
        }
        factory.annotations = annotations;
        // The parameter takes index 0 and the same empty source as the factory.
        List typeConstructors = ListUtils.listOf(TypeParameters.create(factory, Variance.IN_VARIANCE, Name.identifier("T"), 0, sourceType));
        if (typeConstructors == null) {
            TypeParamFactory.reportNull(14);
            throw null;
        }
        // Type parameters may be set only once; a factory that already has declared bounds fails
        // with the "already set" message instead of being published.
        if (factory.declaredBounds == null) {
            ArrayList declaredBounds = factory.declaredBounds = new ArrayList<>(typeConstructors);
            ArrayList outerTypeParams = factory.outerTypeParams;
            Sources source = factory.source;
            factory.typeConstructor = new TypeConstructor(factory, declaredBounds, outerTypeParams, source);
            Set restrictedBounds = Collections.EMPTY_SET;
            if (restrictedBounds == null) {
                TypeParamFactory.reportNull(13);
                throw null;
            }
            Iterator it = restrictedBounds.iterator();
            while (it.hasNext()) {
                ((DeclarationImpl) (Declaration) it.next()).owner = factory.getOriginal();
            }
            typeParameter = factory;
        } else {
            DescriptorChecks.failWith(factory.getName(), "Type parameters are already set for ");
            throw null;
        }
    }
}
