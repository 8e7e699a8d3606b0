/*
 * Turns a consent modal's outcome into actions dispatched on a ConsentConfig presenter. Cancel and
 * error send singleton actions, and a change sends a ChoiceResultAction carrying the chosen
 * company name and code plus the label and detail copied from the ModalConfig at construction.
 */
package unnamed;

public final class ResultCallback4 implements ModalResultListener {
    public final ConsentChoice fallbackResult;
    public final String label;
    public final ConsentConfig presenter;
    public final String detail;

    public ResultCallback4(ConsentConfig advertisingIdModalPresenter, ModalConfig modalConfig) {
        this.presenter = advertisingIdModalPresenter;
        this.fallbackResult = modalConfig.fallbackChoice;
        this.label = modalConfig.label;
        this.detail = modalConfig.detail;
    }

    @Override // unnamed.ModalResultListener
    public final void onCancel() {
        this.presenter.dispatch(CancelAction.INSTANCE);
    }

    @Override // unnamed.ModalResultListener
    public final void onChange(ConsentChoice result) {
        int i;
        String companyName;
        ConsentChoice fallback = this.fallbackResult;
        // A null result falls back to the modal's fallback choice; if that is null too, an empty
        // company name with code 1 is sent.
        if (result == null) {
            result = fallback;
        }
        if (result != null) {
            companyName = result.companyName;
            i = result.code;
        } else {
            companyName = "";
            i = 1;
        }
        ChoiceAction result2 = new ChoiceAction(companyName, i);
        ConsentConfig consentConfig = this.presenter;
        consentConfig.getClass();
        consentConfig.dispatch(new ChoiceResultAction(result2, this.label, this.detail, 4));
    }

    @Override // unnamed.ModalResultListener
    public final void onError() {
        this.presenter.dispatch(ErrorAction.INSTANCE);
    }
}
