/*
 * Builds a type parameter descriptor from a serialized proto, using the surrounding
 * deserialization context. The constructor resolves the name through the context's name resolver,
 * maps the proto variance and reified flag, and checks storage and the containing declaration
 * before calling super. Upper bounds are computed on each call from the proto, the context's type
 * table and its type resolver. Annotations come from a DeserializedAnnotations built on the
 * context storage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeserializedTypeParameter extends DeserializedTypeParameterBase {
    public final TaskContext context;
    public final TrackConfigMessage proto;
    public final DeserializedAnnotations annotations;

    @Override
    public final Annotations getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getUpperBounds() {
        // Bounds are resolved again on every call. An empty list means the proto declares no
        // bound, so a single default bound from the module built-ins is returned instead.
        final List resolveTypeArguments = WidgetUtils2.resolveTypeArguments(this.proto, (TypeTable)this.context.typeTable);
        if (resolveTypeArguments.isEmpty()) {
            final int marker = DescriptorConstants.MARKER;
            final ModuleDescriptor module = DescriptorUtils.getModule(this);
            module.getClass();
            return ItemListUtils.listOf(module.getBuiltIns().getDefaultBound());
        }
        final TypeResolver resolver = (TypeResolver)this.context.typeResolver;
        // Otherwise each argument proto is resolved in turn, so the result keeps the size and
        // order of the declared list.
        final ArrayList list = new ArrayList(CollectionUtil.sizeOf(resolveTypeArguments));
        final Iterator iterator = resolveTypeArguments.iterator();
        while (iterator.hasNext()) {
            list.add(resolver.resolveType((ArgumentProto)iterator.next()));
        }
        return list;
    }

    public DeserializedTypeParameter(final TaskContext context, final TrackConfigMessage proto, final int index) {
        DescriptorContext components;
        Key2 key2;
        components = (DescriptorContext)context.components;
        final StorageProvider storage = components.storage;
        key2 = (Key2)context.containingDeclaration;
        final EmptyAnnotations emptyAnnotations = AnnotationDefaults.EMPTY;
        final Name name = SharedHelpers.getName((RawName)context.nameResolver, proto.nameId);
        final ProtoVariance protoVariance = proto.variance;
        protoVariance.getClass();
        TypeVariance variance;
        // Variance ordinals 0, 1 and 2 map to in, out and invariant; any other ordinal ends at
        // unreachable and a thrown null.
        switch (protoVariance.ordinal()) {
            case 0: {
                variance = TypeVariance.IN_VARIANCE;
                break;
            }
            case 1: {
                variance = TypeVariance.OUT_VARIANCE;
                break;
            }
            case 2: {
                variance = TypeVariance.INVARIANT;
                break;
            }
            default: {
                CalendarErrors.unreachable();
                throw null;
            }
        }
        final boolean reified = proto.reified;
        // A null storage or containing declaration is rejected with argument index 0 or 1 before
        // super runs.
        if (storage == null) {
            DeserializedTypeParameterBase.throwNullArgument(0);
            throw null;
        }
        if (key2 == null) {
            DeserializedTypeParameterBase.throwNullArgument(1);
            throw null;
        }
        // super receives the empty annotation set, while getAnnotations returns the deserialized
        // annotations set up below.
        super(index, emptyAnnotations, key2, storage, name, variance, reified);
        this.context = context;
        this.proto = proto;
        this.annotations = new DeserializedAnnotations(components.storage, new IndexedSupplier(18, this));
    }
}
