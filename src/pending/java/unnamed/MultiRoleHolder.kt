/*
 * Packs many unrelated roles into one class. The constructor that builds an instance fixes an
 * integer kind, and primary and secondary hold that role's two pieces of state. The MediaCodec
 * constructor and the adapter methods forward buffer, surface and parameter calls to a wrapped
 * codec. On API 35 and above, a second instance built with kind 15 can track those codecs for a
 * loudness controller. Other roles cover annotation-argument deserialization, reflective choice of
 * object creators, a persisted installation file kept as JSON, saved-state providers, slot
 * retention, invalidation, camera session callbacks, billing retries and product lists, and an
 * operation table for expression evaluation. Each method casts primary and secondary to the types
 * its own role needs, so calling it on an instance built for another role can make those casts
 * fail.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.SparseArray
import android.view.Surface
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalsaren.worldroid.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONException
import org.json.JSONObject

// This class implements several interfaces; which role an instance plays depends on its kind.
class MultiRoleHolder : CodecAdapter, InvalidationOwner, Cancellable, SlotReusePolicy, CancelListener,
    ProductDetailsListener, FutureResultCallback, OnCompleteListener<Any?> {

    /**
     * Fixed at construction. Only toString reads it, to pick special output for kinds 6 and 12;
     * every other method depends on the types stored in primary and secondary instead.
     */
    @JvmField
    val kind: Int

    /**
     * Main state of the role, for example the wrapped codec, the saved-state store or the
     * operation map. getDataFile fills it lazily, so it can change after construction for that
     * role.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion state of the role. runOnNextRecreation and setAudioSessionId replace it after
     * construction, so it is not fixed for those roles.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Holds the tracked codecs that setAudioSessionId, removeMediaCodec and the codec
            // constructor work on. Secondary stays null here until setAudioSessionId stores a
            // controller in it.
            15 -> this.primary = HashSet<Any?>()

            16 -> {
                // Used by removeScope: secondary maps each scope to the keys it recorded, and
                // primary is the map from which entries matching that scope are removed.
                this.primary = ScopeMap()
                this.secondary = ScopeMap()
            }

            26 -> {
                // Starts with room for 16 references; the queue in secondary is kept alongside the
                // buffer.
                this.primary = WeakRefBuffer(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any?>()
            }

            29 -> {
                // The map must be assigned before the registerHandler calls below, because
                // registerHandler casts primary to this map. Handler 6 in secondary is the
                // fallback that evaluate uses for any name missing from the map.
                this.primary = HashMap<String, OperationHandler>()
                this.secondary = OperationHandler(6)

                // Registering writes one map entry per operation. If an operation were added to
                // two handlers, the handler registered last would own it.
                val bha1 = OperationHandler(0)
                bha1.operations.add(Operation.BITWISE_AND)
                bha1.operations.add(Operation.BITWISE_LEFT_SHIFT)
                bha1.operations.add(Operation.BITWISE_NOT)
                bha1.operations.add(Operation.BITWISE_OR)
                bha1.operations.add(Operation.BITWISE_RIGHT_SHIFT)
                bha1.operations.add(Operation.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bha1.operations.add(Operation.BITWISE_XOR)
                registerHandler(bha1)

                val bha2 = OperationHandler(1)
                bha2.operations.add(Operation.EQUALS)
                bha2.operations.add(Operation.GREATER_THAN)
                bha2.operations.add(Operation.GREATER_THAN_EQUALS)
                bha2.operations.add(Operation.IDENTITY_EQUALS)
                bha2.operations.add(Operation.IDENTITY_NOT_EQUALS)
                bha2.operations.add(Operation.LESS_THAN)
                bha2.operations.add(Operation.LESS_THAN_EQUALS)
                bha2.operations.add(Operation.NOT_EQUALS)
                registerHandler(bha2)

                val bha3 = OperationHandler(2)
                bha3.operations.add(Operation.APPLY)
                bha3.operations.add(Operation.BLOCK)
                bha3.operations.add(Operation.BREAK)
                bha3.operations.add(Operation.CASE)
                bha3.operations.add(Operation.DEFAULT)
                bha3.operations.add(Operation.CONTINUE)
                bha3.operations.add(Operation.DEFINE_FUNCTION)
                bha3.operations.add(Operation.FN)
                bha3.operations.add(Operation.IF)
                bha3.operations.add(Operation.QUOTE)
                bha3.operations.add(Operation.RETURN)
                bha3.operations.add(Operation.SWITCH)
                bha3.operations.add(Operation.TERNARY)
                registerHandler(bha3)

                val bha4 = OperationHandler(3)
                bha4.operations.add(Operation.AND)
                bha4.operations.add(Operation.NOT)
                bha4.operations.add(Operation.OR)
                registerHandler(bha4)

                val bha5 = OperationHandler(4)
                bha5.operations.add(Operation.FOR_IN)
                bha5.operations.add(Operation.FOR_IN_CONST)
                bha5.operations.add(Operation.FOR_IN_LET)
                bha5.operations.add(Operation.FOR_LET)
                bha5.operations.add(Operation.FOR_OF)
                bha5.operations.add(Operation.FOR_OF_CONST)
                bha5.operations.add(Operation.FOR_OF_LET)
                bha5.operations.add(Operation.WHILE)
                registerHandler(bha5)

                val bha6 = OperationHandler(5)
                bha6.operations.add(Operation.ADD)
                bha6.operations.add(Operation.DIVIDE)
                bha6.operations.add(Operation.MODULUS)
                bha6.operations.add(Operation.MULTIPLY)
                bha6.operations.add(Operation.NEGATE)
                bha6.operations.add(Operation.POST_DECREMENT)
                bha6.operations.add(Operation.POST_INCREMENT)
                bha6.operations.add(Operation.PRE_DECREMENT)
                bha6.operations.add(Operation.PRE_INCREMENT)
                bha6.operations.add(Operation.SUBTRACT)
                registerHandler(bha6)

                // Id 6 is not registered in the map; it exists only as the fallback held in
                // secondary.
                val bha7 = OperationHandler(7)
                bha7.operations.add(Operation.ASSIGN)
                bha7.operations.add(Operation.CONST)
                bha7.operations.add(Operation.CREATE_ARRAY)
                bha7.operations.add(Operation.CREATE_OBJECT)
                bha7.operations.add(Operation.EXPRESSION_LIST)
                bha7.operations.add(Operation.GET)
                bha7.operations.add(Operation.GET_INDEX)
                bha7.operations.add(Operation.GET_PROPERTY)
                bha7.operations.add(Operation.NULL)
                bha7.operations.add(Operation.SET_PROPERTY)
                bha7.operations.add(Operation.TYPEOF)
                bha7.operations.add(Operation.UNDEFINED)
                bha7.operations.add(Operation.VAR)
                registerHandler(bha7)
            }

            else -> {
                // Any kind without its own case starts with two empty ArrayLists.
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Leaves primary and secondary null. The Boolean is never read and only selects this overload.
     */
    constructor(kind: Int, private1: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 28: when the task finishes, onComplete uses this pair to drop the completion ref from
     * the registry's pending tasks.
     */
    constructor(registry: PendingTaskRegistry, completion: TaskCompletionRef) {
        this.kind = 28
        this.primary = completion
        this.secondary = registry
    }

    /**
     * Kind 20: saved-state role. Secondary starts null, and runOnNextRecreation fills it with a
     * RecreatorProvider on first use.
     */
    constructor(store: SavedStateStore) {
        this.kind = 20
        this.primary = store
    }

    /**
     * Kind 21: stores the thread that ran this constructor next to the object.
     */
    constructor(obj: Any) {
        this.kind = 21
        this.primary = obj
        this.secondary = Thread.currentThread()
    }

    /**
     * Kind 2: deserializeAnnotation, matchesExpectedType and resolveValue read the module scope
     * from primary and the missing-class tracker from secondary.
     */
    constructor(module: ModuleScope, missingClasses: MissingClasses) {
        this.kind = 2
        this.primary = module
        this.secondary = missingClasses
    }

    /**
     * Kind 17: the flag starts at 0 so that cancel can run the action once, on its first call.
     */
    constructor(action: Action) {
        this.kind = 17
        this.primary = action
        this.secondary = AtomicFlag(0)
    }

    /**
     * Kind 11: pairs the context with its preferences file gap_telemetry_markers, opened with mode
     * 0.
     */
    constructor(context: Context) {
        this.kind = 11
        this.primary = context
        this.secondary = context.getSharedPreferences("gap_telemetry_markers", 0)
    }

    /**
     * Kind 27: startWork and stopWork post runnables to this task executor. Each stop request also
     * receives the processor held in primary.
     */
    constructor(processor: WorkProcessor, taskExecutor: TaskExecutorRef) {
        this.kind = 27
        this.primary = processor
        this.secondary = taskExecutor
    }

    /**
     * Kind 18: primary starts null, and getDataFile resolves it lazily. The app handle supplies
     * the directories and the deletion check.
     */
    constructor(app: AppHandle) {
        this.kind = 18
        this.secondary = app
    }

    /**
     * Kind 23. Below API 35, or without a helper, the codec is not tracked, and release skips
     * removal in that case. Otherwise the codec enters the helper's set when the helper has no
     * controller yet, or when the controller accepts it. A codec the controller refuses is left
     * out of the set.
     */
    constructor(codec: MediaCodec, loudnessHelper: MultiRoleHolder?) {
        this.kind = 23
        this.primary = codec
        this.secondary = loudnessHelper
        if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.secondary as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                // add returns false when the codec is already in the set, and that result is what
                // Guard.checkState receives.
                val result = (loudnessHelper.primary as HashSet<Any?>).add(codec)
                Guard.checkState(result)
            }
        }
    }

    constructor(kind: Int, private1: Any?, private2: Any?) {
        this.kind = kind
        this.primary = private1
        this.secondary = private2
    }

    /**
     * Kind 1: for each key in the flag set, copies the matching EventInfo from eventTimes, so
     * secondary ends up keyed exactly like the flags. Every flag key needs an entry in eventTimes,
     * because the non-null cast rejects a missing one.
     */
    constructor(flagSet: FlagSet, eventTimes: SparseArray<*>) {
        this.kind = 1
        this.primary = flagSet
        val flags = flagSet.flags
        val events = SparseArray<EventInfo>(flags.size())
        for (index in 0 until flags.size()) {
            Guard.checkIndex(index, flags.size())
            val key = flags.keyAt(index)
            val event = eventTimes.get(key) as EventInfo
            // append suits this loop because keyAt walks the flag keys in ascending order.
            events.append(key, event)
        }
        this.secondary = events
    }

    /**
     * Kind 14: the counter is scratch space that getSlotsToRetain clears and refills on every
     * call.
     */
    constructor(c: ContentTypeResolver) {
        this.kind = 14
        this.primary = c
        this.secondary = ObjectIntCounter()
    }

    /**
     * Kind 25: the handler is kept only when a listener is given, and in that case it must be
     * non-null. With no listener, both fields stay null and notifyEvent posts nothing.
     */
    constructor(handler: Handler?, handler2: PlaybackEventListener?) {
        this.kind = 25
        this.primary = if (handler2 != null) handler!! else null
        this.secondary = handler2
    }

    /**
     * Kind 4: onSuccess and onFailure read the camera from secondary. onFailure compares the
     * session in primary with the camera's current session.
     */
    constructor(camera: CameraCore, session: CaptureSessionRef) {
        this.kind = 4
        this.secondary = camera
        this.primary = session
    }

    /**
     * Kind 12: toString prints this file together with the metadata created here.
     */
    constructor(file: File) {
        this.kind = 12
        this.primary = file
        this.secondary = OutputMetadata(18)
    }

    /**
     * The index must come from dequeueInputBufferIndex on this same codec.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    /**
     * Hands out the restored bundle for a key once. The key is removed after reading, and the
     * whole restored state is dropped when its last key goes. Example: with keys a and b restored,
     * consuming a returns a's bundle and leaves b. Consuming b then empties the state, sets
     * restoredState to null, and any later call returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val store = primary as SavedStateStore
        if (store.isRestored) {
            val restored = store.restoredState ?: return null
            val bundle = if (restored.containsKey(key)) BundleUtils.getBundle(key, restored) else null
            restored.remove(key)
            if (restored.isEmpty()) {
                store.restoredState = null
            }
            return bundle
        }
        BasicCreator.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    override fun subscribeToVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(names)
    }

    /**
     * The listener is wrapped in a FrameRenderedBridge that carries this holder before it is given
     * to the codec; callbacks run on the handler's thread.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedBridge(this, listener, 1), handler)
    }

    /**
     * Kind 1: looks the flag up in the FlagSet held in primary.
     */
    fun contains(flag: Int): Boolean {
        return (primary as FlagSet).flags.get(flag)
    }

    override fun unsubscribeFromVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(names)
    }

    /**
     * Two slots count as equivalent when the resolver reports equal content types. The comparison
     * uses ==, so two null types also match.
     */
    override fun equivalent(paramF0: Any?, paramF1: Any?): Boolean {
        val resolver = primary as ContentTypeResolver
        return resolver.getContentType(paramF0) == resolver.getContentType(paramF1)
    }

    /**
     * Resolves the annotation class, then pairs each proto argument with the constructor parameter
     * of the same name. Arguments are read only when the proto has any, the class resolved without
     * error, it is an annotation class and it has exactly one constructor. In every other case the
     * result has an empty argument map. Arguments that name no parameter are dropped. A value of
     * the wrong type becomes an ErrorConstValue instead of failing the whole annotation.
     */
    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: StringTable): AnnotationInstance {
        val classId = ProtoNames.classIdOf(nameResolver, proto.id)
        val annotationClass = ClassResolution.findClass(primary as ModuleScope, classId, secondary as MissingClasses)
        var arguments: Map<*, *> = emptyMap<Any?, Any?>()
        if (proto.arguments.size != 0 && !ErrorDescriptors.isError(annotationClass)) {
            if (DescriptorKinds.isKind(annotationClass, DescriptorKind.ANNOTATION_CLASS)) {
                val constructor = annotationClass.constructors().singleOrNull() as ConstructorRef?
                if (constructor != null) {
                    // Keying parameters by name turns each argument's lookup into a map get; if
                    // two parameters shared a name, associateBy would keep the last.
                    val parametersByName = constructor.valueParameters().associateBy { (it as ValueParameterRef).name }
                    arguments = (proto.arguments as Iterable<*>).mapNotNull { item ->
                        val argument = item as ArgumentProto
                        val parameter = parametersByName[SimpleName.of(nameResolver.getString(argument.nameId))] as ValueParameterRef?
                        if (parameter == null) {
                            null
                        } else {
                            val name = SimpleName.of(nameResolver.getString(argument.nameId))
                            val type = parameter.type
                            val argumentValue = argument.value
                            // resolveValue calls back into deserializeAnnotation for nested
                            // annotation values, so the two recurse together.
                            val resolved = resolveValue(type, argumentValue, nameResolver)
                            val checked: Any = if (matchesExpectedType(resolved, type, argumentValue)) {
                                resolved
                            } else {
                                ErrorConstValue("Unexpected argument value: actual type " + argumentValue.type + " != expected type " + type)
                            }
                            // toMap keeps the last pair when an argument name repeats.
                            Pair(name, checked)
                        }
                    }.toMap()
                }
            }
        }
        // The type is the class's default type even when the arguments were skipped.
        return AnnotationInstance(annotationClass.defaultType(), arguments, SourceRefs.NONE)
    }

    /**
     * CLASS values pass when the expected type's declaration is not a class descriptor; otherwise
     * that class must be the built-in class-reference class. ARRAY values need an ArrayConstValue
     * with as many elements as the proto, and each element must match the array's element type,
     * checked recursively. All other kinds compare the value's type in the module with the
     * expected type.
     */
    fun matchesExpectedType(result: ConstValue, expectedType: KotlinTypeRef, value: ValueProto): Boolean {
        val module = primary as ModuleScope
        when (value.type) {
            ValueType.CLASS -> {
                val classDescriptor = expectedType.typeConstructor().declaration() as? ClassDescriptorRef ?: return true
                return BuiltInChecks.isClass(classDescriptor, BuiltInClassNames.classReference)
            }

            ValueType.ARRAY -> {
                if (result is ArrayConstValue) {
                    val elements = result.elements as List<*>
                    if (elements.size == value.arrayElements.size) {
                        // An expected type with no array element type fails the match without
                        // going through failWithValue.
                        val elementType = module.builtIns().arrayElementType(expectedType) ?: return false
                        return elements.indices.all { index ->
                            matchesExpectedType(
                                elements[index] as ConstValue,
                                elementType,
                                value.arrayElements[index] as ValueProto
                            )
                        }
                    }
                }
                // Reached only when the result is not an array or the element counts differ. An
                // element mismatch returns false above without this report.
                Failures.failWithValue(result, "Deserialized ArrayValue should have the same number of elements as the original array value: ")
                return false
            }

            else -> return result.getType(module) == expectedType
        }
    }

    /**
     * Tries, in order: enum collections, the no-argument constructor, a default collection or map
     * implementation, a descriptive FailingCreator, and finally a ReflectiveCreator over the raw
     * class when allowUnsafe is set. A creator registered in primary under the type or the raw
     * class goes to ErrorSupport.unsupported and returns null. The filter list in secondary is
     * evaluated before any constructor lookup.
     */
    fun getObjectCreator(typeHandle: TypeHandle, allowUnsafe: Boolean): ObjectCreator? {
        val type: Type = typeHandle.type
        val rawType: Class<*> = typeHandle.rawType
        val instanceCreators = primary as Map<*, *>
        if (instanceCreators[type] != null) {
            ErrorSupport.unsupported()
            return null
        }
        if (instanceCreators[rawType] != null) {
            ErrorSupport.unsupported()
            return null
        }

        // EnumSet is matched by assignability, so its subclasses count; EnumMap must be the exact
        // class.
        val enumCreator: EnumCollectionCreator? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumCollectionCreator(0, type)
        } else if (rawType == EnumMap::class.java) {
            EnumCollectionCreator(1, type)
        } else {
            null
        }
        if (enumCreator != null) {
            return enumCreator
        }

        // Runs after the enum cases, so enum collections never reach these filters.
        FilterChecks.evaluate(secondary as List<*>)

        // Creator that calls the no-argument constructor, if there is one
        val defaultConstructorCreator: ObjectCreator? = run {
            // Interfaces also carry the abstract modifier, so they skip this step too and reach
            // describeInstantiationError further down.
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            val declaredConstructor: Constructor<*> = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            // An accessibility failure is wrapped in a FailingCreator with the message rather than
            // thrown here.
            val failure: String? = try {
                declaredConstructor.setAccessible(true)
                null
            } catch (e: Exception) {
                "Failed making constructor '" + ReflectionText.describeConstructor(declaredConstructor) +
                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                    e.message + ReflectionText.troubleshootingSuffix(e)
            }
            if (failure != null) FailingCreator(failure, 2) else ReflectiveCreator(10, declaredConstructor)
        }
        if (defaultConstructorCreator != null) {
            return defaultConstructorCreator
        }

        var creator: ObjectCreator? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // Each check asks whether the declared type can hold the implementation. Example: a
            // List or Collection type accepts ArrayList. A SortedSet rejects ArrayList and
            // LinkedHashSet and lands on TreeSet.
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                creator = BasicCreator(28)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                creator = DefaultCollectionCreator(1)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                creator = DefaultCollectionCreator(2)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                creator = DefaultCollectionCreator(3)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // StringKeyTreeMap is chosen only when the map type accepts it and, if the type is
            // parameterized, its first argument's raw type is String; a raw Map type keeps this
            // choice. Example: Map<String, Int> gets creator 4, while Map<Int, String> falls
            // through to LinkedHashMap.
            var isStringKeyedMap = false
            if (rawType.isAssignableFrom(StringKeyTreeMap::class.java)) {
                isStringKeyedMap = true
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    // A parameterized type with no arguments is treated the same as a non-String
                    // key.
                    if (actualTypeArguments.size == 0 || GenericTypes.getRawType(actualTypeArguments[0]) != String::class.java) {
                        isStringKeyedMap = false
                    }
                }
            }
            if (isStringKeyedMap) {
                creator = DefaultCollectionCreator(4)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                creator = DefaultCollectionCreator(5)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                creator = DefaultCollectionCreator(6)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                creator = BasicCreator(29)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                creator = DefaultCollectionCreator(0)
            }
        }
        // A collection or map type that none of the defaults fits, such as a concrete class
        // without a no-argument constructor, continues to the checks below.
        if (creator != null) {
            return creator
        }

        // Interfaces and abstract classes get their specific message before allowUnsafe is
        // consulted.
        val message = describeInstantiationError(rawType)
        if (message != null) {
            return FailingCreator(message, 2)
        }
        if (!allowUnsafe) {
            val unsafeMessage = "Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type."
            return FailingCreator(unsafeMessage, 2)
        }
        return ReflectiveCreator(11, rawType)
    }

    /**
     * Resolves the data file once, using double-checked locking on this. The file lives in the
     * no-backup directory, under a name built from the app's persistence key. If it does not exist
     * there, a file with the same name in the regular files directory is moved over. If that move
     * fails, the old location is stored in primary and used from then on.
     */
    fun getDataFile(): File {
        if ((primary as File?) == null) {
            synchronized(this) {
                if ((primary as File?) == null) {
                    // Example: persistence key abc gives the name PersistedInstallation.abc.json.
                    val fileName = "PersistedInstallation." + (secondary as AppHandle).persistenceKey() + ".json"
                    val app = secondary as AppHandle
                    app.ensureNotDeleted()
                    val file = File(app.applicationContext.noBackupFilesDir, fileName)
                    primary = file
                    if (file.exists()) {
                        return primary as File
                    }
                    val legacyApp = secondary as AppHandle
                    legacyApp.ensureNotDeleted()
                    val legacyFile = File(legacyApp.applicationContext.filesDir, fileName)
                    // When there is no legacy file, primary keeps the new path even though nothing
                    // exists there yet; insertOrUpdate later creates the file by renaming onto
                    // that path.
                    if (legacyFile.exists() && !legacyFile.renameTo(primary as File)) {
                        IOException("Unable to move the file from back up to non back up directory")
                        primary = legacyFile
                        return legacyFile
                    }
                }
            }
        }
        return primary as File
    }

    /**
     * Scans every provider under the store's lock, so lookups cannot interleave with registration.
     * Returns null when no provider has this key.
     */
    fun getSavedStateProvider(key: String): StateProvider? {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                val providerKey = entry.key as String
                val provider = entry.value as StateProvider
                if (providerKey == key) {
                    return provider
                }
            }
            return null
        }
    }

    /**
     * Serializes the entry to JSON, with status stored as its ordinal, and writes it to a temp
     * file in the files directory. The temp file is then renamed onto getDataFile. JSON and I/O
     * errors, including a failed rename, are caught and ignored, so the caller gets no signal that
     * the write did not happen.
     */
    fun insertOrUpdate(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", EnumOrdinals.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppHandle
            app.ensureNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            FileOutputStream(file).use { stream ->
                stream.write(json.toString().toByteArray(charset("UTF-8")))
            }
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Reads the whole data file in 16384-byte chunks and parses it. A missing or unreadable file,
     * or invalid JSON, yields an empty object, so every field falls back to its default: null
     * strings and 0 for status and times. An entry is built only when the status looked up from
     * the stored ordinal is non-zero; otherwise throwNullPointer reports a null
     * registrationStatus.
     */
    fun readPersistedEntry(): InstallationEntry? {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // With a null fallback, optString returns null for a missing key.
        val fid = json.optString("Fid", null)
        val statusOrdinal = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val initialFlags = (0 or 2 or 1).toByte()
        val status = EnumOrdinals.values(5)[statusOrdinal]
        if (status != 0) {
            val flags = (initialFlags.toInt() or 2 or 1).toByte()
            if (flags == 3.toByte() && status != 0) {
                // The constructor takes expiresInSecs before tokenCreationEpochInSecs, the reverse
                // of the order in which they are read above.
                return InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
            }
            val builder = StringBuilder()
            if (status == 0) {
                builder.append(" registrationStatus")
            }
            if ((flags.toInt() and 1) == 0) {
                builder.append(" expiresInSecs")
            }
            if ((flags.toInt() and 2) == 0) {
                builder.append(" tokenCreationEpochInSecs")
            }
            ErrorSupport.missingProperties(builder, "Missing required properties:")
            return null
        }
        DefaultCollectionCreator.throwNullPointer("Null registrationStatus")
        return null
    }

    /**
     * Keys are unique: registering an existing key throws and leaves the first provider in place.
     */
    fun registerSavedStateProvider(key: String, provider: StateProvider) {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            if (store.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            store.providers.put(key, provider)
        }
    }

    /**
     * Only a codec that was in the set is removed from the controller; an untracked codec, or a
     * null controller, leads to no controller call.
     */
    fun removeMediaCodec(codec: MediaCodec) {
        if ((primary as HashSet<Any?>).remove(codec)) {
            val controller = secondary as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    /**
     * Builds a constant from the proto according to its type tag. The integral kinds all read the
     * long intValue and narrow it: BYTE keeps the low 8 bits, SHORT 16 and INT 32, so 300 read as
     * BYTE becomes 44. The unsigned flag wraps the narrowed value in UnsignedConstValue instead of
     * the signed class. Strings, class ids and enum names are looked up in the string table.
     */
    fun resolveValue(expectedType: KotlinTypeRef, value: ValueProto, nameResolver: StringTable): ConstValue {
        val isUnsigned = ProtoFlags.isUnsigned.get(value.flags)
        return when (value.type) {
            ValueType.BYTE -> {
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedConstValue(byteValue) else ByteConstValue(byteValue)
            }

            ValueType.CHAR -> CharConstValue(value.intValue.toInt().toChar())

            ValueType.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedConstValue(shortValue) else ShortConstValue(shortValue)
            }

            ValueType.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedConstValue(intValue) else IntConstValue(intValue)
            }

            ValueType.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedConstValue(longValue) else LongConstValue(longValue)
            }

            ValueType.FLOAT -> PrimitiveConstValue(value.floatValue)

            ValueType.DOUBLE -> PrimitiveConstValue(value.doubleValue)

            // Any non-zero stored value is true.
            ValueType.BOOLEAN -> PrimitiveConstValue(value.intValue != 0L)

            ValueType.STRING -> StringConstValue(Objects.requireNonNull(nameResolver.getString(value.stringValue)))

            ValueType.CLASS -> ClassLiteralValue(
                ProtoNames.classIdOf(nameResolver, value.classId),
                value.arrayDimensionCount
            )

            ValueType.ENUM -> EnumConstValue(
                ProtoNames.classIdOf(nameResolver, value.classId),
                SimpleName.of(nameResolver.getString(value.enumValueId))
            )

            ValueType.ANNOTATION -> {
                val annotation = deserializeAnnotation(value.annotation, nameResolver)
                AnnotationConstValue(annotation as Any)
            }

            // Elements are resolved against the built-in Any type, not the parameter's element
            // type. expectedType is attached only to the array, and matchesExpectedType checks the
            // elements afterwards.
            ValueType.ARRAY -> {
                val elements = (value.arrayElements as Iterable<*>).map { element ->
                    resolveValue((primary as ModuleScope).builtIns().anyType(), element as ValueProto, nameResolver)
                }
                TypedArrayConstValue(elements, expectedType)
            }

            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")"
            )
        }
    }

    /**
     * Allowed only while state can still be saved; after that it throws through throwIllegalState.
     * The RecreatorProvider is created in secondary on the first call and reused afterwards.
     * RecreatedComponent must have a no-argument constructor; otherwise an
     * IllegalArgumentException, with the reflection error as its cause, is thrown before the class
     * name is added.
     */
    fun runOnNextRecreation() {
        if ((primary as SavedStateStore).canSaveState) {
            val recreator = secondary as RecreatorProvider?
            secondary = recreator ?: RecreatorProvider(this)
            try {
                RecreatedComponent::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + RecreatedComponent::class.java.simpleName +
                        " must have default constructor in order to be automatically recreated",
                    e
                )
            }
            val provider = secondary as RecreatorProvider?
            if (provider != null) {
                provider.classNames.add(RecreatedComponent::class.java.name)
            }
            return
        }
        BasicCreator.throwIllegalState("Can not perform this action after onSaveInstanceState")
    }

    /**
     * Replaces any existing controller: the old one is closed first. The new controller for the
     * session is then offered every tracked codec, and codecs it refuses are removed from the set.
     * Afterwards the set holds only codecs the new controller accepted.
     */
    fun setAudioSessionId(sessionId: Int) {
        val current = secondary as LoudnessCodecController?
        if (current != null) {
            current.close()
            secondary = null
        }
        val controller = LoudnessApi.createController(sessionId, LoudnessUpdateListener(this))
        secondary = controller
        val iterator = (primary as HashSet<Any?>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next() as MediaCodec)) {
                iterator.remove()
            }
        }
    }

    /**
     * stop runs before release only on API 30 to 32. The finally block means untracking (on API 35
     * and above) and release still happen even when stop throws.
     */
    override fun release() {
        val private1: MultiRoleHolder? = secondary as MultiRoleHolder?
        val codec: MediaCodec = this.primary as MediaCodec
        try {
            if (Build.VERSION.SDK_INT in 30..32) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && private1 != null) {
                private1.removeMediaCodec(codec)
            }
            codec.release()
        }
    }

    /**
     * Secondary must be a SerialTaskExecutor; the work is queued on its executor instead of
     * running on the caller's thread.
     */
    fun startWork(workToken: WorkToken, runtimeExtras: RuntimeExtras?) {
        val taskExecutor = secondary as TaskExecutorRef
        val runnable = StartWorkRunnable(this, workToken, runtimeExtras, 0)
        (taskExecutor as SerialTaskExecutor).executor.execute(runnable)
    }

    override fun onStart() {
    }

    /**
     * Stop requests go through the same executor as start requests; the false flag and the reason
     * are passed to StopWorkRunnable unchanged.
     */
    fun stopWork(workToken: WorkToken, reason: Int) {
        val taskExecutor = secondary as TaskExecutorRef
        val runnable = StopWorkRunnable(primary as WorkProcessor, workToken, false, reason)
        (taskExecutor as SerialTaskExecutor).executor.execute(runnable)
    }

    // Keeps at most 7 reusable slots per content type.
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        // Walks the linked set from its head, following each entry's next index until the
        // Int.MAX_VALUE end marker. The counter is reset on every call, so the limit applies per
        // pass, in iteration order. Example: ten slots of one content type keep the first seven
        // and remove the last three.
        val counts = secondary as ObjectIntCounter
        counts.clear()
        val slotSet = slotIds.entries as LinkedSlotSet
        val elements = slotSet.elements
        val links = slotSet.links
        var index = slotSet.head
        while (index != Int.MAX_VALUE) {
            // The next index sits in the 31 bits starting at bit 31 of the link word. It is read
            // before any removal, so dropping the current slot does not break the walk.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (primary as ContentTypeResolver).getContentType(slotId)
            val found = counts.findKeyIndex(contentType)
            var count = if (found >= 0) counts.values[found] else 0
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counts.putCount(count, contentType)
            }
            index = next
        }
    }

    /**
     * Secondary maps each scope to the state keys it recorded, either as a single key or as a
     * ScopeList. Once that entry is taken out, each key's entry in primary drops the values that
     * match this scope. A scope that was never recorded leaves both maps untouched.
     */
    fun removeScope(scope: InvalidationTarget) {
        val scopeMap = primary as ScopeMap
        val removed = (secondary as ScopeMap).remove(scope)
        if (removed != null) {
            if (removed is ScopeList) {
                val content = removed.content
                val size = removed.size
                for (index in 0 until size) {
                    val key = content[index]
                    ScopeMaps.removeMatching(scopeMap, key as StateKey, ScopeMatcher(20, scope))
                }
            } else {
                ScopeMaps.removeMatching(scopeMap, removed as StateKey, ScopeMatcher(20, scope))
            }
        }
    }

    /**
     * The flag moves from 0 to 1 on the first call; later calls find 1 and skip the action.
     */
    override fun cancel() {
        if ((secondary as AtomicFlag).compareAndSet(0, 1)) {
            (primary as Action).invoke()
        }
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * When no handler was kept at construction, the event is dropped; otherwise delivery is posted
     * to the handler's thread.
     */
    fun notifyEvent(event: EventPayload) {
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(EventRunnable(23, this, event))
        }
    }

    /**
     * Moves the camera to state 11 only when its state holder reports 2 and its internal state is
     * 10. In any other state, success is ignored.
     */
    override fun onSuccess(result: Any?) {
        val camera = this.secondary as CameraCore
        if (camera.stateHolder.currentState() == 2 && camera.internalState == 10) {
            camera.setState(11)
        }
    }

    /**
     * Keys are the string form of each operation code, which is the form evaluate looks up. A
     * later handler overwrites an earlier one for the same code.
     */
    fun registerHandler(handler: OperationHandler) {
        for (operation in handler.operations) {
            val key = (operation as Operation).code.toString()
            (primary as HashMap<String, OperationHandler>).put(key, handler)
        }
    }

    /**
     * Offset is always 0; the layout of the encrypted data comes from cryptoData's
     * frameworkCryptoInfo.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Only FunctionCall values are dispatched; any other value is returned unchanged after the
     * scope check. The call's name selects its handler from the table, falling back to handler 6
     * for unknown names. The handler receives the name, the scope and the arguments.
     */
    fun evaluate(scope: EvalScope, value: ExpressionValue): ExpressionValue {
        ExpressionChecks.checkScope(scope)
        if (value is FunctionCall) {
            val arguments = value.arguments
            val name = value.name
            val handlers = primary as HashMap<*, *>
            val handler = if (handlers.containsKey(name)) handlers[name] as OperationHandler else secondary as OperationHandler
            return handler.evaluate(name, scope, arguments)
        }
        return value
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * MediaCodec expects offset, size, time, then flags, so the arguments are reordered and the
     * offset is fixed at 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Creates the shared QueryInfoGenerator under the class lock, then builds a BANNER request and
     * hands results to callback through a QueryInfoListener. A null generator reports an internal
     * error to callback. Because the field stays null in that case, the next call tries creation
     * again. A RemoteException from the request also reports to callback instead of propagating.
     */
    fun generateQueryInfo(callback: QueryInfoCallback) {
        val currentTimeMillis = System.currentTimeMillis()
        val context = primary as Context
        var generator: QueryInfoGenerator? = null
        synchronized(MultiRoleHolder::class.java) {
            generator = queryInfoGenerator
            if (generator == null) {
                val clientApi = AdsRegistry.INSTANCE.clientApi
                val adapterCreator = AdapterCreator()
                generator = QueryInfoGeneratorCall(clientApi, context, adapterCreator).call(false, context) as QueryInfoGenerator?
                queryInfoGenerator = generator
            }
        }
        // Copied to a val so the null check below holds for the request call.
        val resolvedGenerator = generator
        if (resolvedGenerator == null) {
            callback.onFailure("Internal Error, query info generator is null.")
            return
        }
        val wrappedContext = WrappedContext(context)
        val requestData = secondary as AdRequestData?
        val parcel: AdRequestParcel
        // Without request data, a default parcel stamped with the current time is built. With
        // data, its timestamp is updated in place before conversion, so the caller's object is
        // changed.
        if (requestData == null) {
            parcel = AdRequestParcel(
                8, -1L, Bundle(), -1, ArrayList(), false, -1, false, null, null, null, null,
                Bundle(), Bundle(), ArrayList(), null, null, false, null, -1, null, ArrayList(),
                60000, null, 0, currentTimeMillis, 0L
            )
        } else {
            requestData.timestampMillis = currentTimeMillis
            parcel = RequestParcels.build(context, requestData)
        }
        val request = QueryInfoRequest(null, "BANNER", null, parcel, 0, null)
        try {
            resolvedGenerator.requestQueryInfo(wrappedContext, request, QueryInfoListener(this, callback))
        } catch (e: RemoteException) {
            callback.onFailure("Internal Error.")
        }
    }

    override fun discardOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * A retry is launched only while retryCount is at most maxRetries. It runs RetryQueryBlock in
     * the view model's scope for the same product ids. Example: with maxRetries 3, failures at
     * retryCount 0 to 3 retry, and a failure at 4 is dropped.
     */
    override fun onQueryFailed(message: String) {
        val viewModel = primary as BillingViewModel
        val productIds = secondary as ArrayList<*>
        if (viewModel.retryCount > viewModel.maxRetries) {
            return
        }
        CoroutineLaunch.launch(ViewModelScopes.of(viewModel), null, null, RetryQueryBlock(viewModel, productIds, null, 11), 3)
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun onNext(value: Any?) {
    }

    /**
     * Same retry rule as onQueryFailed; the code and message do not affect whether a retry is
     * launched.
     */
    override fun onBillingError(code: Int, message: String?) {
        val viewModel = primary as BillingViewModel
        val productIds = secondary as ArrayList<*>
        if (viewModel.retryCount > viewModel.maxRetries) {
            return
        }
        CoroutineLaunch.launch(ViewModelScopes.of(viewModel), null, null, RetryQueryBlock(viewModel, productIds, null, 11), 3)
    }

    /**
     * Ends the animator, which moves it to its end values. The operation's string form is computed
     * only when level 2 is loggable.
     */
    override fun onCancel() {
        (primary as Animator).end()
        if (LogLevels.isLoggable(2)) {
            Objects.toString(secondary as EffectOperation?)
        }
    }

    /**
     * Called for success, failure and cancellation alike. In each case it removes the completion
     * ref from the registry's pending tasks.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = secondary as PendingTaskRegistry
        registry.pendingTasks.remove(primary as TaskCompletionRef)
    }

    /**
     * A SurfaceClosedException finds the first session config that uses the closed surface, posts
     * its error listener on the main thread, and does nothing else. A CancellationException is
     * only logged. Any other error first updates the camera to state 10 with a StateError, when
     * its internal state is 10. It is then logged, and the capture session is reset if it is still
     * the one this callback was built for.
     */
    override fun onFailure(e: Throwable) {
        val camera = this.secondary as CameraCore
        if (e is SurfaceClosedException) {
            val surface = e.surface
            var closedConfig: SessionConfigRef? = null
            for (config in camera.attachState.sessionConfigs()) {
                if ((config as SessionConfigRef).surfaces().contains(surface)) {
                    closedConfig = config
                    break
                }
            }
            if (closedConfig != null) {
                val owner = this.secondary as CameraCore
                val executor: ScheduledExecutorService = CameraExecutors.mainThread()
                val errorListener = closedConfig.errorListener
                if (errorListener != null) {
                    Throwable()
                    owner.debugLog("Posting surface closed")
                    (executor as MainExecutor).execute(ErrorRunnable(18, errorListener, closedConfig))
                    return
                }
            }
            return
        }
        if (e is CancellationException) {
            camera.debugLog("Unable to configure camera cancelled")
            return
        }
        if (camera.internalState == 10) {
            (this.secondary as CameraCore).updateState(10, StateError(4, e), true)
        }
        (this.secondary as CameraCore).toString()
        CameraLog.warn("Camera2CameraImpl")
        val owner = this.secondary as CameraCore
        // The identity check keeps a callback for an older session from resetting a newer one.
        if (owner.captureSession === (this.primary as CaptureSessionRef)) {
            owner.resetCaptureSession()
        }
    }

    /**
     * Asks the composition first. When there is none, or it answers IGNORED, the scope and
     * instance are appended to the target's pending invalidations and SCHEDULED is returned, so
     * this method never returns IGNORED.
     */
    override fun invalidate(scope: InvalidatedScope, instance: Any?): InvalidationResult {
        val composition = this.primary as CompositionRef?
        var result: InvalidationResult? = composition?.invalidate(scope, instance)
        if (result == null) {
            result = InvalidationResult.IGNORED
        }
        if (result == InvalidationResult.IGNORED) {
            val target = this.secondary as InvalidationTarget
            target.pendingInvalidations = target.pendingInvalidations + Pair(scope, instance)
            return InvalidationResult.SCHEDULED
        }
        return result
    }

    /**
     * Builds one ProductItem per requested id, in request order. Details are matched by productId,
     * or null when none came back, and the first item gets the offer text. Any exception publishes
     * an empty list instead. Afterwards the list is published, the first item is selected if
     * nothing was selected and the list is non-empty, and a refresh is launched.
     */
    override fun onProductDetailsLoaded(products: List<*>) {
        val viewModel = this.primary as BillingViewModel
        val productItems = viewModel.products
        val productIds = this.secondary as ArrayList<String>
        val promoText = viewModel.promoText
        var result: Any?
        try {
            val mode = viewModel.purchaseMode.value as PurchaseMode
            val hasOffers = BillingViewModel.hasOffers(products)
            val isSingle = products.size <= 1
            val items = ArrayList<Any?>(productIds.size)
            result = items
            for (productId in productIds) {
                val details = products.firstOrNull { (it as ProductDetailsRef).productId == productId } as ProductDetailsRef?
                items.add(ProductItems.create(mode, productId, details, hasOffers, isSingle, mode == PurchaseMode.SUBSCRIBE_G))
            }
            val firstDetails = products.firstOrNull {
                (it as ProductDetailsRef).productId == productIds.firstOrNull()
            } as ProductDetailsRef?
            (items[0] as ProductItem).offerText = ProductItems.offerTextFor(mode, firstDetails)
            // Promo text is considered only for a single requested id whose first offer has more
            // than one pricing phase.
            if (productIds.size == 1 && !products.isEmpty()) {
                val productId = productIds[0]
                val details = products.firstOrNull { (it as ProductDetailsRef).productId == productId } as ProductDetailsRef?
                val offers = details?.offers
                val offer = if (offers != null) offers[0] as SubscriptionOffer? else null
                val phases: List<*>? = if (offer != null) offer.pricing.phases else null
                if (phases != null && phases.size > 1) {
                    // The trial match ignores case, but the dis match does not. Example:
                    // Monthly_TRIAL takes the first branch, yearly_dis takes the second, and
                    // yearly_DIS takes neither.
                    if (productId.contains("trial", true)) {
                        val text = AppContextHolder.get().getString(R.string.no_payment_now)
                        // compareAndSet from null keeps any promo text that was already set.
                        promoText.compareAndSet(null, text)
                    } else if (productId.contains("dis", false)) {
                        val text = AppContextHolder.get().getString(
                            R.string.trial_offer_for_new_user,
                            (phases[1] as PricingPhase).formattedPrice
                        )
                        promoText.compareAndSet(null, text)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = emptyList<Any?>()
        }
        productItems.update(result)
        if (!(productItems.value as Collection<*>).isEmpty()) {
            // The selection is set only when none exists, so a user's choice survives a reload.
            viewModel.selectedIndex.compareAndSet(null, 0)
        }
        CoroutineLaunch.launch(ViewModelScopes.of(viewModel), null, null, RefreshBlock(viewModel, null, 3), 3)
        productItems.value.toString()
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * The long is the render timestamp in nanoseconds that MediaCodec uses when it renders this
     * buffer.
     */
    override fun releaseOutputBuffer(private1: Int, private2: Long) {
        (this.primary as MediaCodec).releaseOutputBuffer(
            private1,
            private2
        )
    }

    /**
     * A timeout of 0 makes this a non-blocking poll; a negative result means no input buffer is
     * free right now.
     */
    override fun dequeueInputBufferIndex(): Int = (this.primary as MediaCodec).dequeueInputBuffer(0L)

    /**
     * Kind 6 prints its map and kind 12 prints its file options; every other kind uses the default
     * Object string.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> (primary as Map<*, *>).toString()
            12 -> "OutputFileOptions{mFile=" + (primary as File?) +
                ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" +
                (secondary as OutputMetadata?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Polls without waiting and loops past -3, so that code never reaches the caller. Other
     * negative codes and valid indices are returned as they are.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var n: Int
        do {
            n = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (n == -3)
        return n
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    companion object {

        /**
         * Shared by all instances and written only under the class lock in generateQueryInfo. It
         * stays null after a failed creation.
         */
        @JvmField
        var queryInfoGenerator: QueryInfoGenerator? = null

        /**
         * The interface check comes first because interfaces are abstract too. Returns null for
         * anything else, and a null class throws at the !! before any check.
         */
        @JvmStatic
        fun describeInstantiationError(c: Class<*>?): String? {
            val modifiers = c!!.modifiers
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            } else if (Modifier.isAbstract(modifiers)) {
                ("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name) + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            } else {
                null
            }
        }

        /**
         * Wraps each input in the byte 0x22 on both sides, replacing ASCII characters that have an
         * entry in JsonEscapes.replacementChars, as well as U+2028 and U+2029, and copying
         * everything else in unchanged runs. The sequences are stored with a copy of the inputs in
         * a kind-13 holder. An IOException goes to BasicCreator.rethrow.
         */
        @JvmStatic
        fun escapeJsStrings(vararg paramArrayOfString: String): MultiRoleHolder? {
            try {
                val ses = arrayOfNulls<ByteSequence>(paramArrayOfString.size)

                val nb = ByteQueue()
                var i = 0

                while (i < paramArrayOfString.size) {
                    val s = paramArrayOfString[i]
                    val w = JsonEscapes.replacementChars

                    nb.writeByte(0x22)
                    val length = s.length
                    var i1 = 0
                    // i1 marks the start of the pending unchanged run and i2 the scan position.
                    // Example: for a three-character string whose middle character is replaced,
                    // the first character is copied as a run, then the replacement is written, and
                    // the tail copy after the loop writes the last character.
                    var i2 = 0
                    while (i2 < length) {
                        var str: String?

                        val charAt = s[i2]

                        // Non-ASCII characters other than the two separators are left in the
                        // pending run and copied unchanged.
                        if (charAt < '\u0080') {
                            str = w[charAt.code]
                            if (str == null) {
                                i2++
                                continue
                            }
                        } else if (charAt == '\u2028') {
                            str = "\\u2028"
                        } else if (charAt == '\u2029') {
                            str = "\\u2029"
                        } else {
                            i2++
                            continue
                        }
                        if (i1 < i2) {
                            nb.writeSubstring(s, i1, i2)
                        }
                        nb.writeString(str)
                        i1 = i2 + 1
                        i2++
                    }

                    // Copies whatever follows the last replacement, or the whole string when
                    // nothing was replaced.
                    if (i1 < length) {
                        nb.writeSubstring(s, i1, length)
                    }

                    nb.writeByte(0x22)
                    nb.readByte()
                    ses[i] = nb.readByteSequence(nb.size)
                    i++
                }

                // A copy of the inputs is stored, so later changes to the caller's array do not
                // reach the holder.
                val private1 = paramArrayOfString.clone()
                return MultiRoleHolder(13, private1, ByteSequenceOptions.of(ses))
            } catch (iOException: IOException) {
                BasicCreator.rethrow(iOException)
                return null
            }
        }
    }
}
