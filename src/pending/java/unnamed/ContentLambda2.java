/*
 * A four-argument composable item renderer whose kind selects one of three layouts from six
 * captured values. Kind 0 draws one wallpaper-pack list item as an error state, a loading
 * placeholder, refreshable content or an empty slot. Kind 2 draws a text option row, and every
 * other kind draws a settings option item. In each branch a click lambda is built only when a
 * change check is true or the object read back equals ComposeDefaults.empty; otherwise the stored
 * lambda is reused.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;

public final class ContentLambda2 implements ComposableFunction4 {
    /**
     * invoke handles 0 and 2 explicitly; any other value, including 1, takes the settings-item
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The second parameter is stored in third and the third parameter in second, so callers must
     * pass values in that order for the casts in invoke to succeed.
     */
    public ContentLambda2(List list, Object o, Object o1, Object o2, Object o3, Object o4, int i) {
        this.kind = i;
        this.first = list;
        this.third = o;
        this.second = o1;
        this.fourth = o2;
        this.fifth = o3;
        this.sixth = o4;
    }

    @Override // ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        int defaultBit = 16;
        MultiModeAdapter empty = ComposeDefaults.empty;
        boolean trueValue = true;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        switch (i) {
            case 0: {
                List list = (List) firstValue;
                WallpaperPackViewModel tq = (WallpaperPackViewModel) thirdValue;
                o48 selected = (o48) secondValue;
                NavHostController c = (NavHostController) fourthValue;
                ThemeMenuInfo nn = (ThemeMenuInfo) fifthValue;
                ConfigHolder3 y = (ConfigHolder3) sixthValue;
                ListScope ge = (ListScope) obj;
                int intValue = (Integer) obj2;
                g91 g = (g91) obj3;
                ((Integer) obj4).getClass();
                ge.getClass();
                ThemeInfoWithAds bm = (ThemeInfoWithAds) CollectionsKt.I(intValue, list);
                // Error is checked before loading, so an item with both hasError and isLoading
                // set, and not loaded, shows the error state; a loaded item always reaches the
                // content branch.
                if (bm != null && bm.hasError && !bm.isLoaded) {
                    fp3 fp = (fp3) g;
                    fp.i0(-1073912696);
                    BrushAlphaElement c3 = ColorTokens3.modifier;
                    boolean z1 = fp.i(tq) | fp.i(bm);
                    Object o = fp.T();
                    // A new ActionLambda is created only when either check reports a change or
                    // nothing has been stored yet; otherwise the earlier one is reused.
                    if (z1 || o == empty) {
                        o = new ActionLambda(tq, bm);
                        fp.s0(o);
                    }
                    ThemeScreens.ErrorState(6, fp, c3, (Function0) o);
                    fp.r(false);
                } else if (bm != null && bm.isLoading && !bm.isLoaded) {
                    fp3 fp = (fp3) g;
                    fp.i0(-1073521321);
                    ThemeScreens.LoadingPlaceholder(ColorTokens3.modifier, false, 0, 0, null, 0.0F, 0.0F, 0.0F, fp, 54, 252);
                    fp.r(false);
                } else if (bm != null) {
                    fp3 fp = (fp3) g;
                    fp.i0(-1004449227);
                    Long value = (Long) selected.getValue();
                    long a1 = bm.id;
                    // Marks the item as selected only when the held Long equals this item's id; a
                    // null selection never matches.
                    boolean z1 = value != null && value.longValue() == a1;
                    boolean i2 = fp.i(tq);
                    Object o2 = fp.T();
                    if (i2 || o2 == empty) {
                        // Bound to WallpaperPackViewModel.refreshCurrentContent on tq and passed
                        // as the container's refresh action.
                        LazyParserLambda q = new LazyParserLambda(0, tq, WallpaperPackViewModel.class, "refreshCurrentContent", "refreshCurrentContent()V", 0, 5);
                        fp.s0(q);
                        o2 = q;
                    }
                    RefreshLayouts.RefreshContainer(z1, (Function0) (BoundMethodRef) o2, null, false, ComposableLambdas.create(527017427, new DiyTextFunction(c, tq, bm, nn, intValue, y), fp), fp, 24576, 12);
                    fp.r(false);
                } else {
                    fp3 fp = (fp3) g;
                    fp.i0(-1004418388);
                    WallpaperCardComposables.EmptySlot(fp, ColorTokens3.modifier);
                    fp.r(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) firstValue;
                Function1 function = (Function1) thirdValue;
                CoroutineScope ho = (CoroutineScope) secondValue;
                DiyState n = (DiyState) fourthValue;
                ParcelableIntState zf = (ParcelableIntState) fifthValue;
                ParcelableIntState zf1 = (ParcelableIntState) sixthValue;
                ColorCell b = (ColorCell) obj;
                int intValue = (Integer) obj2;
                g91 g = (g91) obj3;
                int intValue1 = (Integer) obj4;
                b.getClass();
                // When bits 16 and 32 are both clear, exactly one of them is added based on
                // fp.e(intValue): 32 when it returns true, otherwise 16.
                if ((intValue1 & 48) == 0) {
                    intValue1 |= ((fp3) g).e(intValue) ? 32 : defaultBit;
                }
                // Bits 1, 16 and 128 are masked together: a value of 144 (16 and 128 set, 1 clear)
                // gives false and anything else gives true; fp.Y decides whether to render or to
                // call fp.b0.
                boolean z1 = (intValue1 & 145) != 144;
                int i2 = intValue1 & 1;
                fp3 fp = (fp3) g;
                if (fp.Y(i2, z1)) {
                    String s = (String) list.get(intValue);
                    // The row is marked selected when the stored index equals this row's index.
                    boolean z2 = zf.readValue() == intValue;
                    // True only when bits 16 to 64 equal exactly 32, which the step above sets
                    // when fp.e reported true.
                    boolean z3 = (intValue1 & 112) != 32 ? false : trueValue;
                    boolean z4 = fp.g(function) | z3 | fp.g(s) | fp.i(ho) | fp.g(n);
                    Object o2 = fp.T();
                    if (z4 || o2 == empty) {
                        SelectLambda ec = new SelectLambda(intValue, function, s, ho, zf, zf1, n);
                        fp.s0(ec);
                        o2 = ec;
                    }
                    TextOptionItems.OptionRow(s, z2, (Function0) o2, fp, 48);
                } else {
                    fp.b0();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) firstValue;
                Context context = (Context) thirdValue;
                ParcelableIntState zf = (ParcelableIntState) secondValue;
                ParcelableIntState zf1 = (ParcelableIntState) fourthValue;
                MutableState ey = (MutableState) fifthValue;
                MutableState ey1 = (MutableState) sixthValue;
                ColorCell b = (ColorCell) obj;
                int intValue = (Integer) obj2;
                g91 g = (g91) obj3;
                int intValue1 = (Integer) obj4;
                b.getClass();
                if ((intValue1 & 48) == 0) {
                    intValue1 |= ((fp3) g).e(intValue) ? 32 : defaultBit;
                }
                boolean z1 = (intValue1 & 145) != 144;
                int i2 = intValue1 & 1;
                fp3 fp = (fp3) g;
                if (fp.Y(i2, z1)) {
                    Pair pair = (Pair) list.get(intValue);
                    // The Pair's second element is read as an int and passed to OptionItem; the
                    // first element reaches only the click lambda.
                    int intValue2 = ((Number) pair.getSecond()).intValue();
                    boolean z2 = zf.readValue() == intValue;
                    boolean z3 = (intValue1 & 112) != 32 ? false : trueValue;
                    boolean z4 = fp.i(context) | z3 | fp.g(pair);
                    Object o2 = fp.T();
                    if (z4 || o2 == empty) {
                        SelectLambda ec = new SelectLambda(intValue, context, pair, zf, zf1, ey, ey1);
                        fp.s0(ec);
                        o2 = ec;
                    }
                    SettingsScreen.OptionItem(null, intValue2, z2, (Function0) o2, fp, 0);
                } else {
                    fp.b0();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
