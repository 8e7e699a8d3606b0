/*
 * Static helpers for several unrelated jobs: Java reflection type handling, Compose runtime glue,
 * Kotlin type-name rendering, catalog state maps, file and media loading, and table-driven
 * frame-size lookup. The type helpers work as a chain. getSupertype checks that the classes are
 * assignable, getGenericSupertype walks interfaces and superclasses to find how the context
 * declares the target, and resolveTypeVariable substitutes variables using a caller-supplied memo
 * map. The Kotlin rendering helpers also chain: renderFlexibleType tries matchAffixes with three
 * prefix patterns, matchAffixes relies on isNullableMatch, and renderFqName joins renderName
 * results. The remaining helpers stand alone, reading only their arguments, platform state or the
 * static tables; subclasses must supply the abstract onAttach and onMerge hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;

public abstract class WidgetUtils6 {

    public void bindCollection(NodeGroup nodeGroup, Collection collection) {
        nodeGroup.addAll(collection);
    }

    public abstract void onAttach(NodeGroup node);

    public abstract void onMerge(NodeGroup node, NodeGroup other);

    public static final ComposableLambdaImpl primaryPolicy = new ComposableLambdaImpl(new IndexedComposableLambda(25), false, 1891226344);
    public static final ComposableLambdaImpl secondaryPolicy = new ComposableLambdaImpl(new IndexedComposableLambda(26), false, -2107735638);
    /**
     * Shared zero-length array; resolveTypeVariable uses it as the lower bounds of a rebuilt
     * upper-bounded wildcard instead of allocating a new empty array each time.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    public static final int DEFAULT_FLAGS = 0;
    public static final int[] BLOCK_COUNTS = {1, 2, 3, 6};
    /**
     * Indexed by sampleRateCode 0 to 2 in getFrameSize; the rate picked there decides which of the
     * two tables below is read.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] LOW_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * BITRATES and FRAME_LENGTHS each hold 19 entries, and getFrameSize indexes both by
     * frameSizeCode / 2, which is why it rejects any index of 19 or more.
     */
    public static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] FRAME_LENGTHS = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final ServiceFactory bufferPool = new ServiceFactory(8);
    public static final IndexedProvider indexedProvider = new IndexedProvider(0);
    public static final BitFlags defaultBitFlags = new BitFlags(1022);

    /**
     * Rebuilds a reflective type from this class's own Impl types. A plain array class such as
     * String[] becomes a GenericArrayTypeImpl over the canonicalized component String, recursing
     * once per array dimension. Parameterized types and wildcards are rewrapped with their parts
     * as given. Non-array classes, type variables and any other Type are returned unchanged.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            return cls.isArray() ? new GenericArrayTypeImpl(0, canonicalize(cls.getComponentType())) : cls;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return new ParameterizedTypeImpl(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(0, ((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            return new WildcardTypeImpl(wildcardType.getUpperBounds(), wildcardType.getLowerBounds(), 0);
        }
        return type;
    }

    /**
     * Only Class instances can be primitive here, so parameterized, array, wildcard and variable
     * types always pass; a primitive Class such as int.class is handed to Logger.invalidArgument.
     */
    public static void checkNotPrimitive(Type type) {
        boolean primitive;
        if (type instanceof Class) {
            primitive = ((Class) type).isPrimitive();
        } else {
            primitive = false;
        }
        if (primitive) {
            Logger.invalidArgument("Primitive type is not allowed");
        }
    }

    /**
     * Compares types by structure rather than by implementation class. Parameterized types match
     * on owner (null-tolerant through Objects.equals), raw type and arguments element by element.
     * Generic arrays recurse on their components, and wildcards compare both bound arrays. A Class
     * on the left goes through Class.equals, which is identity, so a non-Class on the right never
     * matches it. Any mix of kinds not listed gives false.
     */
    public static boolean equalTypes(Type type, Type type2) {
        if (type == type2) {
            return true;
        }
        boolean isClass = type instanceof Class;
        if (isClass) {
            return type.equals(type2);
        }
        if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType parameterizedType2 = (ParameterizedType) type2;
            return Objects.equals(parameterizedType.getOwnerType(), parameterizedType2.getOwnerType()) && parameterizedType.getRawType().equals(parameterizedType2.getRawType()) && Arrays.equals(parameterizedType.getActualTypeArguments(), parameterizedType2.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            return equalTypes(((GenericArrayType) type).getGenericComponentType(), ((GenericArrayType) type2).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) type2;
            if (Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds()) && Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds())) {
                return true;
            }
            return false;
        }
        // Both sides must be type variables with the same declaring element and name; T declared
        // on two different classes differs even though the names agree.
        if ((type instanceof TypeVariable) && (type2 instanceof TypeVariable)) {
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) type2;
            if (Objects.equals(typeVariable.getGenericDeclaration(), typeVariable2.getGenericDeclaration()) && typeVariable.getName().equals(typeVariable2.getName())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Maps any supported Type to its erased Class. For a GenericArrayType such as List<String>[],
     * the component is erased to List and a zero-length array is built only to read its class,
     * List[].class. Type variables erase to Object whatever their bounds. A wildcard uses its
     * first upper bound, so ? super Foo gives Object. Null or an unknown Type implementation
     * reaches Checks.illegalArgument with the type and its class name.
     */
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance((Class<?>) getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        Checks.illegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                type == null ? "null" : type.getClass().getName());
        return null;
    }

    /**
     * Substitutes type variables in type2 using the context type and its raw class cls, rebuilding
     * arrays, parameterized types and wildcards only when a part changes. Example: context
     * ArrayList<String> and E from List. Seen from ArrayList, List is List<E'>, where E' is
     * ArrayList's own parameter. The loop continues with E', whose declaring class is ArrayList,
     * so getGenericSupertype returns ArrayList<String> and the result is String.
     */
    public static Type resolveTypeVariable(Type type, Class<?> cls, Type type2, HashMap<TypeVariable<?>, Type> hashMap) {
        TypeVariable firstVariable = null;
        TypeVariable variable;
        // Each pass handles one shape of type2. A variable that resolves to another variable loops
        // again through the while check, while every non-variable shape resolves its parts by
        // recursion and leaves with break.
        resolving: do {
            boolean isVariable = type2 instanceof TypeVariable;
            // i is declared inside the loop, so each pass starts at 0 whether it indexes type
            // arguments or type parameters.
            int i = 0;
            if (!isVariable) {
                if (type2 instanceof Class) {
                    Class arrayClass = (Class) type2;
                    // An array class is rebuilt as a generic array only when its component
                    // resolves to something else; String[] or int[] come back as the same Class
                    // object.
                    if (arrayClass.isArray()) {
                        Class componentType = arrayClass.getComponentType();
                        Type resolvedComponent = resolveTypeVariable(type, cls, componentType, hashMap);
                        if (Objects.equals(componentType, resolvedComponent)) {
                            type2 = arrayClass;
                            break;
                        }
                        type2 = new GenericArrayTypeImpl(0, resolvedComponent);
                        break;
                    }
                }
                if (type2 instanceof GenericArrayType) {
                    GenericArrayType genericArrayType = (GenericArrayType) type2;
                    Type genericComponentType = genericArrayType.getGenericComponentType();
                    Type resolvedComponent = resolveTypeVariable(type, cls, genericComponentType, hashMap);
                    if (!Objects.equals(genericComponentType, resolvedComponent)) {
                        type2 = new GenericArrayTypeImpl(0, resolvedComponent);
                    }
                } else if (type2 instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type2;
                    Type ownerType = parameterizedType.getOwnerType();
                    Type resolvedOwner = resolveTypeVariable(type, cls, ownerType, hashMap);
                    boolean equals = Objects.equals(resolvedOwner, ownerType);
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    int length = actualTypeArguments.length;
                    boolean changed = false;
                    // The argument array is cloned on the first changed argument only, so the
                    // array from getActualTypeArguments is never written, and an unchanged type
                    // allocates nothing.
                    for (; i < length; i++) {
                        Type resolvedArgument = resolveTypeVariable(type, cls, actualTypeArguments[i], hashMap);
                        if (!Objects.equals(resolvedArgument, actualTypeArguments[i])) {
                            if (!changed) {
                                actualTypeArguments = (Type[]) actualTypeArguments.clone();
                                changed = true;
                            }
                            actualTypeArguments[i] = resolvedArgument;
                        }
                    }
                    // A new ParameterizedTypeImpl is made only if the owner or an argument
                    // changed; otherwise type2 keeps the original instance.
                    if (!equals || changed) {
                        type2 = new ParameterizedTypeImpl(resolvedOwner, (Class) parameterizedType.getRawType(), actualTypeArguments);
                    }
                } else if (type2 instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) type2;
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    Type[] upperBounds = wildcardType.getUpperBounds();
                    // A single lower bound becomes ? super X with upper bound Object. If the bound
                    // resolved to a wildcard, its lower bounds are used instead, so no wildcard is
                    // nested inside another. The check is by reference, so an equal but distinct
                    // resolved bound still produces a new wildcard.
                    if (lowerBounds.length == 1) {
                        Type resolvedLower = resolveTypeVariable(type, cls, lowerBounds[0], hashMap);
                        if (resolvedLower != lowerBounds[0]) {
                            Type[] bounds = resolvedLower instanceof WildcardType ? ((WildcardType) resolvedLower).getLowerBounds()
                                    : new Type[]{resolvedLower};
                            type2 = new WildcardTypeImpl(new Type[]{Object.class}, bounds, 0);
                        }
                    } else if (upperBounds.length == 1) {
                        Type resolvedUpper = resolveTypeVariable(type, cls, upperBounds[0], hashMap);
                        if (resolvedUpper != upperBounds[0]) {
                            Type[] bounds = resolvedUpper instanceof WildcardType ? ((WildcardType) resolvedUpper).getUpperBounds()
                                    : new Type[]{resolvedUpper};
                            type2 = new WildcardTypeImpl(bounds, EMPTY_TYPES, 0);
                        }
                    }
                }
                break;
            }
            // From here type2 is a TypeVariable, and the memo map is consulted before any
            // resolving work is done.
            variable = (TypeVariable) type2;
            Type previous = hashMap.get(variable);
            Class<Void> voidClass = void.class;
            if (previous != null) {
                // void marks a variable whose resolution is still in progress
                if (previous == voidClass) {
                    return type2;
                }
                return previous;
            }
            // The placeholder is stored before resolving, so a recursive call that meets this
            // variable again stops at the void check above and does not recurse forever.
            hashMap.put(variable, voidClass);
            if (firstVariable == null) {
                firstVariable = variable;
            }
            // Only class-level variables can be resolved; a variable declared on a method or
            // constructor has no declaring class here and is returned as itself.
            GenericDeclaration genericDeclaration = variable.getGenericDeclaration();
            Class declaringClass;
            if (genericDeclaration instanceof Class) {
                declaringClass = (Class) genericDeclaration;
            } else {
                declaringClass = null;
            }
            if (declaringClass != null) {
                Type genericSupertype = getGenericSupertype(type, cls, declaringClass);
                // If the context reaches the declaring class only through a raw supertype,
                // getGenericSupertype yields a Class, and the variable is left unresolved.
                // Otherwise the variable's position among the declaring class's parameters picks
                // the matching actual argument; for example, V in Map<K, V> takes argument index
                // 1.
                if (genericSupertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    for (; i < length; i++) {
                        if (variable.equals(typeParameters[i])) {
                            type2 = ((ParameterizedType) genericSupertype).getActualTypeArguments()[i];
                            continue resolving;
                        }
                    }
                    // Reached only when no type parameter of the declaring class equals the
                    // variable; control passes to Checks.assertionFailed.
                    Checks.assertionFailed();
                    return null;
                }
            }
            type2 = variable;
        } while (type2 != variable);
        // Only the first variable of the chain gets the final answer, replacing its void
        // placeholder, so a later call with the same map returns it straight from the map.
        if (firstVariable != null) {
            hashMap.put(firstVariable, type2);
        }
        return type2;
    }

    /**
     * Finds how cls2 is parameterized when seen from the context type whose raw class is cls. For
     * example, context HashMap<String, Integer> and cls2 Map give Map<String, Integer>. A wildcard
     * context is first replaced by its first upper bound. Each call starts a fresh memo map, so
     * nothing is cached across calls. cls must equal cls2 or be a subtype of it.
     */
    public static Type getSupertype(Type type, Class<?> cls, Class<?> cls2) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (cls2.isAssignableFrom(cls)) {
            return resolveTypeVariable(type, cls, getGenericSupertype(type, cls, cls2), new HashMap());
        }
        throw new IllegalArgumentException(cls + " is not the same as or a subtype of " + cls2);
    }

    /**
     * Returns the generic form in which rawType, viewed as type, declares supertype, walking up
     * one level at a time. The result still uses the declaring class's own variables, which
     * resolveTypeVariable substitutes afterwards. If no path leads to supertype, the raw supertype
     * Class itself is returned.
     */
    public static Type getGenericSupertype(Type type, Class rawType, Class supertype) {
        if (supertype == rawType) {
            return type;
        }
        if (supertype.isInterface()) {
            // getInterfaces and getGenericInterfaces list interfaces in declaration order, so
            // index i picks the generic form of the same interface. The first interface that is or
            // extends the target is followed recursively.
            Class[] interfaces = rawType.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class candidate = interfaces[i];
                if (candidate == supertype) {
                    return rawType.getGenericInterfaces()[i];
                }
                if (supertype.isAssignableFrom(candidate)) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], supertype);
                }
            }
        }
        if (!rawType.isInterface()) {
            Class superclass;
            // The climb stops at Object. An interface rawType skips it entirely, since only the
            // interface branch above can reach the target from an interface.
            for (; rawType != Object.class; rawType = superclass) {
                superclass = rawType.getSuperclass();
                if (superclass == supertype) {
                    return rawType.getGenericSuperclass();
                }
                if (supertype.isAssignableFrom(superclass)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), superclass, supertype);
                }
            }
        }
        return supertype;
    }

    /**
     * Class.getName gives binary names such as [Ljava.lang.String; for arrays, while other Type
     * implementations use their own toString.
     */
    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    public static final boolean equalLongs(long j, long j2) {
        return j == j2;
    }

    public static String pointerIdString(long j) {
        return "PointerId(value=" + j + ')';
    }

    /**
     * Packs two floats into one long, with f's raw bits in the high 32 and f2's in the low 32. The
     * mask 4294967295L keeps a negative f2 from sign-extending over f's half. Example: f = 1.0f
     * (0x3F800000) and f2 = -1.0f (0xBF800000) give 0x3F800000BF800000.
     */
    public static final long packSize(float f, float f2) {
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * Restartable composable that remembers one PinnableItem per obj and pinnedItems pair, keeps
     * its index and parent pin in step with the enclosing pinnable container, and runs the content
     * lambda with that item provided as the new container. i2 carries two change bits per
     * parameter: 6 for obj, 48 for index, 384 for pinnedItems and 3072 for the lambda. When the
     * caller left a slot at zero, the composer is asked and the slot gets its changed or unchanged
     * bit.
     */
    public static final void renderStateful(Object obj, int index, PinnedItemList pinnedItems, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i2) {
        int i3;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(872548579);
        if ((i2 & 6) == 0) {
            if (composerImpl.changedInstance(obj)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i3 |= i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImpl.changed(index) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImpl.changedInstance(pinnedItems) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerImpl.changedInstance(composableLambdaImpl) ? 2048 : 1024;
        }
        // The body is skipped only when (i3 & 1171) == 1170, meaning each unchanged bit 2, 16, 128
        // and 1024 is set and bit 1 is clear; a slot holding only its changed bit forces
        // execution.
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            boolean changed = composerImpl.changed(obj) | composerImpl.changed(pinnedItems);
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            // A new item is created when obj or pinnedItems changed, or on first composition when
            // rememberedValue returns the EMPTY sentinel. index is written on every execution, so
            // a changed index alone updates the existing item.
            if (changed || remembered == empty) {
                remembered = new PinnableItem(obj, pinnedItems);
                composerImpl.updateRememberedValue(remembered);
            }
            PinnableItem item = (PinnableItem) remembered;
            item.index = index;
            MutableStateFlow mutableStateFlow = item.parentState;
            CompositionLocalRef local = PinnableLocals.localPinnableContainer;
            PinnableItem parent = (PinnableItem) composerImpl.consume(local);
            // The read observer is saved and the snapshot made writable so parentState can be
            // written during composition. The finally block restores the previous snapshot and
            // observer even if a release or pin call throws.
            Snapshot advanceableSnapshot = Connection.getCurrentSnapshot();
            Function1 function1;
            if (advanceableSnapshot != null) {
                function1 = advanceableSnapshot.getReadObserver();
            } else {
                function1 = null;
            }
            Snapshot advancedSnapshot = Connection.makeWritable(advanceableSnapshot);
            try {
                // Compared by reference, so only a different parent object triggers the write and
                // the re-pin.
                if (parent != (PinnableItem) mutableStateFlow.getValue()) {
                    mutableStateFlow.setValue(parent);
                    // Only a currently pinned item moves its pin. The previous parentHandle is
                    // released, then the new parent, if any, is pinned and stored. A null parent
                    // leaves parentHandle null.
                    if (item.pinsCount > 0) {
                        PinnableItem previousHandle = item.parentHandle;
                        if (previousHandle != null) {
                            previousHandle.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        item.parentHandle = parent;
                    }
                }
            } finally {
                Connection.setSnapshotObserver(advanceableSnapshot, advancedSnapshot, function1);
            }
            // The disposable effect is keyed on the item, so its lambda is rebuilt only when a
            // different item was remembered.
            boolean changed2 = composerImpl.changed(item);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new DisposableEffectLambda(8, item);
                composerImpl.updateRememberedValue(remembered2);
            }
            SharedHelpers.disposableEffect(item, (Function1) remembered2, composerImpl);
            // The content sees this item as localPinnableContainer. i3 >> 6 & 0x70 moves the
            // lambda's change bits from the 1024/2048 position down to 16/32 before 8 is added.
            ScopeUtil.provideValue(local.provides(item), composableLambdaImpl, composerImpl, i3 >> 6 & 0x70 | 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null record means this group can restart on its own; the restarter captures the
        // original arguments and i2, so a later recomposition reruns this method with the same
        // inputs.
        ScopeUpdateRecord record = composerImpl.endRestartGroup();
        if (record != null) {
            record.updateBlock = new StatefulRestarter(obj, index, pinnedItems, composableLambdaImpl, i2, 2);
        }
    }

    /**
     * Unions the items of every source into one HashSet, dropping duplicates, and an empty
     * iterable gives an empty set. If any source's items are null, the whole result is null and
     * anything already gathered is discarded.
     */
    public static final HashSet flattenToSet(Iterable iterable) {
        HashSet hashSet = new HashSet();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ItemSource source = (ItemSource) iterator.next();
            Iterable items = (Iterable) source.getItems();
            if (items == null) {
                return null;
            }
            CollectionUtils.addAll(items, hashSet);
        }
        return hashSet;
    }

    /**
     * Works on a LinkedHashMap copy, so the passed map is left as it was and key order is kept. A
     * launch resource is applied only when its id has a state with non-null data; absent ids and
     * states without data are skipped. A later resource with the same id is applied on top of the
     * earlier result.
     */
    public static final LinkedHashMap mergeCatalogContent(ArrayList arrayList, Map map) {
        LinkedHashMap merged = new LinkedHashMap<>(map);
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            CatalogLaunchResource catalogLaunchResource = (CatalogLaunchResource) iterator.next();
            CatalogLoadState catalogLoadState = (CatalogLoadState) merged.get(catalogLaunchResource.getId());
            if (catalogLoadState != null && catalogLoadState.data != null) {
                merged.put(catalogLaunchResource.getId(), CatalogLoadState.copy(catalogLoadState, CatalogUtilsKt.applyLaunchResource((CatalogContent) catalogLoadState.data, catalogLaunchResource), false, false, 6));
            }
        }
        return merged;
    }

    /**
     * Returns a copy in which every listed id is marked. An existing state is passed through
     * CatalogLoadState.copy, and a missing id gets a fresh CatalogLoadState(3, null). Looking up
     * with the primitive long boxes it to a Long, which matches the Long keys. A repeated id
     * copies its already marked state again.
     */
    public static final LinkedHashMap markCatalogIds(Map map, List list) {
        LinkedHashMap marked = new LinkedHashMap<>(map);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            long longValue = ((Number) iterator.next()).longValue();
            Long id = longValue;
            CatalogLoadState state = (CatalogLoadState) marked.get(longValue);
            marked.put(id, state != null ? CatalogLoadState.copy(state, null, false, true, 1) : new CatalogLoadState(3, null));
        }
        return marked;
    }

    /**
     * Each handled code maps to exactly one framework widget class name; codes 2 and 4, negative
     * codes and anything above 7 have no entry and return null.
     */
    public static final String widgetClassName(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 5) {
                        if (i != 6) {
                            if (i != 7) {
                                return null;
                            }
                            return "android.widget.NumberPicker";
                        }
                        return "android.widget.Spinner";
                    }
                    return "android.widget.ImageView";
                }
                return "android.widget.RadioButton";
            }
            return "android.widget.CheckBox";
        }
        return "android.widget.Button";
    }

    public static final AdsFlag experimentIdFlag = new AdsFlag(4, "gads:pan:experiment_id", "");
    public static final BufferLimits bufferLimits = new BufferLimits(17);

    /**
     * Alternates characters, taking str's character first at each position. str must be as long as
     * str2 or exactly one character longer, so when the lengths differ the output ends with str's
     * last character. Example: "ace" and "bd" give "abcde". Any other length pair goes to
     * Logger.invalidArgument.
     */
    public static String interleaveStrings(String str, String str2) {
        int difference = str.length() - str2.length();
        if (difference >= 0 && difference <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                // Guards the last position when str is the longer string.
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        Logger.invalidArgument("Invalid input received");
        return null;
    }

    /**
     * Returns the payload length left after removing padding. Example: length 10 with flag value 8
     * set and padding 3: the length becomes 9, and 9 - 3 = 6. Padding equal to the remaining
     * length gives 0, and padding beyond it is reported through Failures.raise with both numbers
     * in the message.
     */
    public static int lengthWithoutPadding(int length, int flags, int padding) {
        // the padding length byte itself counts against the frame length
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        Failures.raise(TextJoiner.join(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        return 0;
    }

    /**
     * Returns the root of the activity window's decor view, or null if the class is listed in
     * ErrorReporter.crashingClasses, the activity or its window is null, or the lookup throws.
     * Ordinary exceptions are swallowed silently; other throwables, such as errors, are passed to
     * ErrorReporter.handleThrowable.
     */
    public static final View findRootView(Activity activity) {
        if (ErrorReporter.crashingClasses.contains(WidgetUtils6.class)) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return null;
            }
            return window.getDecorView().getRootView();
        } catch (Exception unused) {
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(WidgetUtils6.class, th);
        }
        return null;
    }

    public static final String matchAffixes(String str, String str2, String str3, String str4, String str5) {
        com.appsflyer.internal.h.a(str, str3, str4);
        // When both checks pass, str2.length() characters are cut from the front of str and
        // str4.length() from the front of str3, and the remainders are compared. Equal remainders
        // return str5 plus str's remainder. Remainders related by isNullableMatch return the same
        // text with "!" appended. Anything else returns null. Example, assuming both checks pass:
        // str "MutableList<Int>", str2 "MutableList", str3 "List<Int>", str4 "List" and str5
        // "(Mutable)List" leave "<Int>" twice, giving "(Mutable)List<Int>".
        if (kotlin.text.c.o(str, str2, false) && kotlin.text.c.o(str3, str4, false)) {
            String substring = str.substring(str2.length());
            String substring2 = str3.substring(str4.length());
            String rendered = str5.concat(substring);
            if (substring.equals(substring2)) {
                return rendered;
            }
            if (isNullableMatch(substring, substring2)) {
                return rendered.concat("!");
            }
        }
        return null;
    }

    /**
     * Wraps the name in backticks unless it can stand as a bare identifier. That means it is not
     * in KotlinKeywords.KEYWORDS, is non-empty, uses only letters, digits and underscores, and
     * starts with a Java identifier start code point. So "my-name" and "1st" come back as
     * `my-name` and `1st`, and an empty name as a pair of backticks. A name like "value_2" is
     * returned unchanged if it is not a keyword.
     */
    public static String renderName(Name name) {
        String value = name.asString();
        if (!KotlinKeywords.KEYWORDS.contains(value)) {
            int i = 0;
            while (true) {
                // The end of the string is reached only when every character passed, so the
                // first-character test here decides between returning the plain value and quoting
                // it.
                if (i >= value.length()) {
                    if (value.length() == 0 || !Character.isJavaIdentifierStart(value.codePointAt(0))) {
                        break;
                    }
                    return value;
                }
                char charAt = value.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                    break;
                }
                i++;
            }
        }
        return "`".concat(value).concat("`");
    }

    /**
     * Tries three affix patterns in order and returns the first hit from matchAffixes. The first
     * pairs Mutable collection names with read-only ones, rendered with a (Mutable) prefix. The
     * second pairs MutableMap.MutableEntry with Map.Entry. The third pairs Array< in the lower
     * bound with Array<out in the upper, rendered as Array<(out). collectionsPrefix is called
     * once, while arrayPrefix and the three typeArgumentRenderer calls run only if the first two
     * patterns fail. Null means no pattern matched.
     */
    public static final String renderFlexibleType(String lowerRendered, String upperRendered, Function0 collectionsPrefix,
            Function0 arrayPrefix, Function1 typeArgumentRenderer) {
        String prefix = (String) collectionsPrefix.invoke();
        String mutableMatch = matchAffixes(lowerRendered, InlineHelpers.concat(prefix, "Mutable"), upperRendered, prefix,
                InlineHelpers.concat(prefix, "(Mutable)"));
        if (mutableMatch != null) {
            return mutableMatch;
        }
        String entryMatch = matchAffixes(lowerRendered, prefix.concat("MutableMap.MutableEntry"), upperRendered,
                prefix.concat("Map.Entry"), prefix.concat("(Mutable)Map.(Mutable)Entry"));
        if (entryMatch != null) {
            return entryMatch;
        }
        String arrayPrefixValue = (String) arrayPrefix.invoke();
        String arrayMatch = matchAffixes(lowerRendered,
                InlineHelpers.newBuilder(arrayPrefixValue).append((String) typeArgumentRenderer.invoke("Array<")).toString(),
                upperRendered,
                InlineHelpers.newBuilder(arrayPrefixValue).append((String) typeArgumentRenderer.invoke("Array<out ")).toString(),
                InlineHelpers.newBuilder(arrayPrefixValue).append((String) typeArgumentRenderer.invoke("Array<(out) ")).toString());
        if (arrayMatch != null) {
            return arrayMatch;
        }
        return null;
    }

    /**
     * Joins the segments with dots and quotes each through renderName, so the segments a and my-b
     * become a.`my-b`; an empty list leaves the builder empty.
     */
    public static final String renderFqName(List list) {
        StringBuilder builder = new StringBuilder();
        for (Name name : (List<Name>) list) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(renderName(name));
        }
        return builder.toString();
    }

    /**
     * Tells whether str2 is a nullable spelling of str. Besides the first test, str2 may be str
     * followed by ?, which is checked only when the second guard holds, or str in parentheses
     * followed by ?. For example, "Int" against "(Int)?" is true through the last check.
     */
    public static final boolean isNullableMatch(String str, String str2) {
        if (!str.equals(kotlin.text.c.m(str2, "?", ""))) {
            if (kotlin.text.c.h(str2, "?", false) && str.concat("?").equals(str2)) {
                return true;
            }
            if (("(" + str + ")?").equals(str2)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Calls function2 directly, with receiver as its first argument and coroutine as its
     * continuation, then settles the coroutine's job state from the outcome. A throw during the
     * call is wrapped as CompletedExceptionally instead of escaping. A suspended call returns
     * COROUTINE_SUSPENDED as it is. Otherwise makeCompletingOnce records the result, and if the
     * job must still wait for children, COROUTINE_SUSPENDED is returned as well.
     */
    public static final Object runCoroutine(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 function2) {
        try {
            Object invoke;
            try {
                FunctionArity.check(2, function2);
                invoke = function2.invoke(receiver, coroutine);
            } catch (Throwable th) {
                invoke = new CompletedExceptionally(th, false);
            }
            Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (invoke != result) {
                Object state = coroutine.makeCompletingOnce(invoke);
                if (state != JobStates.COMPLETING_WAITING_CHILDREN) {
                    // An exceptional final state rethrows its cause, and the outer catch passes it
                    // through sneakyThrow, so the original throwable reaches the caller without
                    // being wrapped.
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    // unboxState unwraps the value the job stored when it completed normally.
                    result = JobStates.unboxState(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the text-layout action from the node's semantics config and, if the action is present,
     * calls it with an empty list for it to fill; a true return yields the first entry added. A
     * node without the key or action, or an action returning false, gives null.
     */
    public static final TextLayoutInfo findFirstMatch(SemanticsNodeEntry node) {
        ArrayList arrayList = new ArrayList();
        SemanticsKey key = SemanticsActionKeys.getTextLayoutResult;
        Object value = node.config.getOrNull(key);
        AccessibilityActionEntry actionEntry = (AccessibilityActionEntry) (value == null ? null : value);
        if (actionEntry != null) {
            Function1 action = (Function1) actionEntry.action;
            if (action != null && (Boolean) action.invoke(arrayList)) {
                return (TextLayoutInfo) arrayList.get(0);
            }
        }
        return null;
    }

    /**
     * Only app-widget Glance ids are accepted. The id's appWidgetId selects the cache key, and
     * function2 runs through FileCacheManager with the default state definition. Any other
     * GlanceId kind is handed to Logger.invalidArgument.
     */
    public static final Object updateAppWidget(Context context, GlanceId glanceId, Function2 function2, SuspendContinuation continuation) {
        WidgetStateDefinition definition = WidgetStateDefinition.DEFAULT;
        if (glanceId instanceof AppWidgetGlanceId) {
            return FileCacheManager.INSTANCE.withCached(context, definition,
                    WidgetKeys.forAppWidget(((AppWidgetGlanceId) glanceId).appWidgetId), function2, continuation);
        }
        Logger.invalidArgument("The glance ID is not the one of an App Widget");
        return null;
    }

    /**
     * Wraps function2 in SuspendFlagLambda and turns any completed result into Unit, while
     * COROUTINE_SUSPENDED is passed back unchanged so the caller's continuation resumes later.
     */
    public static final Object updateAppWidgetState(Context context, GlanceId glanceId, Function2 function2, SuspendContinuation continuation) {
        Object result = updateAppWidget(context, glanceId, new SuspendFlagLambda(function2, null, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Builds a BitmapPainter sized to the whole bitmap. Width goes in the high 32 bits and height
     * in the low 32, masked so a height cannot spread into the width half. For example, 100 by 50
     * packs to 0x0000006400000032. The filter quality i is set after construction.
     */
    public static BitmapPainter newBitmapModifier(ImageBitmap imageBitmap, int i) {
        Bitmap bitmap = imageBitmap.bitmap;
        long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
        BitmapPainter painter = new BitmapPainter(imageBitmap, size);
        painter.filterQuality = i;
        return painter;
    }

    /**
     * Combines display density with the configured font scale. When FontScaleConverters.forScale
     * has no converter for that scale, a linear converter built from the same factor is used
     * instead.
     */
    public static final DensityScale createDensityScale(Context context) {
        float f = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter = FontScaleConverters.forScale(f);
        if (converter == null) {
            converter = new LinearFontScaleConverter(f);
        }
        return new DensityScale(context.getResources().getDisplayMetrics().density, f, converter);
    }

    /**
     * Scans the layout-node-to-holder map for the first node whose semanticsId equals i. With
     * several matches the map's iteration order decides, and no match gives null.
     */
    public static final ViewFactoryHolder findHolderById(ViewsHandler viewsHandler, int i) {
        Object obj;
        Iterator iterator = ((Iterable) viewsHandler.getLayoutNodeToHolder().entrySet()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (((ComposeRoot) ((Map.Entry) obj).getKey()).semanticsId == i) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return (ViewFactoryHolder) entry.getValue();
        }
        return null;
    }

    /**
     * Depth-first search through the places for the first ImagePlaceEntity whose frequency is
     * RefreshInterval.random, storing its entity in bitmapHolder.result. Both kinds of container
     * are searched recursively in list order. The non-null check after each recursion ends the
     * outer loops once a match is found, so bitmapHolder.result must be null when the search
     * starts; otherwise the search ends after the first container.
     */
    public static final void pickRandomImage(BitmapHolder bitmapHolder, List list) {
        for (BasePlace basePlace : (List<BasePlace>) list) {
            if (basePlace instanceof ImagePlaceEntity) {
                ImagePlaceEntity imagePlace = (ImagePlaceEntity) basePlace;
                if (imagePlace.getFrequency() == RefreshInterval.random) {
                    bitmapHolder.result = imagePlace.getEntity();
                    return;
                }
            }
            if (basePlace instanceof ContainerPlaceEntity) {
                pickRandomImage(bitmapHolder, ((ContainerPlaceEntity) basePlace).getModels());
                if (bitmapHolder.result != null) {
                    return;
                }
            }
            if (!(basePlace instanceof AdvanceContainerPlaceEntity)) {
                continue;
            }
            pickRandomImage(bitmapHolder, ((AdvanceContainerPlaceEntity) basePlace).getModels());
            if (bitmapHolder.result != null) {
                break;
            }
        }
    }

    /**
     * Returns true at once if any of the FINGERPRINT, MODEL or MANUFACTURER checks hits. Past
     * those, BRAND and DEVICE must both pass their checks to return true. Otherwise the answer is
     * whether PRODUCT is exactly google_sdk.
     */
    public static final boolean isEmulator() {
        String str = Build.FINGERPRINT;
        if (!kotlin.text.c.o(str, "generic", false) && !kotlin.text.c.o(str, "unknown", false)) {
            String str2 = Build.MODEL;
            if (!StringsKt.x(str2, "google_sdk", false) && !StringsKt.x(str2, "Emulator", false)
                    && !StringsKt.x(str2, "Android SDK built for x86", false)) {
                String str3 = Build.MANUFACTURER;
                if (!StringsKt.x(str3, "Genymotion", false)) {
                    String str4 = Build.BRAND;
                    if (kotlin.text.c.o(str4, "generic", false)) {
                        String str5 = Build.DEVICE;
                        if (kotlin.text.c.o(str5, "generic", false)) {
                            return true;
                        }
                    }
                    if (!"google_sdk".equals(Build.PRODUCT)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * annotationType gives the annotation interface rather than the runtime proxy class, so every
     * instance of one annotation maps to the same Kotlin class reference.
     */
    public static final KotlinClassRef annotationTypeKey(Annotation annotation) {
        Class<? extends Annotation> annotationType = annotation.annotationType();
        return Reflection.factory.getOrCreateKotlinClass(annotationType);
    }

    /**
     * Pulls the component out of owner, then builds the factory from its store configuration, the
     * producer and an IndexedFactoryLambda over the component's context and scope. A null producer
     * makes Objects.requireNonNull throw NullPointerException before the StoreFactory is built.
     */
    public static StoreFactory createStoreFactory(ComponentOwner owner, FileProducer producer) {
        ComponentImpl component = (ComponentImpl) (ComponentEntryPoint) WidgetUtils7.unwrapComponent(ComponentEntryPoint.class, owner);
        StoreConfig config = component.storeConfig();
        IndexedFactoryLambda factory = new IndexedFactoryLambda(7, component.context, component.scope);
        return new StoreFactory(config, Objects.requireNonNull(producer), factory);
    }

    public static final Class getJavaClass(KotlinClassRef classRef) {
        return ((ClassReference) classRef).getJClass();
    }

    /**
     * Boxes primitive classes, for example int to Integer and void to Void; reference classes,
     * including wrappers that are already boxed, come back unchanged.
     */
    public static final Class getJavaObjectType(KotlinClassRef classRef) {
        Class cls = ((ClassReference) classRef).getJClass();
        if (cls.isPrimitive()) {
            switch (cls.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return cls;
    }

    /**
     * The inverse mapping: primitives come back as themselves, the nine wrappers such as
     * java.lang.Integer map to their primitive, and any other class such as String gives null.
     */
    public static final Class getJavaPrimitiveType(KotlinClassRef classRef) {
        Class cls = ((ClassReference) classRef).getJClass();
        if (cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Void":
                return void.class;
            case "java.lang.Double":
                return double.class;
            default:
                break;
        }
        return null;
    }

    public static final KotlinClassRef getKotlinClass(Class cls) {
        return Reflection.factory.getOrCreateKotlinClass(cls);
    }

    /**
     * Loads a bitmap according to the media type's ordinal: 1 decodes the whole image through
     * ImageDecoder, 2 grabs a frame from a video, and every other ordinal returns null. Both paths
     * pass the bitmap through WidgetUtils5.ensureMutable, and any exception is printed and turned
     * into null.
     */
    public static final Bitmap loadThumbnail(Context context, Uri uri, MediaType2 mediaType2) {
        int ordinal = mediaType2.ordinal();
        if (ordinal == 1) {
            try {
                ImageDecoder.Source createSource = ImageDecoder.createSource(context.getContentResolver(), uri);
                return WidgetUtils5.ensureMutable(ImageDecoder.decodeBitmap(createSource, new BitmapHeaderListener()));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if (ordinal != 2) {
            return null;
        } else {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, uri);
                // Takes the frame at time 0 with option 3, MediaMetadataRetriever.OPTION_CLOSEST,
                // which picks the frame nearest that time rather than a sync frame; a null frame
                // stays null.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0, 3);
                return frameAtTime != null ? WidgetUtils5.ensureMutable(frameAtTime) : null;
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            } finally {
                // release runs on success and failure alike, so the retriever's native resources
                // are freed whichever return is taken.
                mediaMetadataRetriever.release();
            }
        }
    }

    /**
     * Lists the directory named by the URI's path as pairs of (name without extension, absolute
     * path), filtered by IndexedFileFilter(2). A URI without a path, a path that is not an
     * existing directory, or a null listing all give EmptyItems.INSTANCE.
     */
    public static final List listDirectoryFiles(String uriString) {
        String path = Uri.parse(uriString).getPath();
        if (path == null) {
            return EmptyItems.INSTANCE;
        }
        File directory = new File(path);
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles(new IndexedFileFilter(2));
            if (files != null) {
                ArrayList list = new ArrayList<>(files.length);
                for (File file : files) {
                    String name = file.getName();
                    // strip the extension from the file name
                    int dotIndex = StringsKt.F(0, 6, name, ".");
                    if (dotIndex != -1) {
                        name = name.substring(0, dotIndex);
                    }
                    String absolutePath = file.getAbsolutePath();
                    list.add(new Pair(name, absolutePath));
                }
                return list;
            }
            return EmptyItems.INSTANCE;
        }
        return EmptyItems.INSTANCE;
    }

    /**
     * Returns the absolute path of the first regular file in the directory whose extension is png,
     * jpg or jpeg in any letter case. Files are checked in the order File.listFiles returns them,
     * which is not sorted. Null covers a missing path, a non-directory, a null listing and a
     * directory with no such file.
     */
    public static final String findFirstImage(String uriString) {
        String path = Uri.parse(uriString).getPath();
        if (path == null) {
            return null;
        }
        File directory = new File(path);
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            File found;
            // Breaking out of the labeled block skips the null assignment, so found keeps the
            // match; finishing the loop or a null listing sets it to null.
            search: {
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        found = files[i];
                        if (found.isFile() && (FileExtensions.extension(found).equalsIgnoreCase("png")
                                || FileExtensions.extension(found).equalsIgnoreCase("jpg")
                                || FileExtensions.extension(found).equalsIgnoreCase("jpeg"))) {
                            break search;
                        }
                    }
                }
                found = null;
            }
            if (found != null) {
                return found.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Looks up a frame size from the two codes: the rate comes from SAMPLE_RATES[sampleRateCode]
     * and the table row from frameSizeCode / 2. At 44100, the odd bit of frameSizeCode adds one to
     * the FRAME_LENGTHS entry before doubling, so codes 1 and 5 give (1 + 104) * 2 = 210.
     * Otherwise the BITRATES entry is scaled: codes 0 and 4 give 48 * 4 = 192, and codes 2 and 4
     * give 48 * 6 = 288. A rate code outside 0 to 2 or a frame code outside 0 to 37 returns -1.
     */
    public static int getFrameSize(int sampleRateCode, int frameSizeCode) {
        int index = frameSizeCode / 2;
        if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && index < 19) {
            int sampleRate = SAMPLE_RATES[sampleRateCode];
            if (sampleRate == 44100) {
                int frameLength = FRAME_LENGTHS[index];
                return (frameSizeCode % 2 + frameLength) * 2;
            }
            int bitrate = BITRATES[index];
            if (sampleRate == 32000) {
                return bitrate * 6;
            }
            return bitrate * 4;
        }
        return -1;
    }

    /**
     * Rethrows any Throwable, checked or not, without a throws clause at the call site. The cast
     * to T is erased, so nothing is checked at run time and the original object propagates. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
