/*
 * Packs many small Function1 behaviours into one class. Each of the 30 static instances is built
 * with super(1) and a fixed caseIndex from 0 to 29, and invoke switches on that index. The field
 * names are only labels; the switch alone decides what each instance does. Some cases read or
 * write Compose and Android values, some convert between types, and several just return Unit or
 * their argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;

public final class LambdaSwitchFunction2 extends LambdaBase implements Function1 {
    public static final LambdaSwitchFunction2 BaseContextGetter = new LambdaSwitchFunction2(1, 0);
    public static final LambdaSwitchFunction2 TrueReturner = new LambdaSwitchFunction2(1, 1);
    public static final LambdaSwitchFunction2 BaseContextGetterAlt = new LambdaSwitchFunction2(1, 2);
    public static final LambdaSwitchFunction2 ApplicationResourcesGetter = new LambdaSwitchFunction2(1, 3);
    public static final LambdaSwitchFunction2 ActivityStateGetter = new LambdaSwitchFunction2(1, 4);
    public static final LambdaSwitchFunction2 ViewStateGetter = new LambdaSwitchFunction2(1, 5);
    public static final LambdaSwitchFunction2 ProviderReturner = new LambdaSwitchFunction2(1, 6);
    public static final LambdaSwitchFunction2 OwnerGetter = new LambdaSwitchFunction2(1, 7);
    public static final LambdaSwitchFunction2 OwnerSetter = new LambdaSwitchFunction2(1, 8);
    public static final LambdaSwitchFunction2 ModifierGetter = new LambdaSwitchFunction2(1, 9);
    public static final LambdaSwitchFunction2 ModifierSetter = new LambdaSwitchFunction2(1, 10);
    public static final LambdaSwitchFunction2 SemanticsGetter = new LambdaSwitchFunction2(1, 11);
    public static final LambdaSwitchFunction2 SemanticsSetter = new LambdaSwitchFunction2(1, 12);
    public static final LambdaSwitchFunction2 UnitReturner = new LambdaSwitchFunction2(1, 13);
    public static final LambdaSwitchFunction2 ViewReturner = new LambdaSwitchFunction2(1, 14);
    public static final LambdaSwitchFunction2 ViewAttachHandler = new LambdaSwitchFunction2(1, 15);
    public static final LambdaSwitchFunction2 BooleanUnboxer = new LambdaSwitchFunction2(1, 16);
    public static final LambdaSwitchFunction2 WindowInfoReturner = new LambdaSwitchFunction2(1, 17);
    public static final LambdaSwitchFunction2 WindowInfoReturnerAlt = new LambdaSwitchFunction2(1, 18);
    public static final LambdaSwitchFunction2 ColorFloatsGetter = new LambdaSwitchFunction2(1, 19);
    public static final LambdaSwitchFunction2 RectBoundsGetter = new LambdaSwitchFunction2(1, 20);
    public static final LambdaSwitchFunction2 RectSizeGetter = new LambdaSwitchFunction2(1, 21);
    public static final LambdaSwitchFunction2 RectOffsetGetter = new LambdaSwitchFunction2(1, 22);
    public static final LambdaSwitchFunction2 FloatArrayGetter = new LambdaSwitchFunction2(1, 23);
    public static final LambdaSwitchFunction2 FloatArrayClearer = new LambdaSwitchFunction2(1, 24);
    public static final LambdaSwitchFunction2 PointerInputReturner = new LambdaSwitchFunction2(1, 25);
    public static final LambdaSwitchFunction2 SizeFromLongConverter = new LambdaSwitchFunction2(1, 26);
    public static final LambdaSwitchFunction2 OffsetFromSizeConverter = new LambdaSwitchFunction2(1, 27);
    public static final LambdaSwitchFunction2 SizeToLongConverter = new LambdaSwitchFunction2(1, 28);
    public static final LambdaSwitchFunction2 DefaultSizeFactory = new LambdaSwitchFunction2(1, 29);
    /**
     * Fixed at construction; any index without its own case, including 29, falls to the default
     * branch.
     */
    public final int caseIndex;

    public LambdaSwitchFunction2(int i, int i2) {
        super(i);
        this.caseIndex = i2;
    }

    // Each instance stands for one lambda, chosen by caseIndex.
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        ComposeRoot composeRoot = null;
        switch (i) {
            // Unwraps a ContextWrapper to its base Context; any other Context gives null, and a
            // null argument throws.
            case 0:
                Context context = (Context) obj;
                context.getClass();
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                return true;
            case 2:
                // Cases 2 and 4 behave the same: both read LOOKUP_KEY from the holder's current
                // snapshot store.
                StateSnapshot stateSnapshot = ((StateHolder) obj).snapshot();
                StateKey stateKey = StateKeys.LOOKUP_KEY;
                return stateSnapshot.store.get(stateKey);
            case 3:
                CompositionLocalMap composeNode = (CompositionLocalMap) obj;
                composeNode.getClass();
                // Local a is read and its value discarded; the result is the Resources of the
                // Context held in local b.
                ProfileScreen.getCompositionLocalValue(composeNode, AndroidCompositionLocals_androidKt.a);
                return ((Context) ProfileScreen.getCompositionLocalValue(composeNode, AndroidCompositionLocals_androidKt.b)).getResources();
            case 4:
                StateSnapshot stateSnapshot2 = ((StateHolder) obj).snapshot();
                StateKey stateKey2 = StateKeys.LOOKUP_KEY;
                return stateSnapshot2.store.get(stateKey2);
            case 5:
                ((Resource) obj).setValue(StateKeys.MARKER_KEY, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                ((Resource) obj).setValue(StateKeys.FLAG_KEY, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                ViewHost viewHost = (ViewHost) obj;
                // Posts a HandlerTask that wraps the host's pendingCallback onto the view's
                // Handler, so the callback runs later on that handler's thread.
                viewHost.getHandler().post(new HandlerTask(4, viewHost.pendingCallback));
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
            // Cases 14 and 15 return the argument unchanged.
            case 15:
                return obj;
            case 16:
                // Unboxing throws NullPointerException on a null Boolean, so null never passes
                // through.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return Boolean.valueOf(booleanValue);
            case 17:
                // Cases 17 and 18 only cast, so any argument that is not a WindowInfo throws
                // ClassCastException.
                return (WindowInfo) obj;
            case 18:
                return (WindowInfo) obj;
            case 19:
                ((ViewInfo) obj).getClass();
                return Unit.INSTANCE;
            case 20:
                // Converts the colour into TARGET_SPACE first, then splits out the components;
                // note that ColorValue takes alpha as its first argument.
                long converted = ColorHolder.convert(((ColorHolder) obj).color, ColorSpaceRegistry.TARGET_SPACE);
                float red = ColorHolder.red(converted);
                float green = ColorHolder.green(converted);
                float blue = ColorHolder.blue(converted);
                float alpha = ColorHolder.alpha(converted);
                return new ColorValue(alpha, red, green, blue);
            case 21:
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            case 22:
                ColorsHolder colorsHolder = (ColorsHolder) obj;
                if (colorsHolder instanceof ComposeRoot) {
                    composeRoot = (ComposeRoot) colorsHolder;
                }
                // A deactivated ComposeRoot only triggers a warning; the call still returns Unit
                // normally.
                if (composeRoot != null && composeRoot.deactivated) {
                    Logger.warn("Apply is called on deactivated node " + colorsHolder);
                }
                return Unit.INSTANCE;
            case 23:
                // Returns false only for a Marker token; every other token gives true.
                return Boolean.valueOf(!(((Token) obj) instanceof Marker));
            case 24:
                float[] values = ((Matrix4) obj).values;
                return Unit.INSTANCE;
            case 25:
                float[] values2 = ((Matrix4) obj).values;
                return Unit.INSTANCE;
            case 26:
                return WidgetRenderUtils2.isBundleSafe(obj);
            case 27:
                // The two floats are stored in the high and low 32 bits.
                long packed = ((PackedPoint) obj).packed;
                // Shifting right by 32 keeps the high word, and masking with 4294967295L (2^32 −
                // 1) keeps the low word; each word is then read back as float bits.
                return new Point(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            case 28:
                Point point = (Point) obj;
                // Builds a PackedPoint from the point's x and y by calling
                // CarouselTypeParser.pack.
                return new PackedPoint(CarouselTypeParser.pack(point.x, point.y));
            default:
                return Animator2.create$default(0.0f, 0.0f, null, 7);
        }
    }
}
