/*
 * Publishes accessibility and autofill semantics for a text field node. These are the current text
 * and selection, an autofill value, a content type picked from the keyboard type, and the enabled
 * and editable state. Action callbacks are registered for autofill, set text, insert, selection,
 * IME action, click, long click, copy, cut and paste. Each callback is built with this node and a
 * mode number. The static setAutofillText writes autofilled text into a field state.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class AutofillSemantics extends NodeBase implements SemanticsProvider {
    public ValueChangeHandler valueChangeHandler;
    public TextValueSource focusManager;
    public boolean enabled;
    public DrawHelper imeAction;
    public KeyboardOptions keyboardOptions;
    public TextFieldState textFieldState;
    public TextFieldValue textFieldValue;
    public VisualTransform visualTransform;

    /**
     * Does nothing unless z is true. With an input session, the edit processor applies delete-all
     * and then commit-text. The session gets the new state, and the change callback gets it too.
     * Without a session, the callback gets a new value with the cursor collapsed at the end, e.g.
     * "abc" gives range (3, 3).
     */
    public static void setAutofillText(TextFieldState state, String str, boolean z) {
        if (!z) {
            return;
        }
        InputSession session = state.session;
        ValueChangeCallback callback = state.onValueChange;
        if (session != null) {
            // Delete-all comes first, so str replaces the old text rather than being added to it.
            TextFieldValue newValue = state.editProcessor.apply(ArrayListFactory.listOf(new EditCommand[]{new DeleteAllCommand(), new CommitTextCommand(str, 1)}));
            session.updateState(null, newValue);
            callback.invoke(newValue);
            return;
        }
        callback.invoke(new TextFieldValue(str, CustomizeCopier.textRange(str.length(), str.length()), 4));
    }

    @Override
    public final boolean mergeDescendants() {
        return true;
    }

    @Override
    public final void applySemantics(Observer observer) {
        // The editable text key gets the current value's text, while the source text key gets
        // focusManager's text.
        AnnotatedText text = this.textFieldValue.text;
        SemanticsKey editableTextKey = SemanticsKeys.EDITABLE_TEXT;
        observer.set(editableTextKey, text);
        AnnotatedText sourceText = this.focusManager.text;
        SemanticsKey sourceTextKey = SemanticsKeys.SOURCE_TEXT;
        observer.set(sourceTextKey, sourceText);
        long selection = this.textFieldValue.selection;
        SemanticsKey selectionKey = SemanticsKeys.SELECTION;
        observer.set(selectionKey, new TextRange(selection));
        DataType dataType = DataTypes.TEXT;
        SemanticsKey dataTypeKey = SemanticsKeys.DATA_TYPE;
        observer.set(dataTypeKey, dataType);
        AnnotatedText autofillText = this.textFieldValue.text;
        // The autofill value wraps the same current text through AutofillValue.forText.
        AutofillContent autofillContent = new AutofillContent(AutofillValue.forText(autofillText));
        SemanticsKey autofillKey = SemanticsKeys.AUTOFILL_VALUE;
        observer.set(autofillKey, autofillContent);
        TextFieldCallback autofillCallback = new TextFieldCallback(this, 0);
        observer.set(SemanticsActionKeys.ON_AUTOFILL_TEXT, new SemanticsAction(null, autofillCallback));
        int keyboardType = this.keyboardOptions.keyboardType;
        // Keyboard type 6 maps to email, 7 or 8 to password and 4 to phone; any other type sets no
        // content type.
        if (keyboardType != 6) {
            if (keyboardType == 7 || keyboardType == 8) {
                ContentType.Companion.getClass();
                ContentTypeValue password = ContentTypes.PASSWORD;
                SemanticsKey contentTypeKey = SemanticsKeys.CONTENT_TYPE;
                observer.set(contentTypeKey, password);
            } else if (keyboardType == 4) {
                ContentType.Companion.getClass();
                ContentTypeValue phone = ContentTypes.PHONE;
                SemanticsKey contentTypeKey = SemanticsKeys.CONTENT_TYPE;
                observer.set(contentTypeKey, phone);
            }
        } else {
            ContentType.Companion.getClass();
            ContentTypeValue email = ContentTypes.EMAIL;
            SemanticsKey contentTypeKey = SemanticsKeys.CONTENT_TYPE;
            observer.set(contentTypeKey, email);
        }
        // Only a disabled field gets the disabled marker. The editable key below is set to the
        // enabled value in both cases.
        if (!this.enabled) {
            observer.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
        }
        boolean z = this.enabled;
        SemanticsKey editableKey = SemanticsKeys.EDITABLE;
        observer.set(editableKey, Boolean.valueOf(z));
        // Text layout semantics are wired through a callback in mode 1.
        SemanticsHelpers.applyTextLayout(observer, new TextFieldCallback(this, 1));
        // Set-text and insert-at-cursor are offered only when the field is enabled, and the insert
        // callback also keeps the observer.
        if (z) {
            TextFieldCallback setTextCallback = new TextFieldCallback(this, 2);
            observer.set(SemanticsActionKeys.SET_TEXT, new SemanticsAction(null, setTextCallback));
            TextFieldCallback insertTextCallback = new TextFieldCallback(this, observer);
            observer.set(SemanticsActionKeys.INSERT_TEXT_AT_CURSOR, new SemanticsAction(null, insertTextCallback));
        }
        // Selection, IME action, click and long click are registered whatever the enabled state.
        IndexedCallback selectionCallback = new IndexedCallback(8, this);
        observer.set(SemanticsActionKeys.SET_SELECTION, new SemanticsAction(null, selectionCallback));
        int imeActionValue = this.keyboardOptions.imeAction;
        TextFieldAction imeCallback = new TextFieldAction(this, 6);
        // The IME action from the keyboard options is published next to its callback.
        observer.set(SemanticsKeys.IME_ACTION, new ImeActionValue(imeActionValue));
        observer.set(SemanticsActionKeys.ON_IME_ACTION, new SemanticsAction(null, imeCallback));
        TextFieldAction clickCallback = new TextFieldAction(this, 7);
        observer.set(SemanticsActionKeys.ON_CLICK, new SemanticsAction(null, clickCallback));
        TextFieldAction longClickCallback = new TextFieldAction(this, 1);
        observer.set(SemanticsActionKeys.ON_LONG_CLICK, new SemanticsAction(null, longClickCallback));
        // Copy needs a non-collapsed selection, and cut needs that and an enabled field. Paste
        // below needs only an enabled field.
        if (!TextRange.isCollapsed(this.textFieldValue.selection)) {
            TextFieldAction copyCallback = new TextFieldAction(this, 2);
            observer.set(SemanticsActionKeys.COPY_TEXT, new SemanticsAction(null, copyCallback));
            if (z) {
                TextFieldAction cutCallback = new TextFieldAction(this, 3);
                observer.set(SemanticsActionKeys.CUT_TEXT, new SemanticsAction(null, cutCallback));
            }
        }
        if (z) {
            TextFieldAction pasteCallback = new TextFieldAction(this, 5);
            observer.set(SemanticsActionKeys.PASTE_TEXT, new SemanticsAction(null, pasteCallback));
        }
    }
}
