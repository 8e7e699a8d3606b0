/*
 * Base class for dialog cancel listeners; it passes null to its superclass constructor.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class BaseCancelDialog extends BaseDialogListener
    implements DialogInterface.OnCancelListener
{

    protected BaseCancelDialog()
    {
        super(null);
    }
}
