/*
 * Draws one tab per module in a list, marking as selected the tab whose position equals the
 * pager's current page. Clicking a tab launches an animated scroll of the pager to that position
 * in the captured coroutine scope. The list, pager state and scope are fixed at construction. Each
 * composition, invoke reads them along with the composer and its change flags. Each tab's click
 * lambda is kept in the composer's remembered slots, and its label is a remembered composable
 * lambda, so unchanged tabs reuse both across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import androidx.compose.runtime.CompositionLocal;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The edit_person photo page's tabs (one per uploaded-photo module; picking one scrolls the pager): case 9
 * of the first commit's SwitchLambda4 merged lambda, moved out.
 */
public final class PhotoModuleTabs implements Function2 {
   public final Object capture1;
   public final Object capture2;
   public final Object capture3;

   /**
    * The arguments are stored crosswise: second holds the module list, first the pager state and
    * third the coroutine scope, matching the casts in invoke; caseId is not kept.
    */
   public PhotoModuleTabs(Object second, Object first, Object third, int caseId) {
      capture2 = second;
      capture1 = first;
      capture3 = third;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object empty = ComposeDefaults.EMPTY;
      int index = 0;
      Object third = this.capture3;
      Object first = this.capture1;
      Object second = this.capture2;
      {
            Iterable modules = (List) second;
            PagerState selection = (PagerState) first;
            CoroutineScope taskScope = (CoroutineScope) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // The low two flag bits equal 2 only when the caller reports nothing changed. For
            // example, changed = 2 gives shouldRun false and force 0, so a skipping composer jumps
            // to the group end, while changed = 0 or 1 makes the tabs compose.
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun, force)) {
               int position = 0;
               for (Object entry : modules) {
                  int next = position + 1;
                  // position turns negative only if the counter wraps past Integer.MAX_VALUE
                  // entries.
                  if (position < 0) {
                     ListUtils2.indexOverflow();
                     throw null;
                  }
                  GeniusResp.GeniusRespItem.BasicModule module = (GeniusResp.GeniusRespItem.BasicModule) entry;
                  boolean selected = selection.getCurrentPage() == position;
                  CompositionLocal colorsLocal = LocalColors.current;
                  long selectedColor = ((AppColorScheme) impl.consume(colorsLocal)).primaryColor;
                  long unselectedColor = ((AppColorScheme) impl.consume(colorsLocal)).secondaryColor;
                  // The click lambda is rebuilt only when the scope instance, the pager state or
                  // the position differs from the last composition. Because the loop has no keys,
                  // remembered slots follow position, so the tab at index 2 reuses whatever index
                  // 2 stored before.
                  boolean changedAny = impl.changedInstance(taskScope) | impl.changed(selection) | impl.changed(position);
                  Object remembered = impl.rememberedValue();
                  if (changedAny || remembered == empty) {
                     remembered = new ModuleSelectLambda(taskScope, selection, position, 1);
                     impl.updateRememberedValue(remembered);
                  }
                  // The label is a composable lambda remembered under a fixed key, capturing this
                  // iteration's module, pager state and position.
                  UiComponents.tab(selected, (Function0) remembered, null, false, selectedColor, unselectedColor,
                        ComposableLambdaKt.rememberComposableLambda(437509730, true, new ModuleTabContent(module, selection, position), impl, 0), impl,
                        12582912, 76);
                  position = next;
               }
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
      }
   }
}
