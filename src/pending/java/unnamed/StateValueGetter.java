/*
 * kind, fixed at construction, picks one of thirty branches, 0 to 28 plus a default. Every call
 * re-reads or rewrites the shared MutableState, so a getter returns whatever the state holds at
 * that moment. The casts are unchecked, so a state holding another type fails with
 * ClassCastException only on invoke.
 */
package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * One Function0 whose behaviour depends on kind. Getter kinds return a value from state. Setter
 * kinds write a fixed value and return Unit.INSTANCE.
 */
public final class StateValueGetter implements Function0 {
    
    public final int kind;
    public final MutableState state;
    
    public StateValueGetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 and 1 behave the same: a null value is logged and passed to Coroutines.fail,
            // and null is returned only if that call returns.
            case 0: {
                DiyItem diyItem = (DiyItem) this.state.getValue();
                if (diyItem != null) {
                    return diyItem;
                }
                ErrorLog.error("Required value was null.");
                Coroutines.fail();
                return null;
            }
            case 1: {
                DiyItem diyItem2 = (DiyItem) this.state.getValue();
                if (diyItem2 != null) {
                    return diyItem2;
                }
                ErrorLog.error("Required value was null.");
                Coroutines.fail();
                return null;
            }
            case 2: {
                // The only branch that tolerates a null state reference itself, returning null
                // instead of throwing.
                MutableState mutableStateHolder = this.state;
                if (mutableStateHolder != null) {
                    return (List) mutableStateHolder.getValue();
                }
                return null;
            }
            case 3:
                // The size of the held list, boxed; a null list throws NullPointerException. Case
                // 19 does the same.
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 4: {
                // Clears the state to null, unlike the boolean setters below.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                // Cases 5 to 8, 11, 14, 15 and 18 write false; cases 9, 13 and 17 write true.
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 10:
                // Delegates to a new ShowTutorialAction with kind 10 and the same state, and
                // returns whatever it returns.
                return new ShowTutorialAction(10, this.state).invoke();
            case 11: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 12: {
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing throws NullPointerException when the state holds null, so this branch
                // never returns null.
                bool.booleanValue();
                return bool;
            }
            case 13: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(false);
                // Unlike the other false setters, also shows the save_failure toast after the
                // write.
                Animator2.showToast(com.dalsaren.worldroid.R.string.save_failure);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 19:
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 20:
                return (DiyViewState) this.state.getValue();
            case 21: {
                Timeout timeout = (Timeout) this.state.getValue();
                long duration = timeout.duration;
                // Returns the whole Timeout object, not its duration.
                return timeout;
            }
            case 22:
                return ((BackgroundUiState) this.state.getValue())
                        .wallpaperCount;
            case 23:
                Object value = this.state.getValue();
                // Packs the current selection through FloatPacker; case 26 uses packSecond on the
                // same selection.
                return FloatPacker.packFirst(((DiyUiState) value).selection);
            case 24:
                return ((BackgroundUiState) this.state.getValue())
                        .totalCount;
            case 25: {
                Object value2 = this.state.getValue();
                SlotKey slotKey = ((DiyUiState) value2).selection;
                // Throws NullPointerException on a null selection before the type test.
                slotKey.getClass();
                IndexedKey indexedKey = null;
                if (slotKey instanceof IndexedKey) {
                    indexedKey = (IndexedKey) slotKey;
                }
                // An IndexedKey with index 3 yields 3; any other SlotKey yields -1.
                return Integer.valueOf(indexedKey != null ? indexedKey.index : -1);
            }
            case 26: {
                Object value3 = this.state.getValue();
                return FloatPacker.packSecond(((DiyUiState) value3).selection);
            }
            case 27:
                return (DiyViewState) this.state.getValue();
            case 28:
                return ((BackgroundUiState) this.state.getValue())
                        .selectedIndex;
            default:
                // Kind 29 and any unknown kind return wallpaperCount, the same as case 22.
                return ((BackgroundUiState) this.state.getValue())
                        .wallpaperCount;
        }
    }
    
}
