/*
 * Defines one class that implements many unrelated interfaces with mostly constant, empty or
 * throwing members, plus a companion holding shared instances and static helpers. The kind field
 * only changes toString. The largest group of helpers renders Kotlin type and function signatures
 * as text: renderFunction calls appendContextReceivers, appendReceiverParts, appendEscapedName and
 * appendRenderedType. appendRenderedType recurses through appendClassifier and
 * appendTypeArguments. Other helpers resolve a camera feature group, log an app event after
 * normalizing its "_valueToSum" bundle value, and build a fixed style config or a store on an
 * IO-based scope.
 */
package unnamed

import android.media.CamcorderProfile
import android.os.Bundle
import android.view.View
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalsaren.worldroid.ui.splash.entity.ChannelConfig
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.Executor
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KTypeProjection

class StubConstants(@JvmField val kind: Int)
    : ValueFactory, CamcorderProfileSource, TypeMatcher, DeltaConsumer, AppsFlyerRequestListener, ItemCallback, TimeSource, StartPolicy, ExtractorOutput, MutationPolicy, ComponentCreator, CoroutineContext.Key<CoroutineContext.Element>, ResourceCloser, Container, Toggle,
    Listener {

    /**
     * The listeners list is passed into MigrationBlock, and whatever it holds after updateData
     * returns is run in order. If updateData throws, no listener runs.
     */
    suspend fun invokeAllSuspend(lambdas: List<*>, scope: DataInitializer) {
        val listeners = ArrayList<suspend () -> Unit>()
        scope.updateData(MigrationBlock(lambdas, listeners, null))
        // Run every cleanup; keep the first failure and attach later ones as suppressed
        var failure: Throwable? = null
        for (listener in listeners) {
            try {
                listener()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        // Rethrown only after every listener has run. If A fails and then B fails, A is thrown
        // with B attached as suppressed.
        if (failure != null) {
            throw failure
        }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Uses ==, so two nulls count as equivalent.
     */
    override fun equivalent(o: Any?, now: Any?) = o == now

    override fun seekMap(seekMap: SeekPoints) = Unit

    override fun reset() = Unit

    override fun onSuccess() = Unit

    override fun isEnabled(): Boolean? {
        return true
    }

    override fun endTracks() = Unit

    /**
     * Only kinds 18, 23, 8 and 6 have fixed strings; other kinds, such as 0, 2, 4 and 5, fall back
     * to the default class-name-and-hash form.
     */
    override fun toString(): String {
        if (kind == 18) return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}"
        if (kind == 23) return "SharingStarted.Lazily"
        if (kind == 8) return "StructuralEqualityPolicy"
        if (kind == 6) return "coil.request.NullRequestData"
        return super.toString()
    }

    override fun onError(errorCode: Int, msg: String) = Unit

    /**
     * Each call returns a new AudioRenderer, whatever the id and type.
     */
    override fun track(id: Int, type: Int): TrackOutput = AudioRenderer()

    /**
     * Together with minValue, this gives a fixed range of 0 to 1.
     */
    override fun maxValue() = 1F

    override fun minValue() = 0F

    /**
     * Throws if value is not a ClosableResource, null included.
     */
    override fun dispose(value: Any?): Unit {
        (value as ClosableResource).close()
        return Unit
    }

    fun normalizeValueToSum(parameters: Bundle) {
        // Objects already recorded by CrashGuard are skipped and the bundle is left untouched.
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            val valueToSum = parameters.getString("_valueToSum")
            if (valueToSum != null) {
                var floatValue = 0.0
                try { //Converting illegal value by using regex
                    // Takes the first numeric run from the text. For "USD 1,234.50" the match is
                    // "1,234.50", which an English-US number format parses to 1234.5.
                    val pattern =
                        Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE)
                    val matcher = pattern.matcher(valueToSum)
                    if (matcher.find()) {
                        val result = matcher.group(0)
                        var locale: Locale? = null
                        try {
                            // A failure to read the app's locale is ignored, and the default
                            // locale is used instead.
                            locale = SdkContext.getApplicationContext().resources.configuration.locale
                        } catch (t: Exception) {
                        }
                        try {
                            if (locale == null) {
                                locale = Locale.getDefault()
                            }
                            floatValue = NumberFormat.getNumberInstance(locale).parse(result).toDouble()
                        } catch (e: ParseException) {
                        }
                    }
                } catch (e: ParseException) {
                }
                // Text with no match, or a match that fails to parse, is stored as 0.0, so the key
                // always becomes a double. When the key is absent, no double is written.
                parameters.putDouble("_valueToSum", floatValue)
            }
            // Set even when "_valueToSum" is missing.
            parameters.putString("_is_fb_codeless", "1")
        } catch (t: Throwable) {
            // Any Throwable is handed to CrashGuard with this instance.
            CrashGuard.handleThrowable(this, t)
            return
        }
    }

    companion object {
        /**
         * Shared preset instances. Among these, only kinds 6, 8 and 23 change toString output.
         */
        @JvmField val NULL_STUB = StubConstants(kind = 0)
        @JvmField val EMPTY_STUB = StubConstants(kind = 2)
        @JvmField val NOOP_STUB = StubConstants(kind = 4)
        @JvmField val ZERO_STUB = StubConstants(kind = 5)

        @JvmField val NULL_REQUEST_STUB = StubConstants(kind = 6)

        // Default structural equality policy
        @JvmField val STRUCTURAL_STUB = StubConstants(kind = 8)

        @JvmField val AUXILIARY_STUB = AuxiliaryStub(10)

        @JvmField val SHARING_STUB = StubConstants(kind = 23)

        @JvmStatic
        fun appendReceiverParts(sb: StringBuilder, scope: CallableRef) {
            val explicitReceiverParameters = (scope as CallableImpl).allParameters().filter {
                it.kind() == Kind.INSTANCE || it.kind() == Kind.EXTENSION_RECEIVER
            }
            val dispatchReceiver = explicitReceiverParameters.getOrNull(0)
            if (dispatchReceiver != null) {
                sb.append(appendRenderedType(dispatchReceiver.type(), false))
                sb.append(".")
            }
            val extensionReceiver = explicitReceiverParameters.getOrNull(1)
            if (extensionReceiver != null) {
                sb.append("(")
                sb.append(appendRenderedType(extensionReceiver.type(), false))
                sb.append(".")
                sb.append(")")
            }
        }

        @JvmStatic
        fun appendContextReceivers(sb: StringBuilder, constructor: CallableRef) {
            // Appends nothing when there are no context parameters. Otherwise it appends, for
            // example, "context(A, B) " with joinTo's default ", " separator.
            val contextReceiverParameters = constructor.parameters().filter { it.kind() == Kind.CONTEXT }

            if (contextReceiverParameters.isEmpty()) return

            contextReceiverParameters.joinTo(sb, prefix = "context(", postfix = ") ", transform = RenderTransforms.CONTEXT_PARAMETER)
        }

        @JvmStatic
        fun appendEscapedName(sb: StringBuilder, name: String) {
            sb.append(WidgetUtils6.renderName(SimpleName.identifier(name)))
        }

        @JvmStatic
        fun appendClassifier(
            sb: StringBuilder,
            descriptor: ClassClassifier,
            containingTypeClassId: QualifiedName,
            typeArguments: List<KTypeProjection>,
            rhsIsMarkedNullable: Boolean,
            lhsIsMarkedNullable: Boolean,
        ) {
            // A nested class given more arguments than its own type parameters renders its
            // declaring class first. For example, Inner with one parameter and two arguments
            // recurses for the outer class with the remaining argument, then appends ".Inner" and
            // its own argument.
            if (descriptor.typeParameters.size < typeArguments.size && WidgetUtils6.javaClassOf(descriptor).declaringClass != null) {
                val parentDescriptor = WidgetUtils6.javaClassOf(descriptor).declaringClass
                // rhsIsMarkedNullable is false here, so "?" can only appear after the innermost
                // class, never mid-chain.
                appendClassifier(
                    sb,
                    ClassLookup.classOf(parentDescriptor),
                    containingTypeClassId.parent(),
                    typeArguments.drop(descriptor.typeParameters.size),
                    false,
                    lhsIsMarkedNullable
                )
                sb.append(".")
                sb.append(WidgetUtils6.renderName(containingTypeClassId.shortName()))
            } else {
                // Used for top-level classes, or when the arguments fit the class's own
                // parameters.
                sb.append(WidgetUtils6.renderFqName(QualifiedName.pathSegments(containingTypeClassId)))
            }

            appendTypeArguments(
                sb,
                typeArguments.take(descriptor.typeParameters.size),
                rhsIsMarkedNullable,
                lhsIsMarkedNullable
            )
        }

        @JvmStatic
        fun appendTypeArguments(
            sb: StringBuilder,
            typeArguments: List<KTypeProjection>,
            rhsIsMarkedNullable: Boolean,
            lhsIsMarkedNullable: Boolean,
        ) {
            if (typeArguments.isNotEmpty()) {
                typeArguments.joinTo(sb, prefix = "<", postfix = ">", transform = TypeArgumentTransform(lhsIsMarkedNullable))
            }
            // The nullability mark goes after the arguments, giving "List<String>?".
            if (rhsIsMarkedNullable) {
                sb.append("?")
            }
        }

        @JvmStatic
        fun renderType(type: RenderableType): String = appendRenderedType(type, false)

        @JvmStatic
        fun appendRenderedType(type: RenderableType, fromLowerBound: Boolean): String {
            // The cast requires a TypeImpl. A raw type is rendered from its lower bound with
            // fromLowerBound set to true.
            type as TypeImpl
            if (type.isRawType()) {
                return appendRenderedType(type.lowerBound()!!, true)
            }
            val size = type.lowerBound()
            val rtype = type.upperBound()
            if (size != null && rtype != null) {
                val lower = renderType(size)
                val upper = renderType(rtype)
                // Flexible bounds collapse to "!" forms. For example, lower "String" with upper
                // "String?" gives "String!". Lower "List<String?>" with upper "List<String?>?"
                // fails the first test but passes the second, giving "List<String?>!".
                if (lower == upper.replace("?", "")) {
                    return upper.replace("?", "!")
                } else if (upper.endsWith("?") && lower + "?" == upper) {
                    return lower + "!"
                } else if (upper == ("(" + lower + ")?")) {
                    return "(" + lower + ")!"
                }
                // Falls back to "(lower..upper)" when renderFlexibleType returns null.
                return WidgetUtils6.renderFlexibleType(lower, upper, FlexibleBoundTransform(lower, 0), FlexibleBoundTransform(lower, 1), RenderTransforms.FLEXIBLE_TYPE)
                    ?: ("(" + lower + ".." + upper + ")")
            }
            val sb = StringBuilder()
            val n = type.abbreviation()
            if (n != null) {
                sb.append(n).append(" /* = ")
            }
            when (val classifier = type.classifier()) {
                is TypeParameterClassifier -> {
                    appendEscapedName(sb, (classifier as TypeParameterImpl).name)
                    // A type parameter gets "?" when marked nullable, or " & Any" when definitely
                    // non-null, and never both.
                    if (type.isMarkedNullable()) {
                        sb.append("?")
                    } else if (type.isDefinitelyNotNull()) {
                        sb.append(" & Any")
                    }
                }
                is ClassClassifier -> {
                    // The class name comes from BuiltinNames.FALLBACK for builtin-named types.
                    // Otherwise it comes from the qualified name of the alternate classifier, or
                    // the classifier itself, and finally from the Java class name.
                    var classId: QualifiedName? = if (type.usesBuiltinName()) {
                        BuiltinNames.FALLBACK
                    } else {
                        val origArrayElType = (type.alternateClassifier() ?: classifier).qualifiedName()
                        if (origArrayElType != null) QualifiedName(origArrayElType) else null
                    }
                    if (classId == null) {
                        classId = QualifiedName((classifier as ClassClassifierImpl).jClass.name)
                    }
                    if (classId.startsWith(NamePrefixes.FUNCTION) && NameUtils.kindOf(classId) == NameKinds.FUNCTION) {
                        // Function types without star projections use arrow syntax, with the last
                        // argument as the return type. Nullable suspend arguments [Int, String]
                        // give "(suspend (Int) -> String)?". With a star projection they render as
                        // an ordinary generic class.
                        if (!type.arguments().contains(KTypeProjection.STAR)) {
                            if (type.isMarkedNullable()) sb.append("(")
                            if (type.isSuspend()) sb.append("suspend ")
                            type.arguments().dropLast(1).joinTo(sb, prefix = "(", postfix = ") -> ")
                            sb.append(type.arguments().last())
                            if (type.isMarkedNullable()) sb.append(")?")
                        } else {
                            appendClassifier(sb, classifier, classId, type.arguments(), type.isMarkedNullable(), fromLowerBound)
                        }
                    } else {
                        appendClassifier(sb, classifier, classId, type.arguments(), type.isMarkedNullable(), fromLowerBound)
                    }
                }
                is TypeAliasClassifier -> {
                    // Type aliases are written as their dot-joined path followed by their
                    // arguments.
                    QualifiedName.pathSegments(classifier.alias.name)
                        .joinTo(sb, separator = ".", transform = RenderTransforms.NAME_SEGMENT)
                    appendTypeArguments(sb, type.arguments(), type.isMarkedNullable(), fromLowerBound)
                }
                else -> {
                    // Any other kind of classifier renders as "???".
                    sb.append("???")
                }
            }
            if (type.abbreviation() != null) {
                sb.append(" */")
            }
            return sb.toString()
        }

        @JvmStatic
        fun createStyleConfig(value: String): StyleConfig {
            AnalyticsLogger.logEvent(eventName = "f000_ab_standard", accuracyThreshold = value)
            return StyleConfig(
                theme = "normal",
                bigDesign = listOf("ALL"),
                animation = 1,
                timeout = 0,
                subtype = 999,
                indicator = ChannelConfig(flags = listOf(-1, 0), type = 2, extras = null),
                icon = "com.dalsaren.worldroid.weeklytrial",
                manuscript = 5,
                price = 60,
                autopay = 0,
                bullet = 60,
                close = "com.dalsaren.worldroid.weeklytrial",
                path = 5,
                artists = 60,
                release = 0,
                pax = 60
            )
        }

        @JvmStatic
        fun createWorkRunner(scope: FileSerializer, fineTuneConfig: () -> Unit): StoreImpl {
            // Each call builds its own scope from the IO dispatcher and a supervisorJob, with an
            // empty migration list for the single init task.
            val migrations = emptyList<Any?>()
            val context = CoroutineDispatchers.io + JobHelpers.supervisorJob() // IO dispatcher
            val scope1 = CommonHelpers.createScope(context)
            val switchManager = FileStorage(scope, fineTuneConfig)
            val cleanupListener = ScopeCounter(19)
            val initTasks = listOf(InitializerBlock(migrations, null, 12))
            return StoreImpl(switchManager, initTasks, cleanupListener, scope1)
        }

        @JvmStatic
        fun resolveFeatureGroup(scope: CameraInfoRef, featureGroup: FeatureGroup): ResolvedFeatures? {
            val resolver = FeatureGroupResolver(8, scope)
            val required = featureGroup.requiredFeatures
            scope.cameraId()
            CommonHelpers.isLoggable(3, "ResolvedFeatureGroup")
            val preferred = featureGroup.preferredFeatures
            // Returns null when there are no required and no preferred features, before any use
            // case is checked.
            if (required.isEmpty() && preferred.isEmpty()) {
                return null
            }
            val useCases = featureGroup.useCases
            if (required.isEmpty() && preferred.isEmpty()) {
                ErrorUtils.fail("Must have at least one required or preferred feature")
                return null
            }
            val hasImageCapture = useCases.any { it is ImageCaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            val resolvedFeatureGroup: FeatureGroupResult = run {
                // Checks run in order: a use case of undefined kind fails first, then each
                // required feature is checked for a matching use case. The first failure ends the
                // block.
                for (useCase in useCases) {
                    if (UseCaseKind.of(useCase) == UseCaseKind.UNDEFINED) {
                        return@run UnsupportedUseCaseResult(useCase)
                    }
                }
                for (feature in required) {
                    if (feature is ImageCaptureFeature) {
                        if (!hasImageCapture) {
                            return@run MissingUseCaseResult(UseCaseKind.IMAGE_CAPTURE.toString(), feature)
                        }
                    } else if ((feature is SurfaceFeature || feature is StreamFeature || feature is RecordingFeature) && !hasPreviewOrVideo) {
                        return@run MissingUseCaseResult("${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}", feature)
                    }
                }
                // Preferred image-capture features are dropped when no image-capture use case
                // exists, so they can never cause a missing use case result.
                resolver.resolve(featureGroup, preferred.filter { it !is ImageCaptureFeature || hasImageCapture }, 0, emptyList())
            }
            return when (resolvedFeatureGroup) {
                is SupportedResult -> {
                    val resolved = resolvedFeatureGroup.resolved
                    CommonHelpers.isLoggable(3, "ResolvedFeatureGroup")
                    resolved
                }
                is UnsupportedResult -> {
                    // An unsupported group reports through ErrorUtils.fail and yields null, while
                    // use-case problems throw IllegalArgumentException instead.
                    ErrorUtils.fail("Feature group is not supported")
                    null
                }
                is UnsupportedUseCaseResult -> throw IllegalArgumentException("${resolvedFeatureGroup.useCase} is not supported")
                is MissingUseCaseResult -> throw IllegalArgumentException(
                    "${resolvedFeatureGroup.requiredUseCase} must be added for ${resolvedFeatureGroup.feature}"
                )
            }
        }

        @JvmStatic
        fun logAppEvent(mapping: EventMapping, rootView: View, hostView: View) {
            // The guard is keyed on the class object, separately from the per-instance check
            // inside normalizeValueToSum.
            if (CrashGuard.crashingObjects.contains(StubConstants::class.java)) return
            try {
                val eventName = mapping.eventName
                val productComponent = wsLinks.getParameters(mapping, rootView, hostView)
                // The parameters bundle is normalized in place before being wrapped in the message
                // handed to the SDK executor.
                NULL_STUB.normalizeValueToSum(productComponent)
                SdkContext.getExecutor()
                    .execute(
                        HandlerMessage(27, eventName, productComponent)
                    )
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(StubConstants::class.java, th)
            }
        }

        @JvmStatic
        fun renderFunction(function: FunctionRef): String {
            val sb = StringBuilder()
            appendContextReceivers(sb, function)
            sb.append("fun ")
            appendReceiverParts(sb, function)
            appendEscapedName(sb, function.name)
            ParameterUtils.valueParameters(function).joinTo(sb, ", ", "(", ")", transform = RenderTransforms.VALUE_PARAMETER)
            sb.append(": ")
            sb.append(appendRenderedType(function.returnType(), false))
            return sb.toString()
        }
    }

    /**
     * Always reports false, and consume throws IllegalStateException whenever it is called.
     */
    override fun canConsume(refreshRate: Float): Boolean {
        return false
    }

    override fun consume(refreshRate: Float) = throw IllegalStateException("not implemented")

    override fun matches(kotlinType: KotlinTypeRef): Boolean {
        return false
    }

    override fun onItem(priority: Int, messageBufferLowerBound: Any?) = Unit

    override fun newInstance() = DefaultState()

    override fun isEmpty() = true

    override fun create(type: ComponentResolver): Any {
        // Looks up the Executor registered under BackgroundQualifier and wraps it. The cast throws
        // if the lookup returns anything else.
        val executor = type.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))
        return DispatcherUtils.from(executor as Executor)
    }

    override fun currentValue(): ValueSnapshot {
        throw IllegalStateException("not implemented")
    }

    override fun command(query: StateDataFlow): DataFlow {
        // Each call wraps the query in a new FlowSource.
        return FlowSource(2, FlowBlock(query, null, 9))
    }

    override fun hasProfile(cameraDirection: Int, currentPreviewSize: Int): Boolean {
        // Passes through to the platform CamcorderProfile checks with the given camera and quality
        // values.
        return CamcorderProfile.hasProfile(cameraDirection, currentPreviewSize)
    }

    override fun getProfile(value1: Int, value2: Int): CamcorderProfile? {
        return CamcorderProfile.get(value1, value2)
    }

}
