/*
 * Collects many unrelated helpers behind one class that implements a long list of interfaces, with
 * a kind code chosen at construction. Its instances spread children evenly for row and column
 * layouts, read window bounds through reflection, look up a FLAC extractor constructor and enhance
 * the nullability and mutability of Java member signatures. The signature path runs from
 * enhanceValueParameters through computeSignatureType into enhanceSignature, which ends in
 * TypeEnhancement.enhance. The companion holds fixed arrangement instances, app activate and
 * deactivate event logging, template expansion and small byte and name-set builders. Template text
 * flows from resolveTemplate to expandPlaceholder to replaceWithFormatter, and the logging paths
 * share CrashGuard.disabledObjects as a gate and route every caught throwable to
 * CrashGuard.handleThrowable.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.text.c

/**
 * arrangementKind is fixed at construction and is read here only by toString; the companion builds
 * one shared instance per kind code it uses.
 */
class WidgetLayoutHelper(@JvmField val arrangementKind: Int) :
  WindowBoundsCalculator,
  kotlin.coroutines.f, HorizontalArrangement, VerticalArrangement, MemberErrorReporter, NeighborLookup,
  ScaleProvider, ExtractorConstructorSupplier, NameResource {

  /**
   * Ignores the TypeEnhancement argument and always builds an instance with kind code 22.
   */
  constructor(typeEnhancement: TypeEnhancement) : this(22)

  override fun getMinimumScale(): Float = 0f

  /**
   * Writes child offsets into outPositions through ArrangementMath.spaceEvenly; the last argument
   * is false for Ltr and true for any other layout direction, and density is not read.
   */
  override fun arrangeHorizontal(
    density: Density,
    totalSize: Int,
    outSizes: IntArray,
    layoutDirection: LayoutDirection,
    outPositions: IntArray,
  ) {
    if (layoutDirection == LayoutDirection.Ltr) {
      ArrangementMath.spaceEvenly(totalSize, outSizes, outPositions, false)
    } else {
      ArrangementMath.spaceEvenly(totalSize, outSizes, outPositions, true)
    }
  }

  /**
   * Same spacing as the horizontal case, with the last argument always false because a column has
   * no layout direction.
   */
  override fun arrangeVertical(
    density: Density,
    totalSize: Int,
    outSizes: IntArray,
    outPositions: IntArray,
  ) {
    ArrangementMath.spaceEvenly(totalSize, outSizes, outPositions, false)
  }

  /**
   * Kind code 11 yields the fixed label; every other code, including all the companion's shared
   * instances, falls back to the default Object text.
   */
  override fun toString(): String =
    when (arrangementKind) {
      11 -> "Arrangement#SpaceEvenly"
      else -> super.toString()
    }

  companion object {

    @JvmField
    var contextHelper: ContextHelper? = null

    @JvmField
    var cachedInstance: WidgetLayoutHelper? = null

    /**
     * Shared instance with kind 0; logDeactivateApp calls flushEvents on it when it clamps a
     * negative duration.
     */
    @JvmField
    val DEFAULT_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(0)

    // Upper bounds of the session quanta, in milliseconds.
    @JvmField
    val SESSION_QUANTA_MS =
      longArrayOf(
        300000L,
        900000L,
        1800000L,
        3600000L,
        21600000L,
        43200000L,
        86400000L,
        172800000L,
        259200000L,
        604800000L,
        1209600000L,
        1814400000L,
        2419200000L,
        5184000000L,
        7776000000L,
        10368000000L,
        12960000000L,
        15552000000L,
        31536000000L,
      )

    @JvmField
    val START_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(1)

    @JvmField
    val END_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(2)

    @JvmField
    val CENTER_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(3)

    @JvmField
    val SPACE_BETWEEN_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(4)

    @JvmField
    val SPACE_AROUND_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(5)

    @JvmField
    val SPACE_EVENLY_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(6)

    @JvmField
    val TOP_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(8)

    @JvmField
    val BOTTOM_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(9)

    @JvmField
    val ABSOLUTE_ARRANGEMENT: WidgetLayoutHelper = WidgetLayoutHelper(26)

    /**
     * Builds an activation event with launch source "Unclassified" and logs it only when
     * SdkConfig.isEnabled(); it then asks FlushTrigger for a flush unless FlushSettings.behavior()
     * is 2.
     */
    @JvmStatic
    fun logActivateApp(context: Context, applicationId: String?, packageNameString: String?) {
      // When this class is already in the disabled set the method returns at once and logs
      // nothing.
      val crashed = CrashGuard.disabledObjects
      if (crashed.contains(WidgetLayoutHelper::class.java)) {
        return
      }
      try {
        val params = Bundle()
        params.putString("fb_mobile_launch_source", "Unclassified")
        val logger = EventLogger(applicationId, packageNameString)
        SdkState.instance
        if (SdkConfig.isEnabled()) {
          logger.logEvent("fb_mobile_activate_app", params)
        }
        // The flush has its own try so that a failure there is charged to the logger rather than
        // to this class.
        if (FlushSettings.behavior() != 2 && !crashed.contains(logger)) {
          try {
            FlushTrigger.flush(1)
          } catch (th: Throwable) {
            CrashGuard.handleThrowable(logger, th)
          }
        }
      } catch (th: Throwable) {
        CrashGuard.handleThrowable(WidgetLayoutHelper::class.java, th)
      }
    }

    /**
     * Turns stored session data into a deactivation event: a bucketed time between sessions, the
     * interruption count, the launch source and the event time in seconds, with the session length
     * in seconds as the logged value.
     */
    @JvmStatic
    fun logDeactivateApp(applicationId: String?, sessionInfo: SessionInfo?, packageNameString: String?) {
      val crashed = CrashGuard.disabledObjects
      // A null sessionInfo returns before any work, so no event is logged.
      if (crashed.contains(WidgetLayoutHelper::class.java) || sessionInfo == null) {
        return
      }
      var timeBetweenSessions: Long
      try {
        // A missing stored value counts as zero; a failure while reading it is reported and ends
        // the call.
        val storedTime = sessionInfo.timeBetweenSessions as Long?
        timeBetweenSessions = storedTime ?: 0L
      } catch (th: Throwable) {
        CrashGuard.handleThrowable(WidgetLayoutHelper::class.java, th)
        return
      }
      val helper = DEFAULT_ARRANGEMENT
      try {
        // A negative gap triggers flushEvents and is clamped to zero, so it falls into bucket 0.
        if (timeBetweenSessions < 0L) {
          helper.flushEvents()
          timeBetweenSessions = 0L
        }
        // The length is zero when no last event time exists; when a last time exists but the start
        // is null, the !! throws and the outer catch reports it, so nothing is logged.
        val startTime = sessionInfo.sessionStartTime as Long?
        val lastEventTime = sessionInfo.sessionLastEventTime as Long?
        var sessionLength =
          if (lastEventTime == null) {
            0L
          } else {
            lastEventTime - startTime!!
          }
        // A last event earlier than the start gives a negative length, which is likewise flushed
        // and clamped to zero.
        if (sessionLength < 0L) {
          helper.flushEvents()
          sessionLength = 0L
        }
        val eventParams = Bundle()
        eventParams.putInt("fb_mobile_app_interruptions", sessionInfo.interruptionCount)
        var sessionQuantum = 0
        if (!crashed.contains(WidgetLayoutHelper::class.java)) {
          var index = 0
          // With 19 bounds, a gap above every bound leaves index 19. Example: a gap of 1,000,000
          // passes 300000 and 900000, stops at 1800000, and is reported as "session_quanta_2".
          try {
            // First quantum whose bound is not below the time between sessions.
            while (index < 19 && SESSION_QUANTA_MS[index] < timeBetweenSessions) {
              index++
            }
            sessionQuantum = index
          } catch (th: Throwable) {
            CrashGuard.handleThrowable(WidgetLayoutHelper::class.java, th)
          }
        }
        eventParams.putString(
          "fb_mobile_time_between_sessions",
          String.format(Locale.ROOT, "session_quanta_%d", sessionQuantum),
        )
        // The source info's own string becomes the launch source, or "Unclassified" when none is
        // stored.
        val sourceInfo = sessionInfo.sourceApplicationInfo as SourceAppInfo?
        eventParams.putString(
          "fb_mobile_launch_source",
          if (sourceInfo != null) sourceInfo.toString() else "Unclassified",
        )
        val logTime = sessionInfo.sessionLastEventTime as Long?
        eventParams.putLong("_logTime", (logTime ?: 0L) / 1000L)
        val logger = EventLogger(applicationId, packageNameString)
        // Example: a start of 10,000 and a last event at 70,500 give 60,500 ms, logged as 60.5
        // seconds.
        val sessionSeconds = sessionLength / 1000.0
        SdkState.instance
        // The disabled set is read again here, since the checks above may have added entries to
        // it.
        if (SdkConfig.isEnabled() && !CrashGuard.disabledObjects.contains(logger)) {
          try {
            EventLogger.logEventImplicitly(
              logger,
              "fb_mobile_deactivate_app",
              sessionSeconds,
              eventParams,
              false,
              SessionIds.current(),
            )
          } catch (th: Throwable) {
            CrashGuard.handleThrowable(logger, th)
          }
        }
      } catch (th: Throwable) {
        CrashGuard.handleThrowable(WidgetLayoutHelper::class.java, th)
      }
    }

    /**
     * Chooses a projection for a type argument from the usage in attr, the parameter's variance
     * and whether the type's constructor has parameters.
     */
    @JvmStatic
    fun createTypeProjection(
      typeParameterDescriptor: TypeParameterNode,
      attr: TypeAttributes,
      erroneousErasedBound: EventLogger?,
      kotlinType: TypeNode,
    ): TypeProjectionNode? {
      var attr = attr
      // A non-raw attr is replaced by a copy with INFLEXIBLE usage before its usage ordinal is
      // read.
      if (!attr.isRaw) {
        attr = TypeAttributes.copyOf(attr, TypeUsage.INFLEXIBLE, false, null, null, 61)
      }
      val ordinal = attr.usage.ordinal
      // Ordinals 0 and 1 go on to the variance checks; ordinal 2 gives an invariant projection of
      // the type as is; any other ordinal hits ErrorHelpers.noBranch and gives null.
      if (ordinal != 0 && ordinal != 1) {
        if (ordinal == 2) {
          return ProjectedType(kotlinType, ProjectionVariance.INVARIANT)
        }
        ErrorHelpers.noBranch()
        return null
      }
      // A parameter that does not allow the out position gets an invariant projection of the
      // built-ins fallback type instead of kotlinType.
      if (!typeParameterDescriptor.getVariance().allowsOutPosition) {
        DescriptorHelpers.flags
        val builtIns = BuiltInsAccess.builtInsOf(typeParameterDescriptor)
        return ProjectedType(builtIns.types().fallbackType(), ProjectionVariance.INVARIANT)
      }
      val parameters = kotlinType.typeConstructor().parameters()
      // A type whose constructor has parameters is projected with out variance; otherwise a star
      // projection is built from the parameter and attr.
      if (!parameters.isEmpty()) {
        return ProjectedType(kotlinType, ProjectionVariance.OUT_VARIANCE)
      }
      return TypeOperations.starProjection(typeParameterDescriptor, attr)
    }

    /**
     * Wraps each parameter list as a void constructor descriptor, for example "I" becomes
     * "<init>(I)V", keeping input order.
     */
    @JvmStatic
    fun constructorDescriptors(vararg params: String): Array<String> {
      return params.map { "<init>($it)V" }.toTypedArray()
    }

    /**
     * Splits input around every regex match and replaces each match with factory.format of the
     * whole match text, group 2 and the date. The regex must define a group 2, or the !! throws.
     */
    @JvmStatic
    fun replaceWithFormatter(
      input: String,
      regex: String,
      date: Date,
      factory: PlaceholderFormatter,
    ): String {
      val pattern = Regex(regex)
      val parts = arrayListOf<String>()
      var start = 0
      val matches = pattern.findAll(input)
      var lastEnd = 0
      for (match in matches) {
        val fullRange = match.range
        // Example: for "a #{date.x} b" the parts become "a ", the formatted match, then " b".
        parts.add(input.substring(start until fullRange.first))
        start = fullRange.last + 1
        lastEnd = fullRange.last
        val key = match.groups[2]!!
        val argument = input.substring(key.range)
        // The formatter's result is cast to String, so a formatter that returns another type
        // throws ClassCastException here.
        parts.add(factory.format(input.substring(fullRange), argument, date) as String)
      }
      // The tail after the last match is added only when at least one match exists and the match
      // did not end at the last character.
      if (SequenceHelpers.count(matches) > 0) {
        val tailStart = lastEnd + 1
        if (tailStart <= input.length - 1) {
          parts.add(input.substring(tailStart))
        }
      }
      // With no match the parts list stays empty and the input comes back unchanged; otherwise the
      // parts are folded pairwise through TextHelpers.join.
      if (parts.isNotEmpty()) {
        return parts.reduce { acc, value -> TextHelpers.join(acc, value) }
      }
      return input
    }

    /**
     * Expands only the first placeholder family found, in this fixed order: device, date,
     * customize, attendant, pet, chat, countdown. Text holding both "#{device." and "#{date." has
     * only its device placeholders replaced.
     */
    @JvmStatic
    fun expandPlaceholder(
      input: String,
      date: Date,
      customize: WidgetCustomize? = null,
      ph: Map<*, *> = emptyMap<Any?, Any?>(),
      entity: ChumEntity? = null,
      fmtCtx: Map<*, *>? = null,
    ): String {
      if (input.contains("#{device.")) {
        return replaceWithFormatter(input, "(#\\{device\\.(\\S+?)\\})", date, DeviceValueFormatter(8))
      }
      if (input.contains("#{date.")) {
        return replaceWithFormatter(input, "(#\\{date\\.(\\S+?)\\})", date, DateValueFormatter(10, date, fmtCtx))
      }
      // The customize and attendant families share CustomizeValueFormatter and differ only in the
      // mode argument, 0 or 1.
      if (input.contains("#{customize.")) {
        return replaceWithFormatter(input, "(#\\{customize\\.(\\S+?)\\})", date, CustomizeValueFormatter(customize, 0))
      }
      if (input.contains("#{attendant.")) {
        return replaceWithFormatter(input, "(#\\{attendant\\.(\\S+?)\\})", date, CustomizeValueFormatter(customize, 1))
      }
      // Pet placeholders are returned as written, and no later family is checked.
      if (input.contains("#{pet.")) {
        return input
      }
      if (input.contains("#{chat.")) {
        return replaceWithFormatter(input, "(#\\{chat\\.(\\S+?)\\})", date, EntityValueFormatter(6, entity))
      }
      if (input.contains("#{countdown.")) {
        // Countdown values come from the ph map, while chat values come from the entity.
        return replaceWithFormatter(input, "(#\\{countdown\\.(\\S+?)\\})", date, EntityValueFormatter(7, ph))
      }
      return input
    }

    /**
     * Picks one of three template styles: an "@{" expression passed to ExpressionEvaluator, a "${"
     * date pattern formatted with SimpleDateFormat, or the "#{" placeholders in expandPlaceholder.
     */
    @JvmStatic
    fun resolveTemplate(
      pattern: String,
      date: Date,
      refreshInterval: RefreshInterval,
      customize: WidgetCustomize?,
      ph: Map<*, *>,
      entity: ChumEntity?,
      fmtCtx: Map<*, *>?,
    ): String {
      // The call to c.o with "@{" decides the expression branch; only the first @{...} block is
      // read, and its body is split on '|' into evaluator tokens.
      if (c.o(pattern, "@{", false)) {
        val match = Regex("@\\{([^}]*)\\}").find(pattern)
        // When the regex does not match, the token list is empty and the evaluator still runs.
        val tokens = match?.groupValues?.get(1)?.split("|") ?: emptyList<String>()
        return ExpressionEvaluator.evaluate(
          tokens,
          date,
          refreshInterval,
          customize,
          ph,
        )
      }
      if (c.o(pattern, "\${", false)) {
        if (!pattern.contains("\${")) {
          return pattern
        }
        // [\S\s]* is greedy, so group 1 reaches to the last '}' in the text; for "${yyyy-MM-dd}"
        // the format string is "yyyy-MM-dd".
        val match = SequenceHelpers.firstOrNull(Regex("\\\$\\{([\\S\\s]*)\\}").findAll(pattern)) as MatchResult?
        return if (match != null) {
          val range = match.range
          val l = pattern.substring(match.groups[1]!!.range)
          pattern.substring(range)
          // Only the exact pattern "HH:mm" is formatted with Locale.US; every other pattern uses
          // the device's default locale.
          val locale =
            if (l == "HH:mm") Locale.US else Locale.getDefault()
          // The whole template is replaced by the formatted date, so text around the ${...} block
          // is not kept. A malformed pattern makes SimpleDateFormat throw
          // IllegalArgumentException.
          SimpleDateFormat(l, locale).format(date)
        } else {
          pattern
        }
      }
      return expandPlaceholder(pattern, date, customize, ph, entity, fmtCtx)
    }

    /**
     * Resolves a template with no refresh interval, customization, entity or format context, so
     * placeholders that need them get only what their formatters make of empty input.
     */
    @JvmStatic
    fun expandWithDefaults(input: String, date: Date): String {
      return resolveTemplate(
        input,
        date,
        RefreshInterval.none,
        null,
        emptyMap<Any?, Any?>(),
        null,
        null,
      )
    }

    /**
     * Decodes hex two characters per byte: the value of the even character is shifted left by four
     * and added to the value of the odd one. Odd-length input is reported to Logger2 and gives
     * null.
     */
    @JvmStatic
    fun hexToBytes(hex: String): MessageDigestHasher? {
      if (hex.length % 2 != 0) {
        Logger2.fail("Unexpected hex string: $hex")
        return null
      }
      val bytes = ByteArray(hex.length / 2)
      for (i in bytes.indices) {
        // Example: "1F" gives 1 shl 4 = 16 plus 15, so a single byte 31.
        val hi = DecorView.hexDigitValue(hex[i * 2]) shl 4
        val lo = DecorView.hexDigitValue(hex[i * 2 + 1])
        bytes[i] = (lo + hi).toByte()
      }
      return MessageDigestHasher(bytes)
    }

    /**
     * Hashes the UTF-8 bytes of the input and keeps the input itself in utf8 so the text can be
     * read back without decoding.
     */
    @JvmStatic
    fun fromString(input: String): MessageDigestHasher {
      return MessageDigestHasher(input.toByteArray(Charsets.UTF_8)).also {
        it.utf8 = input
      }
    }

    /**
     * Returns the first entry whose value equals the name, or NEW when none matches.
     */
    @JvmStatic
    fun findByName(name: String): MoonPhase {
      return MoonPhase.entries.firstOrNull { it.value == name } ?: MoonPhase.NEW
    }

    /**
     * Joins the prefix and each name with a dot; the linked set keeps first-seen order and drops
     * duplicates, so ("p", "a", "a") gives only "p.a".
     */
    @JvmStatic
    fun prefixAll(prefix: String, vararg names: String): LinkedHashSet<String> {
      val set = linkedSetOf<String>()
      for (name in names) {
        set.add("$prefix.$name")
      }
      return set
    }

    /**
     * For example, javaLangNames("Object", "hashCode()I") gives "java/lang/Object.hashCode()I".
     */
    @JvmStatic
    fun javaLangNames(prefix: String, vararg names: String): LinkedHashSet<String> {
      return prefixAll("java/lang/$prefix", *names)
    }

    @JvmStatic
    fun javaUtilNames(prefix: String, vararg names: String): LinkedHashSet<String> {
      return prefixAll("java/util/$prefix", *names)
    }

    /**
     * Lists the entry values in declaration order, sized up front to the entry count.
     */
    @JvmStatic
    fun allNames(): ArrayList<String> {
      return MoonPhase.entries.mapTo(ArrayList(MoonPhase.entries.size)) { it.value }
    }
  }

  /**
   * Pulls variable names from the input. A chat placeholder yields at most one name, from the
   * first match; customize placeholders yield every match through MatchGroupMapper(22); any other
   * input is split on commas.
   */
  fun extractTokens(input: String): List<*> {
    if (input.contains("#{chat.")) {
      val match = Regex("#\\{chat\\.([a-zA-Z0-9_]+)\\}").find(input)
      val variable = match?.groupValues?.getOrNull(1)
      // No match, or an empty group, gives an empty list rather than a list holding one blank
      // name.
      if (variable.isNullOrEmpty()) {
        return emptyList<String>()
      } else {
        return listOf(variable)
      }
    } else if (input.contains("#{customize.")) {
      return SequenceHelpers.toList(
        SequenceHelpers.map(Regex("#\\{customize\\.([a-zA-Z0-9_]+)\\}").findAll(input), MatchGroupMapper(22)),
      )
    } else {
      // Example: "a,b" gives ["a", "b"]; input without commas gives a one-item list holding the
      // whole text.
      return input.split(",")
    }
  }

  /**
   * Skipped once this instance is in the disabled set; any throwable is reported with this
   * instance as its owner, which can place it in that set.
   */
  fun flushEvents() {
    if (CrashGuard.disabledObjects.contains(this)) return
    try {
      EventStore.current
      synchronized(SdkState.lock) {}
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(this, t)
    }
  }

  // --- FlacLibrary extractor constructor ---

  override fun getExtractorConstructor(): Constructor<out ContainerExtractor>? {
    // Asks FlacLibrary.isAvailable through reflection and, only when it returns true, gives
    // FlacExtractor's constructor that takes one int. Class.forName throws when the library class
    // cannot be loaded.
    ExtractorFactory.order
    // FlacLibrary.isAvailable()
    val isAvailable =
      Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        .getMethod("isAvailable")
        .invoke(null)
    return if (isAvailable == true) {
      Class.forName("androidx.media3.decoder.flac.FlacExtractor")
        .asSubclass(ContainerExtractor::class.java)
        .getConstructor(Int::class.javaPrimitiveType)
    } else {
      null
    }
  }

  /**
   * Reads the bounds from the hidden windowConfiguration field of the activity's Configuration and
   * returns a copy.
   */
  override fun getWindowBounds(activity: Activity): Rect {
    val config = activity.resources.configuration
    return try {
      // Try to get windowConfiguration bounds via reflection
      val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
      // The field is not public, so access must be opened before get works.
      windowConfigField.isAccessible = true
      val windowConfig = windowConfigField.get(config)
      val boundsMethod = windowConfig.javaClass.getDeclaredMethod("getBounds")
      val bounds = boundsMethod.invoke(windowConfig) as Rect
      // Copying the Rect keeps callers from changing the bounds held inside the configuration.
      Rect(bounds)
    } catch (e: Exception) {
      // Only the four reflection failures fall back to FallbackBoundsCalculator; any other
      // exception propagates.
      if (
        e is NoSuchFieldException ||
          e is NoSuchMethodException ||
          e is IllegalAccessException ||
          e is InvocationTargetException
      ) {
        // Fall back to the other bounds calculator
        WindowBoundsCalculator.Companion.javaClass
        FallbackBoundsCalculator.instance.getWindowBounds(activity)
      } else {
        throw e
      }
    }
  }

  /**
   * The measure, reset and target-change callbacks are empty, so these events leave no state here.
   */
  override fun onItemsMeasured(
    measuredItems: ClassNode,
    childConstraints: ArrayList<*>,
  ) {}

  override fun onReset() {}

  override fun onTargetChanged(child: CallableMember) {}

  /**
   * Walks from a member to the members it overrides; a null element gives an empty list, and any
   * other type throws ClassCastException.
   */
  override fun getChildren(element: Any?): Iterable<*> {
    return (element as CallableMember?)?.getOverridden() ?: emptyList<Any>()
  }

  /**
   * Returns the resource id of the app name string, not the text itself.
   */
  override fun name(): Int = R.string.app_name

  /**
   * Computes a member's own type and the type of each member it overrides, both through
   * classifierTypeFunc, and hands them to enhanceSignature. The override list keeps the order of
   * getOverridden.
   */
  fun computeSignatureType(
    jClass: EnhanceableMember,
    typeContainer: DeclarationNode?,
    useOldMangling: Boolean,
    annotations: ResolveContext,
    synthetic: TypeUseTarget,
    signature: PredefinedQualifiers?,
    checkAlternative: Boolean,
    classifierTypeFunc: (CallableMember) -> Any?,
  ): TypeNode? {
    // The last argument to SignatureParts is always false here.
    val env = SignatureParts(typeContainer, useOldMangling, annotations, synthetic, false)
    val fieldType = classifierTypeFunc(jClass) as TypeNode
    val superTypes =
      jClass.getOverridden().map { parent ->
        classifierTypeFunc(parent as CallableMember) as TypeNode?
      }
    return enhanceSignature(env, fieldType, superTypes, signature, checkAlternative)
  }

  /**
   * Flattens the type into positions and computes a TypeQualifierSet for each one, merging the
   * type's own annotations, defaults and bounds with what overridden types carry. It then rebuilds
   * the type from those sets through TypeEnhancement.enhance.
   */
  fun enhanceSignature(
    env: SignatureParts,
    outerType: TypeNode,
    superTypes: List<*>,
    defaultValue: PredefinedQualifiers?,
    isHeader: Boolean,
  ): TypeNode? {
    val container = env.typeContainer as Annotated?
    val context = env.context as ResolveContext
    val isCovariant = env.isCovariant
    val flattened = env.flatten(outerType)
    val overrideFlattened = superTypes.map { env.flatten(it as TypeRef) }
    // Whether some overridden type differs from the own type.
    val hasDistinctOverride =
      isCovariant &&
        superTypes.any {
          // The check runs only for covariant positions; one overridden type that differs from the
          // own type is enough to set the flag.
          !((context.components as ResolverComponents).typeChecker as TypeCheckerImpl)
            .equalTypes(outerType, it as TypeNode)
        }
    val size = flattened.size
    val qualifiers = arrayOfNulls<TypeQualifierSet>(size)
    for (index in 0 until size) {
      // Defaults are built lazily with no locking, so only positions that read them pay for the
      // lookup.
      val defaultsLazy = Lazies.create(ThreadSafetyMode.NONE, DefaultQualifiersLambda(env, flattened, index))
      var result = TypeQualifierSet.EMPTY
      // With a distinct override in a covariant signature, every position after the head keeps
      // EMPTY; only index 0 gets qualifiers.
      if (index <= 0 || !hasDistinctOverride) {
        val entry = flattened[index] as FlatTypeEntry
        val defaults = defaultsLazy.value as DefaultQualifiers?
        val entryType = entry.type
        val typeParameter = entry.typeParameter
        // Qualifiers taken from the type's own annotations and defaults.
        run ownQualifiers@{
          // An entry with no type whose parameter has IN variance leaves its own qualifiers EMPTY.
          if (entryType == null) {
            val variance: VarianceKind? =
              if (typeParameter != null) {
                // Anything other than a TypeParameterNode is reported with its class name, and the
                // whole enhancement returns null.
                if (typeParameter !is TypeParameterNode) {
                  val builder =
                    StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                      .append(typeParameter)
                      .append(", ")
                  Logger2.fail(MessageHelpers.withClassName(ClassNames.instance, typeParameter.javaClass, builder))
                  return null
                }
                DescriptorChecks.toVarianceKind(typeParameter.getVariance())
              } else {
                null
              }
            if (variance == VarianceKind.IN) {
              return@ownQualifiers
            }
          }
          val isWithoutTypeParameter = typeParameter == null
          var annotations: Iterable<Any?> =
            if (entryType != null) (entryType as TypeNode).getAnnotations() else emptyList()
          // The type-parameter check works on the simple type, or on the lower bound when the type
          // is flexible.
          val boundParameter: TypeParameterNode? =
            if (entryType != null) {
              var simpleType = TypeUtils.asSimpleType(entryType)
              if (simpleType == null) {
                val flexibleType = TypeUtils.asFlexibleType(entryType)
                if (flexibleType != null) {
                  simpleType = TypeUtils.lowerBound(flexibleType)
                  if (simpleType == null) {
                    simpleType = TypeUtils.asSimpleType(entryType)!!
                  }
                } else {
                  simpleType = TypeUtils.asSimpleType(entryType)!!
                }
              }
              val constructor = TypeUtils.typeConstructorOf(simpleType)
              if (constructor != null) TypeUtils.typeParameterOf(constructor) else null
            } else {
              null
            }
          val isTypeParameterBounds =
            (env.containerApplicability as TypeUseTarget) == TypeUseTarget.TYPE_PARAMETER_BOUNDS
          // Positions with no type parameter also take the container's annotations, placed before
          // the type's own.
          if (isWithoutTypeParameter) {
            if (!isTypeParameterBounds) {
              context.components
            }
            val containerAnnotations: Iterable<Any?> = container?.getAnnotations() ?: emptyList()
            annotations = containerAnnotations + annotations
          }
          val resolver = (context.components as ResolverComponents).qualifierResolver as QualifierResolver
          val extractMutability =
            MemberFunctionReference(
              1,
              resolver,
              QualifierResolver::class.java,
              "extractMutability",
              "extractMutability(Ljava/lang/Object;)Lorg/jetbrains/kotlin/load/java/typeEnhancement/WithMigrationStatus;",
              0,
              0,
            )
          QualifierResolver.cache
          var mutability: QualifierWithStatus? = null
          // Merges mutability across annotations: a null or equal value is skipped, a warning-only
          // value never replaces a firm one, a firm one replaces a warning-only one, and two
          // different values of the same strength clear the result and stop the loop.
          val iterator = annotations.iterator()
          while (iterator.hasNext()) {
            // While nothing is chosen yet, the next extracted value is taken even when it is null,
            // so the first non-null value becomes the start.
            val next = extractMutability.invoke(iterator.next()) as QualifierWithStatus?
            if (mutability == null) {
              mutability = next
              continue
            }
            val forWarning = mutability.isForWarningOnly
            if (next == null || next == mutability) {
              continue
            }
            val nextForWarning = next.isForWarningOnly
            if (nextForWarning && !forWarning) {
              continue
            }
            if (!nextForWarning && forWarning) {
              mutability = next
              continue
            }
            mutability = null
            break
          }
          val nullabilityResolver =
            (context.components as ResolverComponents).qualifierResolver as QualifierResolver
          val forceWarning = QualifierFunction(0, env, entry)
          var nullability: QualifierWithStatus? = null
          // Each annotation is read directly first; when that gives nothing, the annotation it
          // aliases is read instead.
          for (annotation in annotations) {
            var extracted =
              nullabilityResolver.extractNullability(annotation, forceWarning.invoke(annotation) as Boolean?)
            if (extracted == null) {
              val alias = nullabilityResolver.resolveAlias(annotation)
              extracted =
                if (alias != null) {
                  // An alias without its own report level uses the global level; IGNORE drops it,
                  // and the level's isWarning value is passed into the copy of the aliased result.
                  var level = nullabilityResolver.reportLevelOf(annotation)
                  if (level == null) {
                    level = (nullabilityResolver.settings.reportLevels as ReportLevels).globalLevel
                  }
                  if (level == StrictnessLevel.IGNORE) {
                    null
                  } else {
                    val aliased =
                      nullabilityResolver.extractNullability(alias, forceWarning.invoke(alias) as Boolean?)
                    if (aliased != null) {
                      QualifierWithStatus.copyOf(aliased, null, level.isWarning(), 1)
                    } else {
                      null
                    }
                  }
                } else {
                  null
                }
            }
            // Same merge as mutability, except that a firm value replacing a warning-only one
            // falls through to the assignment below. Example: firm NOT_NULL then firm NULLABLE
            // clears the result and stops the loop.
            if (nullability != null) {
              val forWarning = nullability.isForWarningOnly
              if (extracted == null || extracted == nullability) {
                continue
              }
              val extractedForWarning = extracted.isForWarningOnly
              if (extractedForWarning && !forWarning) {
                continue
              }
              if (extractedForWarning || !forWarning) {
                nullability = null
                break
              }
            }
            nullability = extracted
          }
          // An explicit nullability wins outright; definitelyNotNull is set only for NOT_NULL on a
          // type that is itself a type parameter.
          if (nullability != null) {
            val value = nullability.value
            val kind = value as NullabilityKind
            val mutabilityKind = if (mutability != null) mutability.value as MutabilityKind? else null
            val definitelyNotNull = value == NullabilityKind.NOT_NULL && boundParameter != null
            result =
              TypeQualifierSet(
                kind,
                mutabilityKind,
                definitelyNotNull,
                nullability.isForWarningOnly,
                mutability != null && mutability.isForWarningOnly,
              )
            return@ownQualifiers
          }
          // Without annotations, a type parameter's bound nullability is used with NOT_NULL passed
          // in, otherwise the defaults' nullability.
          val boundStatus = if (boundParameter != null) env.boundsNullability(boundParameter) else null
          var chosen: QualifierWithStatus? =
            if (boundStatus != null) {
              QualifierWithStatus.copyOf(boundStatus, NullabilityKind.NOT_NULL, false, 2)
            } else if (defaults != null) {
              defaults.nullability
            } else {
              null
            }
          val definitelyNotNull =
            (if (boundStatus != null) boundStatus.value as NullabilityKind? else null) == NullabilityKind.NOT_NULL ||
              boundParameter != null && defaults != null && defaults.definitelyNotNull
          var parameterStatus: QualifierWithStatus? = null
          if (typeParameter != null) {
            parameterStatus = env.boundsNullability(typeParameter)
            // A NULLABLE bound on the position's own type parameter becomes FORCE_FLEXIBILITY, so
            // it yields flexibility rather than nullability.
            if (parameterStatus != null && parameterStatus.value == NullabilityKind.NULLABLE) {
              parameterStatus = QualifierWithStatus.copyOf(parameterStatus, NullabilityKind.FORCE_FLEXIBILITY, false, 2)
            }
          }
          // The parameter status replaces the chosen one when nothing was chosen or when it is
          // firm and the chosen one is warning-only. When both have the same strength it wins only
          // if its enum ordinal is greater; a warning-only parameter never replaces a firm choice.
          if (parameterStatus != null) {
            val parameterValue = parameterStatus.value
            if (chosen != null) {
              val chosenValue = chosen.value
              val chosenForWarning = chosen.isForWarningOnly
              val parameterForWarning = parameterStatus.isForWarningOnly
              if (!parameterForWarning || chosenForWarning) {
                if (parameterForWarning || !chosenForWarning) {
                  val candidate = parameterValue as NullabilityKind
                  val current = chosenValue as NullabilityKind
                  if (candidate.compareTo(current) >= 0 && candidate.compareTo(current) > 0) {
                    chosen = parameterStatus
                  }
                } else {
                  chosen = parameterStatus
                }
              }
            } else {
              chosen = parameterStatus
            }
          }
          val kind = if (chosen != null) chosen.value as NullabilityKind? else null
          val mutabilityKind = if (mutability != null) mutability.value as MutabilityKind? else null
          result =
            TypeQualifierSet(
              kind,
              mutabilityKind,
              definitelyNotNull,
              chosen != null && chosen.isForWarningOnly,
              mutability != null && mutability.isForWarningOnly,
            )
        }
        val ownNullability = result.nullability
        val ownNullabilityForWarning = result.nullabilityForWarning
        val overrideQualifiers = ArrayList<TypeQualifierSet>()
        // Overridden types shorter than this position have no entry here and add nothing.
        for (overrideEntries in overrideFlattened) {
          val overrideEntry = overrideEntries.getOrNull(index) as FlatTypeEntry?
          val overrideType = overrideEntry?.type
          val qualifier =
            if (overrideType != null) {
              // A value found only through the type's enhancement is marked as warning-only, since
              // the value then differs from the direct one.
              val directKind = SignatureParts.nullabilityOf(overrideType)
              val kind: NullabilityKind? =
                if (directKind == null) {
                  val enhanced = EnhancementUtils.enhancementOf(overrideType as TypeNode)
                  if (enhanced != null) SignatureParts.nullabilityOf(enhanced) else null
                } else {
                  directKind
                }
              val directMutability = SignatureParts.mutabilityOf(overrideType)
              var enhancedMutability = SignatureParts.mutabilityOf(overrideType)
              if (enhancedMutability == null) {
                val enhanced = EnhancementUtils.enhancementOf(overrideType as TypeNode)
                enhancedMutability = if (enhanced != null) SignatureParts.mutabilityOf(enhanced) else null
              }
              val simpleType = TypeUtils.asSimpleType(overrideType)
              // An override counts as definitely not null when its simple type converts to a
              // definitely-not-null type or its unwrapped form is NotNullParameterType.
              val definitelyNotNull =
                (if (simpleType != null) TypeUtils.asDefinitelyNotNull(simpleType) else null) != null ||
                  (overrideType as TypeNode).unwrap() is NotNullParameterType
              TypeQualifierSet(
                kind,
                enhancedMutability,
                definitelyNotNull,
                kind != directKind,
                enhancedMutability != directMutability,
              )
            } else {
              null
            }
          if (qualifier != null) {
            overrideQualifiers.add(qualifier)
          }
        }
        // The head position of a covariant signature and the head of a vararg parameter get
        // special handling in the selection below.
        val isCovariantHead = index == 0 && isCovariant
        val isVarargHead =
          index == 0 && container is ValueParameterNode && container.varargElementType != null
        val overrideNullabilities = ArrayList<NullabilityKind>()
        for (qualifier in overrideQualifiers) {
          val kind = if (qualifier.nullabilityForWarning) null else qualifier.nullability
          if (kind != null) {
            overrideNullabilities.add(kind)
          }
        }
        val nullabilitySet = overrideNullabilities.toSet()
        val ownEffectiveNullability = if (ownNullabilityForWarning) null else ownNullability
        val ownMutability = result.mutability
        // FORCE_FLEXIBILITY on the own side wins at once; otherwise the first pass selects only
        // among firm values.
        var selectedNullability: NullabilityKind? = NullabilityKind.FORCE_FLEXIBILITY
        if (ownEffectiveNullability != selectedNullability) {
          selectedNullability =
            QualifierSelection.select(
              nullabilitySet,
              NullabilityKind.NOT_NULL,
              NullabilityKind.NULLABLE,
              ownEffectiveNullability,
              isCovariantHead,
            ) as NullabilityKind?
        }
        // When firm values give no answer, a second pass includes warning-only values, and any
        // result from it is marked warning-only.
        var finalNullability: NullabilityKind?
        if (selectedNullability == null) {
          val allNullabilities = ArrayList<NullabilityKind>()
          for (qualifier in overrideQualifiers) {
            val kind = qualifier.nullability
            if (kind != null) {
              allNullabilities.add(kind)
            }
          }
          val allNullabilitySet = allNullabilities.toSet()
          finalNullability = NullabilityKind.FORCE_FLEXIBILITY
          if (ownNullability != finalNullability) {
            finalNullability =
              QualifierSelection.select(
                allNullabilitySet,
                NullabilityKind.NOT_NULL,
                NullabilityKind.NULLABLE,
                ownNullability,
                isCovariantHead,
              ) as NullabilityKind?
          }
        } else {
          finalNullability = selectedNullability
        }
        // Header signatures drop nullability entirely, and a vararg head never becomes NULLABLE.
        if (finalNullability == null || isHeader || isVarargHead && finalNullability == NullabilityKind.NULLABLE) {
          finalNullability = null
        }
        val nullabilityForWarning = finalNullability != null && selectedNullability == null
        // definitelyNotNull survives only for NOT_NULL, and only when the own set or some override
        // agrees on the warning flag and carries the flag itself.
        val definitelyNotNull =
          finalNullability == NullabilityKind.NOT_NULL &&
            (ownNullabilityForWarning == nullabilityForWarning && result.definitelyNotNull ||
              overrideQualifiers.any {
                it.nullabilityForWarning == nullabilityForWarning && it.definitelyNotNull
              })
        val overrideMutabilities = ArrayList<MutabilityKind>()
        for (qualifier in overrideQualifiers) {
          val kind = if (qualifier.mutabilityForWarning) null else qualifier.mutability
          if (kind != null) {
            overrideMutabilities.add(kind)
          }
        }
        // Mutability goes through the same two passes between MUTABLE and READ_ONLY, without the
        // FORCE_FLEXIBILITY shortcut.
        val selectedMutability =
          QualifierSelection.select(
            overrideMutabilities.toSet(),
            MutabilityKind.MUTABLE,
            MutabilityKind.READ_ONLY,
            if (result.mutabilityForWarning) null else ownMutability,
            isCovariantHead,
          ) as MutabilityKind?
        val finalMutability: MutabilityKind?
        if (selectedMutability == null) {
          val allMutabilities = ArrayList<MutabilityKind>()
          for (qualifier in overrideQualifiers) {
            val kind = qualifier.mutability
            if (kind != null) {
              allMutabilities.add(kind)
            }
          }
          finalMutability =
            QualifierSelection.select(
              allMutabilities.toSet(),
              MutabilityKind.MUTABLE,
              MutabilityKind.READ_ONLY,
              ownMutability,
              isCovariantHead,
            ) as MutabilityKind?
        } else {
          finalMutability = selectedMutability
        }
        val mutabilityForWarning = finalMutability != null && selectedMutability == null
        result =
          TypeQualifierSet(
            finalNullability,
            finalMutability,
            definitelyNotNull,
            nullabilityForWarning,
            mutabilityForWarning,
          )
      }
      qualifiers[index] = result
    }
    // The lookup serves the computed sets by position, with defaultValue passed alongside.
    val qualifierLookup = QualifierFunction(1, defaultValue, qualifiers)
    val isSuperTypesEnhancement = env.isSuperTypesEnhancement
    // A null from the enhancer means no position changed the type.
    return TypeEnhancement.enhance(outerType.unwrap(), qualifierLookup, 0, isSuperTypesEnhancement).type as TypeNode?
  }

  /**
   * Returns one entry per input member in the same order, each either enhanced or left as it was;
   * a failed version check on a predefined signature makes the whole call return null.
   */
  fun enhanceValueParameters(
    context: ResolveContext,
    members: Collection<*>,
  ): ArrayList<Any?>? {
    val typePredicate = TypeSelectors.TYPE_PREDICATE
    val result = ArrayList<Any?>(members.size)
    for (item in members) {
      var member = item as CallableMember
      run enhance@{
        // Only enhanceable members are processed, and members with kind code 2 whose original
        // overrides exactly one member are kept as they are.
        if (
          !(member is EnhanceableMember &&
            (member.getKindCode() != 2 || member.getOriginal().getOverridden().size != 1))
        ) {
          return@enhance
        }
        val source = DescriptorSources.sourceOf(member)
        // Type-use annotations from a Java source are resolved and added after the member's own
        // annotations; without them, the member's annotations are used unchanged.
        val annotations: AnnotationSet =
          if (source == null) {
            (member as AnnotatedBase).getAnnotations()
          } else {
            val javaSource = source as? JavaSourceNode
            val typeAnnotations = if (javaSource != null) javaSource.annotationsLazy.value as List<*>? else null
            if (typeAnnotations != null && !typeAnnotations.isEmpty()) {
              val resolved = typeAnnotations.map { ResolvedAnnotation(it as JavaAnnotationNode, context, true) }
              val combined = (member as AnnotatedBase).getAnnotations() + resolved
              if (combined.isEmpty()) AnnotationSets.EMPTY else AnnotationList(0, combined)
            } else {
              (member as AnnotatedBase).getAnnotations()
            }
          }
        val memberContext = ContextHelpers.withAnnotations(context, annotations)
        val accessor = if (member is JavaPropertyNode) (member as PropertyNodeBase).accessor else null
        // A non-default property accessor supplies the parameters and return position; otherwise
        // the member itself does.
        val typeContainer: DeclarationNode =
          if (accessor != null && !accessor.isDefault) accessor else member
        // A receiver type is computed only for members with an extension receiver, using the
        // receiver parameter stored in user data when one is present.
        val receiverType: TypeNode? =
          if (member.extensionReceiver() != null) {
            val holder = typeContainer as? UserDataOwner
            val receiverParameter =
              if (holder != null) holder.getUserData(JavaMethodNode.RECEIVER_PARAMETER) as ValueParameterNode? else null
            computeSignatureType(
              member as EnhanceableMember,
              receiverParameter,
              false,
              if (receiverParameter != null) {
                ContextHelpers.withAnnotations(memberContext, receiverParameter.getAnnotations())
              } else {
                memberContext
              },
              TypeUseTarget.VALUE_PARAMETER,
              null,
              false,
              TypeSelectors.RECEIVER_TYPE,
            )
          } else {
            null
          }
        val javaMethod = member as? JavaMethodNode
        var predefined: PredefinedFunctionInfo? = null
        if (javaMethod != null) {
          val owner = javaMethod.containingDeclaration() as ClassNode
          val descriptor = JvmSignatures.computeDescriptor(javaMethod, 3)
          ClassMapping.prefix
          // The key is the owner's internal name, a dot and the method descriptor; a mapped Java
          // class id takes priority over the owner's own name.
          val classId = ClassMapping.mapToJava(DescriptorHelpers.fqNameOf(owner).value)
          val internalName =
            if (classId != null) InternalNames.of(classId) else TypeMappings.internalNameOf(owner, TOP_ARRANGEMENT)
          val signature = StringBuilder(internalName).append('.').append(descriptor).toString()
          predefined = PredefinedSignatures.BY_SIGNATURE[signature] as PredefinedFunctionInfo?
          if (predefined != null) {
            val versionTag = predefined.versionTag
            // A tag for which c.o with "2." fails stops the whole call; any other tagged entry is
            // replaced by its fallback.
            if (versionTag != null && !c.o(versionTag, "2.", false)) {
              Logger2.failCheck("Check failed.")
              return null
            }
            if (versionTag != null) {
              predefined = predefined.fallback
            }
          }
        }
        if (predefined != null) {
          predefined.parameterQualifiers.size
          (member as JavaMethodNode).valueParameters().size
        }
        val settings = (context.components as ResolverComponents).settings as JavaSettings
        // Strict mode needs both the STRICT report level for the default key and the member's
        // BOOLEAN_FLAG user data set to true.
        val isStrict =
          (settings.reportLevelFor as DispatchFunction).invoke(AnnotationFeatures.DEFAULT_KEY) ==
            StrictnessLevel.STRICT &&
            member is UserDataOwner &&
            member.getUserData(JavaMethodNode.BOOLEAN_FLAG) == true
        val parameterTypes =
          typeContainer.valueParameters().map { parameter ->
            val valueParameter = parameter as ValueParameterNode
            val parameterQualifiers = predefined?.parameterQualifiers
            val qualifiers =
              if (parameterQualifiers != null) {
                // Predefined qualifiers are matched by parameter index; a shorter list leaves the
                // later parameters with none.
                parameterQualifiers.getOrNull(valueParameter.index) as PredefinedQualifiers?
              } else {
                null
              }
            val typeOf = DispatchFunction(26, valueParameter)
            computeSignatureType(
              member as EnhanceableMember,
              valueParameter,
              false,
              ContextHelpers.withAnnotations(memberContext, valueParameter.getAnnotations()),
              TypeUseTarget.VALUE_PARAMETER,
              qualifiers,
              isStrict,
              typeOf,
            )
          }
        val propertyLike = member as? JavaPropertyLike
        // Field-like members are enhanced as fields; all others as method return types.
        val returnTarget =
          if (propertyLike != null && DescriptorChecks.isField(propertyLike)) {
            TypeUseTarget.FIELD
          } else {
            TypeUseTarget.METHOD_RETURN_TYPE
          }
        val returnQualifiers = predefined?.returnQualifiers
        val enhancedMember = member as EnhanceableMember
        var returnType =
          computeSignatureType(
            enhancedMember,
            typeContainer,
            true,
            memberContext,
            returnTarget,
            returnQualifiers,
            false,
            TypeSelectors.RETURN_TYPE,
          )
        val declaredReturnType = member.returnType()
        // The ENHANCED marker is attached when the return, receiver or any parameter type contains
        // something matching TYPE_PREDICATE.
        val userData: Pair<*, *>? =
          if (
            TypeOperations.contains(declaredReturnType, typePredicate, null) ||
              member.extensionReceiver().let { it != null && TypeOperations.contains(it.getType(), typePredicate, null) } ||
              member.valueParameters().any {
                TypeOperations.contains((it as ValueParameterNode).getType(), typePredicate, null)
              }
          ) {
            Pair(UserDataKeys.ENHANCED, EnhancedMarker())
          } else {
            null
          }
        // When nothing changed and no marker is needed, the original member is kept and no new
        // member is built.
        if (receiverType == null && returnType == null && parameterTypes.all { it == null } && userData == null) {
          return@enhance
        }
        var finalReceiverType = receiverType
        if (finalReceiverType == null) {
          val receiver = member.extensionReceiver()
          finalReceiverType = if (receiver != null) receiver.getType() else null
        }
        // Each parameter left null falls back to its declared type, as do the receiver and return
        // type above and below.
        val finalParameterTypes =
          parameterTypes.mapIndexed { index, type ->
            type ?: (member.valueParameters()[index] as ValueParameterNode).getType()
          }
        if (returnType == null) {
          returnType = member.returnType()
        }
        member = enhancedMember.withEnhancedTypes(finalReceiverType, finalParameterTypes, returnType, userData)
      }
      // The enhanced copy replaces the member in the result only when one was built.
      result.add(member)
    }
    return result
  }
}
