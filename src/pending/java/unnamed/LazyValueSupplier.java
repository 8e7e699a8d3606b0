/*
 * Acts as a Kotlin no-argument supplier that computes one value from its target, with kind
 * choosing the computation, so each instance is one deferred step. Most kinds serve reflection:
 * building property getters and setters, resolving return and parameter types, and collecting the
 * annotations of a Java method or constructor parameter. Other kinds destroy a MaxAdView, launch a
 * coroutine, apply a mapper to its default key, allocate an array, or resolve the
 * ad_quality_data.pb file for a context. Several branches return null when their input is missing
 * or unsupported.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.ads.MaxAdView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    /**
     * Fixed at construction; any value above 17 or below 0 reaches the default branch and needs a
     * Context target.
     */
    public final int kind;
    public final Object target;

    public LazyValueSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Stays null unless a branch assigns it, which is how cases 3, 9 and 10 return null on
        // failure.
        Object result = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                PropertyView0 outer0 = (PropertyView0) obj;
                return new PropertyGetter0(outer0);
            case 1:
                PropertyView1 outer1 = (PropertyView1) obj;
                return new PropertyGetter1(outer1);
            case 2: {
                CallableView callable = (FunctionView) obj;
                Type type = AlbumPlacer.javaTypeOf(callable);
                // Prefers the Java type derived from the callable and falls back to the caller's
                // return type when none is found.
                return type == null ? callable.caller().returnType() : type;
            }
            case 3: {
                ClassDescriptorImpl descriptorImpl = (ClassDescriptorImpl) obj;
                CallableDescriptor descriptor = descriptorImpl.descriptor;
                // Only callables in a class-like container and top-level callables get a parameter
                // type. For anything else failReflection is called, and if it returns, the result
                // is null.
                if (!(descriptor.container() instanceof ClassLikeDescriptor) && !CryptoUtil.isTopLevel(descriptor)) {
                    Logs.failReflection(descriptor, "Only constructors and top-level callables are supported for now: ");
                } else {
                    // The index is the parameter's position in the caller's parameter types and
                    // must be in range.
                    result = (Type) descriptor.caller().parameterTypes().get(descriptorImpl.index);
                }
                return result;
            }
            case 4:
                return AppContextHolder.resolve((TypeView) obj, true);
            case 5:
                MutablePropertyView mutableOuter = (MutablePropertyView) obj;
                return new PropertySetter(mutableOuter);
            // Only null-checks the configuration of the host's settings, then always returns null.
            case 6:
                ((ConfigHost) obj).settings.configuration.getClass();
                return null;
            case 7: {
                // Runs the holder's initializer on every call; the result must be non-null and a
                // ReflectClassElement.
                ReflectElement element = (ReflectElement) ((LazyHolder) obj).initializer.invoke();
                element.getClass();
                return (ReflectClassElement) element;
            }
            case 8:
                ((MaxAdView) obj).destroy();
                return Unit.INSTANCE;
            case 9: {
                Function0 supplier = ((ListProvider) obj).supplier;
                // Returns null, not an empty list, when the provider has no supplier.
                return supplier != null ? (List) supplier.invoke() : result;
            }
            case 10: {
                ParameterView parameter = (ParameterView) obj;
                Member member = parameter.callable().caller().member();
                StickerItemArgs args;
                // Annotations come from the real Java member. Static methods use the declared
                // index directly, while constructors may shift it.
                if (member instanceof Method) {
                    // Instance methods are refused: failReflection is called and null is returned.
                    if (!Modifier.isStatic(((Method) member).getModifiers())) {
                        Logs.failReflection(member, "Only static methods are supported for now: ");
                        return result;
                    }
                    int index = parameter.index();
                    Executable executable = (Executable) member;
                    args = new StickerItemArgs(executable, index, 7);
                } else {
                    // Members that are neither methods nor constructors go through failState and
                    // yield null.
                    if (!(member instanceof Constructor)) {
                        Logs.failState(member, "Unsupported parameter owner: ");
                        return result;
                    }
                    Constructor constructor = (Constructor) member;
                    Class declaringClass = constructor.getDeclaringClass();
                    boolean inner = ClassRegistry.INSTANCE.lookup(declaringClass).isInner();
                    // offset between the declared parameter index and the JVM parameter index
                    int shift = 0;
                    String version;
                    // Only an inner class constructor, on a java.version that passes
                    // kotlin.text.c.q with "1.", moves the index back by one.
                    if (inner && (version = System.getProperty("java.version")) != null
                            && kotlin.text.c.q(version, "1.", false)) {
                        shift = -1;
                    } else if (constructor.getDeclaringClass().isEnum()) {
                        shift = constructor.getParameterAnnotations().length - constructor.getParameterTypes().length
                                + 2;
                    }
                    int index = parameter.index() + shift;
                    Executable executable = (Executable) member;
                    args = new StickerItemArgs(executable, index, 7);
                }
                int position = args.index;
                Executable reflected = (Executable) args.target;
                List list;
                if (reflected instanceof Method) {
                    // The position must fall inside the annotation array, or indexing throws
                    // ArrayIndexOutOfBoundsException.
                    Annotation[] annotations = ((Method) reflected).getParameterAnnotations()[position];
                    list = ArrayUtilKt.asList(annotations);
                } else if (reflected instanceof Constructor) {
                    Annotation[] annotations = ((Constructor) reflected).getParameterAnnotations()[position];
                    list = ArrayUtilKt.asList(annotations);
                } else {
                    // Any other kind of executable gets an empty list.
                    list = NoElements.INSTANCE;
                }
                result = AnnotationLists.wrap(list);
                return result;
            }
            case 11:
                // Calls the mapper with the default mapping key and casts what it returns.
                return (MappedValue) ((MappingHolder) obj).mapper.invoke(MappingKeys.DEFAULT);
            case 12:
                return TypeConversions.convert((SourceType) ((ValueWrapper) obj).value);
            case 13:
                TransformBase base = ((Transform) obj).base;
                return new Transform(base);
            case 14:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                // Launches a coroutine in the owner's scope, passes its result to attach, and
                // returns what attach returns.
                return scopeOwner.attach(CoroutineLauncher.launch(scopeOwner.scope, null, 3));
            case 15:
                String[] strings = new String[1];
                strings[0] = ((TypeParameterRef) obj).toString();
                // The error type carries the type parameter's string form as its only argument.
                return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, strings);
            case 16:
                obj = ((LazyListOwner) obj).items.getValue();
                return (List) obj;
            case 17:
                // Allocates an all-null NetworkResult array as long as the ConfigFlow array.
                return new NetworkResult[((ConfigFlow[]) obj).length];
            default:
                // The default branch treats the target as a Context and resolves the fixed file
                // name ad_quality_data.pb.
                return DataFiles.resolveFile((Context) obj, "ad_quality_data.pb");
        }
    }

    /**
     * The middle argument is ignored; only kind and value are stored.
     */
    public LazyValueSupplier(int i, Object obj, Object value) {
        this.kind = i;
        this.target = value;
    }
}
