/*
 * Packs the arguments for one of four composable calls into a Function2 that takes a composer and
 * an Integer. Each constructor fixes kind and fills flag, value and content. invoke then casts
 * content back to the type that constructor accepted and calls the matching function. The Integer
 * argument is only unboxed or null-checked, never used. Because content is stored as Object, the
 * right cast depends on kind matching the constructor that set it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke: 0 is the toggle button, 1 the step list, 2 the superscript
     * icon, and any other value the loading indicator. It is set only by the constructors.
     */
    public final int kind;
    public final Object content;
    public final boolean flag;
    /**
     * In kinds 0 and 3 this goes into the changed flags; in kinds 1 and 2 it is passed to the
     * callee as an ordinary argument.
     */
    public final int value;

    /**
     * Kind 3, the default branch: content holds the it5 modifier for LoadingIndicator.
     */
    public ComposeLambdaWrapper(it5 modifier, boolean isFullScreen, int i) {
        this.kind = 3;
        this.content = modifier;
        this.flag = isFullScreen;
        this.value = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        g91 composer = (g91) object;
        switch (this.kind) {
            case 0:
                {
                    ((Integer) object2).intValue();
                    // The stored int is ORed with 1 before gz9.L. For example, 4 becomes 5, and 5
                    // stays 5. Kinds 1 and 2 pass the constant 1 instead.
                    int changedFlags = gz9.L(this.value | 1);
                    PermissionDialogs.PermissionToggleButton(this.flag, (Function0) this.content, composer, changedFlags);
                    break;
                }
            case 1:
                {
                    ((Integer) object2).getClass();
                    int changedFlags = gz9.L(1);
                    PermissionDialogs.PermissionStepList(this.value, this.flag, (Function1) this.content, composer, changedFlags);
                    break;
                }
            case 2:
                {
                    ((Integer) object2).getClass();
                    int changedFlags = gz9.L(1);
                    ScopesKt.ShowSuperscriptIcon(this.flag, this.value, (String) this.content, composer, changedFlags);
                    break;
                }
            default:
                {
                    ((Integer) object2).getClass();
                    int changedFlags = gz9.L(this.value | 1);
                    PathUtils.LoadingIndicator((it5) this.content, this.flag, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: content holds the text shown by ShowSuperscriptIcon, and value is passed as its
     * second argument.
     */
    public ComposeLambdaWrapper(int i, int changed, String text, boolean enabled) {
        this.kind = 2;
        this.flag = enabled;
        this.value = i;
        this.content = text;
    }

    /**
     * Kind 0: content must be the Function0 that PermissionToggleButton receives.
     */
    public ComposeLambdaWrapper(boolean checked, Function0 onCheckedChange, int i) {
        this.kind = 0;
        this.flag = checked;
        this.content = onCheckedChange;
        this.value = i;
    }

    /**
     * Kind 1: content must be the Function1 that PermissionStepList receives, with value as its
     * first argument.
     */
    public ComposeLambdaWrapper(int i, boolean isGranted, Function1 onGrantedChange, int i2) {
        this.kind = 1;
        this.value = i;
        this.flag = isGranted;
        this.content = onGrantedChange;
    }
}
