/*
 * Reacts to spinner selections: when a real position is selected and the holder has a popup, the
 * popup's list selection is shown again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerHolder spinnerHolder;

    public SpinnerItemSelectedListener(SpinnerHolder spinnerHolder) {
        this.spinnerHolder = spinnerHolder;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        ListPopup listPopup;
        // -1 is AdapterView's invalid position; a missing popup is ignored.
        if (i != -1 && (listPopup = this.spinnerHolder.popup) != null) {
            listPopup.setListSelectionHidden(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
