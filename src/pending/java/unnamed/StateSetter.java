/*
 * A single Function1 whose kind selects one of thirty behaviours, nearly all of which write the
 * argument, or a value derived from it, into the shared a66 state. Most kinds store the argument
 * directly. Several convert a u25 layout into a tl4 size through k(), and some set Boolean true
 * whatever event arrives. Kinds 13, 20 and 24 instead call a function stored in the state. Every
 * branch returns Unit.INSTANCE except kind 20, which returns that function's float result.
 */
package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final int kind;
    public final a66 state;

    public StateSetter(int kind, a66 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        a66 state = this.state;
        switch (kind) {
            case 0:
                u25 success = (u25) object;
                state.setValue(success);
                return Unit.INSTANCE;
            case 1:
                u25 result = (u25) object;
                state.setValue(result);
                return Unit.INSTANCE;
            case 2:
                kq8 choice = (kq8) object;
                // Stores b when flag c is set and a otherwise.
                state.setValue(choice.c ? choice.b : choice.a);
                return Unit.INSTANCE;
            case 3:
                List list = (List) object;
                // Only kind 3 tolerates a null state, in which case the list is dropped.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            case 4:
                return new ValueLambda(4, (MutableState) state).invoke(object);
            case 5:
                long longValue = (Long) object;
                xl1 current = (xl1) state.getValue();
                // Clears the state only when the current entry's a matches the given value: with
                // current.a 5, an argument of 5 sets null and an argument of 6 leaves the state as
                // it is.
                if (current != null && current.a == longValue) {
                    state.setValue(null);
                }
                return Unit.INSTANCE;
            case 6:
                nf6 ignoredEvent = (nf6) object;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                tl4 size = (tl4) object;
                // Reading size.a throws on a null argument before the store; cases 10, 12, 18 and
                // 21 use the same check.
                long j = size.a;
                state.setValue(size);
                return Unit.INSTANCE;
            case 8:
                nf6 ignoredEvent2 = (nf6) object;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                state.setValue((DiyViewState) object);
                return Unit.INSTANCE;
            case 10:
                nf6 point = (nf6) object;
                long j2 = point.a;
                state.setValue(point);
                return Unit.INSTANCE;
            case 11:
                state.setValue((DiyViewState) object);
                return Unit.INSTANCE;
            case 12:
                nf6 point2 = (nf6) object;
                long j3 = point2.a;
                state.setValue(point2);
                return Unit.INSTANCE;
            case 13:
                Float f = (Float) object;
                f.getClass();
                float floatValue = f.floatValue();
                ((Function1) state.getValue()).invoke(Float.valueOf(floatValue));
                return Unit.INSTANCE;
            case 14:
                u25 layout = (u25) object;
                layout.getClass();
                // The long from k() is wrapped in a new tl4; cases 15, 16, 25 and 26 repeat this
                // conversion.
                long k = layout.k();
                state.setValue(new tl4(k));
                return Unit.INSTANCE;
            case 15:
                u25 layout2 = (u25) object;
                layout2.getClass();
                long k2 = layout2.k();
                state.setValue(new tl4(k2));
                return Unit.INSTANCE;
            case 16:
                u25 layout3 = (u25) object;
                layout3.getClass();
                long k3 = layout3.k();
                state.setValue(new tl4(k3));
                return Unit.INSTANCE;
            case 17:
                String str = (String) object;
                str.getClass();
                state.setValue(str);
                return Unit.INSTANCE;
            case 18:
                tl4 size2 = (tl4) object;
                long j4 = size2.a;
                state.setValue(size2);
                return Unit.INSTANCE;
            case 19:
                state.setValue((u25) object);
                return Unit.INSTANCE;
            case 20:
                Float f2 = (Float) object;
                f2.getClass();
                float floatValue2 = f2.floatValue();
                // Unlike every other kind, returns the called function's result unboxed to a float
                // instead of Unit.INSTANCE.
                return ((Number) ((Function1) state.getValue()).invoke(Float.valueOf(floatValue2))).floatValue();
            case 21:
                tl4 size3 = (tl4) object;
                long j5 = size3.a;
                state.setValue(size3);
                return Unit.INSTANCE;
            case 22:
                state.setValue((jt6) object);
                return Unit.INSTANCE;
            case 23:
                Boolean bool = (Boolean) object;
                bool.getClass();
                state.setValue(bool);
                return Unit.INSTANCE;
            case 24:
                nf6 event = (nf6) object;
                ((Function1) state.getValue()).invoke(event);
                return Unit.INSTANCE;
            case 25:
                u25 layout4 = (u25) object;
                layout4.getClass();
                long k4 = layout4.k();
                state.setValue(new tl4(k4));
                return Unit.INSTANCE;
            case 26:
                u25 layout5 = (u25) object;
                layout5.getClass();
                long k5 = layout5.k();
                state.setValue(new tl4(k5));
                return Unit.INSTANCE;
            case 27:
                ys8 textValue = (ys8) object;
                textValue.getClass();
                state.setValue(textValue);
                return Unit.INSTANCE;
            case 28:
                ys8 textValue2 = (ys8) object;
                textValue2.getClass();
                // Text longer than 10 characters is rejected and the previous value stays; a value
                // of exactly 10 characters is still stored.
                if (textValue2.a.b.length() <= 10) {
                    state.setValue(textValue2);
                }
                return Unit.INSTANCE;
            default:
                // Every kind not listed above, including 29, stores a u25.
                state.setValue((u25) object);
                return Unit.INSTANCE;
        }
    }
}
