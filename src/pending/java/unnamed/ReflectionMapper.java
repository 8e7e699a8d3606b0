/*
 * Packs thirty small functions into one Function1 class: each shared instance holds an ordinal,
 * and invoke switches on it to choose which conversion to run on its single argument. The
 * conversions cover formatting map entries, reading Java reflection data such as bounds, owners
 * and type arguments, wrapping classes in type holders, checks on classifier symbols, and
 * adjusting widget layout state. Each branch casts the input to the type it expects, so an
 * argument of the wrong kind fails with ClassCastException.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ReflectionMapper implements Function1 {
   public static final ReflectionMapper MAP_ENTRY_TO_STRING = new ReflectionMapper(0);
   public static final ReflectionMapper PLAIN_TYPE_CHECK = new ReflectionMapper(1);
   public static final ReflectionMapper KOTLIN_CLASS_CHECK = new ReflectionMapper(2);
   public static final ReflectionMapper JAVA_CLASS_WRAPPER = new ReflectionMapper(3);
   public static final ReflectionMapper JAVA_CLASS_WRAPPER_ARRAY = new ReflectionMapper(4);
   public static final ReflectionMapper CLASS_OBJECT_FOR_CLASS = new ReflectionMapper(5);
   public static final ReflectionMapper CLASS_OBJECT_FOR_CLASS_NULLABLE = new ReflectionMapper(6);
   public static final ReflectionMapper CONCURRENT_MAP_FACTORY = new ReflectionMapper(7);
   public static final ReflectionMapper RETURN_NULL_FIRST = new ReflectionMapper(8);
   public static final ReflectionMapper RETURN_NULL_SECOND = new ReflectionMapper(9);
   public static final ReflectionMapper IS_SEALED_CHECK = new ReflectionMapper(10);
   public static final ReflectionMapper RETURN_NULL_THIRD = new ReflectionMapper(11);
   public static final ReflectionMapper RETURN_NULL_FOURTH = new ReflectionMapper(12);
   public static final ReflectionMapper RETURN_NULL_FIFTH = new ReflectionMapper(13);
   public static final ReflectionMapper TYPE_LIST_FROM_PARAMS = new ReflectionMapper(14);
   public static final ReflectionMapper WRAP_ITERABLE = new ReflectionMapper(15);
   public static final ReflectionMapper TYPE_VARIABLE_BOUND = new ReflectionMapper(16);
   public static final ReflectionMapper ENCLOSING_CLASS_IF_INNER = new ReflectionMapper(17);
   public static final ReflectionMapper CLASS_TYPE_PARAMETERS = new ReflectionMapper(18);
   public static final ReflectionMapper PARAMETERIZED_OWNER = new ReflectionMapper(19);
   public static final ReflectionMapper PARAMETERIZED_ARGUMENTS = new ReflectionMapper(20);
   public static final ReflectionMapper FIELD_VALUE_E = new ReflectionMapper(21);
   public static final ReflectionMapper FIELD_VALUE_C = new ReflectionMapper(22);
   public static final ReflectionMapper VECTOR_BIAS_UPDATE = new ReflectionMapper(23);
   public static final ReflectionMapper IDENTITY_RO = new ReflectionMapper(24);
   public static final ReflectionMapper EMPTY_STRING_SUPPLIER = new ReflectionMapper(25);
   public static final ReflectionMapper IDENTITY_RV = new ReflectionMapper(26);
   public static final ReflectionMapper ELLIPSIS_STRING_SUPPLIER = new ReflectionMapper(27);
   public static final ReflectionMapper MESSAGE_FROM_LX = new ReflectionMapper(28);
   public static final ReflectionMapper RESET_ANIMATION_STATE = new ReflectionMapper(29);
   /**
    * Selects the branch in invoke; the constructor is public and accepts any int, so ordinals
    * outside 0 to 28 all run the default branch.
    */
   public final int ordinal;

   public ReflectionMapper(int ordinal) {
      this.ordinal = ordinal;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.ordinal) {
         case 0: {
            Map.Entry entry = (Map.Entry) input;
            // getClass() is called only so that a null input throws NullPointerException; the same
            // pattern recurs in the other branches.
            entry.getClass();
            // A key that is not a String throws ClassCastException.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            String text;
            // Arrays print their elements instead of an identity hash: key "ids" with int[]{1, 2}
            // gives "ids=[1, 2]". Primitive arrays are not Object[], so the Object[] test only
            // catches reference arrays such as String[].
            if (value instanceof boolean[]) {
               text = Arrays.toString((boolean[]) value);
               text.getClass();
            } else if (value instanceof char[]) {
               text = Arrays.toString((char[]) value);
               text.getClass();
            } else if (value instanceof byte[]) {
               text = Arrays.toString((byte[]) value);
               text.getClass();
            } else if (value instanceof short[]) {
               text = Arrays.toString((short[]) value);
               text.getClass();
            } else if (value instanceof int[]) {
               text = Arrays.toString((int[]) value);
               text.getClass();
            } else if (value instanceof float[]) {
               text = Arrays.toString((float[]) value);
               text.getClass();
            } else if (value instanceof long[]) {
               text = Arrays.toString((long[]) value);
               text.getClass();
            } else if (value instanceof double[]) {
               text = Arrays.toString((double[]) value);
               text.getClass();
            } else if (value instanceof Object[]) {
               text = Arrays.toString((Object[]) value);
               text.getClass();
            } else {
               // Any other value uses its own toString; a null value throws NullPointerException
               // here.
               text = value.toString();
            }

            return key + '=' + text;
         }
         case 1: {
            ClassifierSymbol symbol = (ClassifierSymbol) input;
            int initialIndex = BaseMatrix.initialIndex;
            symbol.getClass();
            // The result is CollectionsKt.C applied to the builtin type list and the symbol's
            // name.
            return CollectionsKt.C((Iterable) BuiltinRegistry.builtinTypes, ClassifierUtils.nameOf(symbol));
         }
         case 2: {
            ClassifierSymbol symbol = (ClassifierSymbol) input;
            int initialIndex = BaseMatrix.initialIndex;
            symbol.getClass();
            // Runs the same lookup as ordinal 1, but gives false for any symbol that is not a
            // FunctionSymbol without running the lookup.
            return symbol instanceof FunctionSymbol && CollectionsKt.C((Iterable) BuiltinRegistry.builtinTypes, ClassifierUtils.nameOf(symbol));
         }
         case 3: {
            Class type = (Class) input;
            ListUpdateTask2 cache = ClassRegistry.cache;
            type.getClass();
            return new ClassTypeHolder(type);
         }
         case 4: {
            Class type = (Class) input;
            ListUpdateTask2 cache = ClassRegistry.cache;
            type.getClass();
            return new ClassTypeRef(type);
         }
         case 5: {
            Class type = (Class) input;
            ListUpdateTask2 cache = ClassRegistry.cache;
            type.getClass();
            ClassTypeHolder holder = ClassRegistry.lookup(type);
            EmptyListImpl empty = EmptyListImpl.INSTANCE;
            // Ordinals 5 and 6 differ only in the boolean passed to createType; both look the
            // class up in ClassRegistry first and pass empty lists for the other arguments.
            return BitmapSlotBinder.createType(holder, empty, false, empty);
         }
         case 6: {
            Class type = (Class) input;
            ListUpdateTask2 cache = ClassRegistry.cache;
            type.getClass();
            ClassTypeHolder holder = ClassRegistry.lookup(type);
            EmptyListImpl empty = EmptyListImpl.INSTANCE;
            return BitmapSlotBinder.createType(holder, empty, true, empty);
         }
         case 7: {
            Class type = (Class) input;
            ListUpdateTask2 cache = ClassRegistry.cache;
            type.getClass();
            // The class argument is only null-checked; each call returns a new, empty map.
            return new ConcurrentHashMap();
         }
         case 8: {
            ClassLike classLike = (ClassLike) input;
            classLike.getClass();
            // Returns null unless the class is inner and its raw Java class has a declaring class,
            // which is then mapped through ReflectionHolder.mapper.
            if (classLike.isInner()) {
               Class declaringClass = WidgetUtils6.getRawClass(classLike).getDeclaringClass();
               if (declaringClass != null) {
                  return ReflectionHolder.mapper.kotlinClassOf(declaringClass);
               }
            }

            return null;
         }
         case 9: {
            ClassLike classLike = (ClassLike) input;
            classLike.getClass();
            return classLike.getTypeParameters();
         }
         case 10: {
            // The cast to ProjectedType means any other kind of TypeRef throws ClassCastException.
            TypeRef typeRef = (ProjectedType) input;
            typeRef.getClass();
            return typeRef.declaration() instanceof ClassRefNode;
         }
         case 11: {
            ((FunctionSymbol) input).getClass();
            return null;
         }
         case 12: {
            ((FunctionSymbol) input).getClass();
            return null;
         }
         case 13: {
            ((FunctionSymbol) input).getClass();
            return null;
         }
         case 14: {
            ClassifierSymbol symbol = (ClassifierSymbol) input;
            symbol.getClass();
            return ProfileScreen.isSimpleType(symbol);
         }
         case 15: {
            ArachnoidLayer layer = (ArachnoidLayer) input;
            layer.getClass();
            return new TypedSequence(1, layer);
         }
         case 16: {
            TypeVariable variable = (TypeVariable) input;
            variable.getClass();
            Type[] bounds = variable.getBounds();
            bounds.getClass();
            Object firstBound = ArrayHelpers.firstOrNull(bounds);
            // A first bound is returned only if it is itself a type variable: for <T extends U>
            // this gives U, and for <T extends Number> it gives null. An undeclared bound is
            // reported as Object, so that case also yields null.
            return firstBound instanceof TypeVariable ? (TypeVariable) firstBound : null;
         }
         case 17: {
            Class type = (Class) input;
            type.getClass();
            // Static nested classes give null, and for a non-static class getDeclaringClass also
            // gives null when the class is top-level, local or anonymous.
            return !Modifier.isStatic(type.getModifiers()) ? type.getDeclaringClass() : null;
         }
         case 18: {
            Class type = (Class) input;
            type.getClass();
            TypeVariable[] typeParameters = type.getTypeParameters();
            typeParameters.getClass();
            return ArrayHelpers.asList(typeParameters);
         }
         case 19: {
            ParameterizedType parameterized = (ParameterizedType) input;
            parameterized.getClass();
            Type ownerType = parameterized.getOwnerType();
            // For Outer<String>.Inner<Integer> this returns Outer<String>; an owner that is raw or
            // absent gives null.
            return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : null;
         }
         case 20: {
            ParameterizedType parameterized = (ParameterizedType) input;
            parameterized.getClass();
            Type[] actualTypeArguments = parameterized.getActualTypeArguments();
            actualTypeArguments.getClass();
            // For Map<String, Integer> the list holds String and Integer in declaration order.
            return ArrayHelpers.toList(actualTypeArguments);
         }
         case 21: {
            TypeNode node = (TypeNode) input;
            node.getClass();
            return node.child;
         }
         case 22: {
            TypeNode node = (TypeNode) input;
            node.getClass();
            return node.arguments;
         }
         case 23: {
            WidgetState state = (WidgetState) input;
            state.getClass();
            LayoutAnchors anchors = state.constraints;
            AnchorPoint startAnchor = anchors.startAnchor;
            AnchorPoint contentTotalPadding = anchors.contentTotalPadding;
            // Calls applyCornerRadius with 0 on the start anchor through logger and on
            // contentTotalPadding through verticalLayout, then stores a bias of 0.4 under "vBias".
            // The function only changes state, so it returns Unit.
            state.logger.applyCornerRadius(startAnchor, 0.0F);
            state.verticalLayout.applyCornerRadius(contentTotalPadding, 0.0F);
            state.helper.putValue("vBias", new BiasValue(0.4F));
            return Unit.INSTANCE;
         }
         case 24: {
            TypeRef typeRef = (TypeRef) input;
            ContentRepository repository = ContentRepository.INSTANCE;
            typeRef.getClass();
            // Ordinals 24 and 26 return the same reference unchanged after the null check.
            return typeRef;
         }
         case 25: {
            ParameterNode parameter = (ParameterNode) input;
            ContentRepository repository = ContentRepository.INSTANCE;
            // Unlike ordinal 27, this branch makes no null check, so a null parameter still
            // returns an empty string.
            return "";
         }
         case 26: {
            TypeRef typeRef = (TypeRef) input;
            Scope2[] scopes = ScopeHolder.scopes;
            typeRef.getClass();
            return typeRef;
         }
         case 27: {
            ParameterNode parameter = (ParameterNode) input;
            Scope2[] scopes = ScopeHolder.scopes;
            parameter.getClass();
            return "...";
         }
         case 28: {
            Key2 key = (Key2) input;
            int value = KeyConstants.value;
            key.getClass();
            return key.label();
         }
         default: {
            // Reached by ordinal 29 and by any ordinal that has no case of its own.
            WidgetState state = (WidgetState) input;
            state.getClass();
            FadeManager logger = state.logger;
            LayoutAnchors anchors = state.constraints;
            // Sets the start anchor to 95 through the helper, then links the start and end targets
            // to the top and bottom anchors with 0.0F.
            FadeManager.applyCornerRadiusDefault(logger, anchors.startAnchor, 95.0F, 4);
            ViewHolderBase.linkToDefault(state.startTarget, anchors.topAnchor, 0.0F, 6);
            ViewHolderBase.linkToDefault(state.endTarget, anchors.bottomAnchor, 0.0F, 6);
            return Unit.INSTANCE;
         }
      }
   }
}
