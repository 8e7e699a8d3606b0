/*
 * Composes the profile editor's top bar: a titled section showing the edit_character string in the
 * HIGHLIGHT color. Its action is a remembered CharacterEditLambda built from the view model, the
 * navigator and a captured MutableState, and is rebuilt only when the view model or navigator
 * instance changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The edit_person screen's top bar (the title and back, which asks before discarding edits): case 10 of the
 * first commit's SwitchLambda4 merged lambda, moved out.
 */
public final class EditProfileTopBar implements Function2 {
   public final Object capture1;
   public final Object capture2;
   public final Object capture3;

   /**
    * The first argument must be the view model, the second the navigator and the third a
    * MutableState, or the casts in invoke fail.
    */
   public EditProfileTopBar(Object second, Object first, Object third, int caseId) {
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
            ThemeResourceViewModel viewModel = (ThemeResourceViewModel) second;
            NavHostController navigator = (NavHostController) first;
            MutableState state = (MutableState) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // The body is skipped only when the two low flag bits equal 2. Any other pattern runs
            // it, including the force bit.
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int force = changed & 1;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun != 0, force)) {
               String label = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.edit_character, impl);
               long labelColor = ColorHolder.HIGHLIGHT;
               boolean changedAny = impl.changedInstance(viewModel) | impl.changedInstance(navigator);
               Object remembered = impl.rememberedValue();
               // The state is not part of this check, so a different MutableState alone does not
               // rebuild the action.
               if (changedAny || remembered == empty) {
                  remembered = new CharacterEditLambda(viewModel, navigator, state, 1);
                  impl.updateRememberedValue(remembered);
               }
               WidgetUtils.TitledSection(label, labelColor, (Function0) remembered, null, impl, 48, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
      }
   }
}
