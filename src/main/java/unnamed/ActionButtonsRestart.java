package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the charging animation detail page's top bar (ChargingSettingUi.ActionButtons). Case 4 of
 * the first commit's DialogContentLambda merged lambda, moved out (the other cases are dialogs' bodies).
 */
public final class ActionButtonsRestart implements Function2 {
   public final Function0 onCancel;
   public final Function0 onConfirm;

   /**
    * The third argument is ignored.
    */
   public ActionButtonsRestart(Function0 onCancel, Function0 onConfirm, int unusedArg, int caseIndex) {
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // The incoming flags are only cast, not forwarded. The delegate receives
            // interleaveBits(1) instead.
            ChargingSettingUi.ActionButtons(onCancel, onConfirm, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
   }
}
