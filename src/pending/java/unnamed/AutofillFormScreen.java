/*
 * Supplies semantics for a text field node. It publishes the field's text, selection, autofill
 * value and content type, and it registers actions whose presence depends on focus and on whether
 * the selection is empty. A static helper applies an autofill string to a session, either through
 * the session's edit processor or by building a new value directly.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

import kotlin.Unit;

public final class AutofillFormScreen extends ModifierNodeBase implements SemanticsProvider {

    public ScrollDelta textFieldValue;
    public ImeOptions keyboardOptions;
    public Mappable autofillNode;
    public SessionProvider focusManager;
    public boolean isFocused;
    public FeatureToggle autofillHandler;
    public TransformedText screenState;
    public ResourceRequest2 accessibilityService;

    @Override
    public final boolean shouldShowAutofill() {
        return true;
    }

    @Override
    public final void applySemantics(Resource resource) {
        resource.set(SemanticsKeys.INPUT_TEXT, textFieldValue.text);
        resource.set(SemanticsKeys.EDITABLE_TEXT, screenState.text);

        resource.set(SemanticsKeys.TEXT_SELECTION_RANGE, new TextRange(textFieldValue.selection));

        resource.set(SemanticsKeys.CONTENT_DATA_TYPE, Clock.TEXT_DATA_TYPE);
        // The autofill value wraps the current field text.
        AutofillValueHolder autofillValue = new AutofillValueHolder(AutofillValue.forText(textFieldValue.text));
        resource.set(SemanticsKeys.AUTOFILL_VALUE, autofillValue);
        TextFieldAction autofillAction = new TextFieldAction(this, 0);
        resource.set(SemanticsActions.ON_AUTOFILL_TEXT, new LabeledAction(null, autofillAction));

        // Derive the autofill content type from the keyboard type.
        int keyboardType = keyboardOptions.keyboardType;
        // Keyboard types 6, then 7 or 8, then 4 map to the email, password and phone content
        // types; any other type leaves the content type unset.
        if (keyboardType == 6) {
            ContentTypeValue contentType = ContentTypes.EMAIL;
            resource.set(SemanticsKeys.CONTENT_TYPE, contentType);
        } else if (keyboardType == 7 || keyboardType == 8) {
            ContentTypeValue contentType = ContentTypes.PASSWORD;
            resource.set(SemanticsKeys.CONTENT_TYPE, contentType);
        } else if (keyboardType == 4) {
            ContentTypeValue contentType = ContentTypes.PHONE;
            resource.set(SemanticsKeys.CONTENT_TYPE, contentType);
        }

        // An unfocused field is marked disabled and not editable, and focus also gates set-text,
        // insert, cut and paste.
        if (!isFocused) {
            resource.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
        }

        resource.set(SemanticsKeys.IS_EDITABLE, isFocused);

        TextSemantics.setTextLayoutGetter(resource, new TextFieldAction(this, 1));

        if (isFocused) {
            TextFieldAction setTextAction = new TextFieldAction(this, 2);
            resource.set(SemanticsActions.SET_TEXT, new LabeledAction(null, setTextAction));
            TextFieldAction accessibilityHandler = new TextFieldAction(this, resource);
            resource.set(SemanticsActions.INSERT_TEXT_AT_CURSOR, new LabeledAction(null, accessibilityHandler));
        }

        ComposableLambda composableLambda = new ComposableLambda(8, this);
        resource.set(SemanticsActions.SET_SELECTION, new LabeledAction(null, composableLambda));

        int imeAction = keyboardOptions.imeAction;

        TextFieldCommand imeActionHandler = new TextFieldCommand(this, 6);

        resource.set(SemanticsKeys.IME_ACTION, new ImeActionValue(imeAction));
        resource.set(SemanticsActions.ON_IME_ACTION, new LabeledAction(null, imeActionHandler));

        TextFieldCommand clickAction = new TextFieldCommand(this, 7);
        resource.set(SemanticsActions.ON_CLICK, new LabeledAction(null, clickAction));

        TextFieldCommand textRangeSetter = new TextFieldCommand(this, 1);
        resource.set(SemanticsActions.ON_LONG_CLICK, new LabeledAction(null, textRangeSetter));

        // Copy and cut need a non-empty selection.
        if (!TextRange.isCollapsed(textFieldValue.selection)) {
            TextFieldCommand copySelectedText = new TextFieldCommand(this, 2);
            resource.set(SemanticsActions.COPY_TEXT, new LabeledAction(null, copySelectedText));
            // Cut also requires focus, while copy does not.
            if (isFocused) {
                TextFieldCommand cutAction = new TextFieldCommand(this, 3);
                resource.set(SemanticsActions.CUT_TEXT, new LabeledAction(null, cutAction));
            }
        }

        if (isFocused) {
            TextFieldCommand pasteAction = new TextFieldCommand(this, 5);
            resource.set(SemanticsActions.PASTE_TEXT, new LabeledAction(null, pasteAction));
        }
    }

    /**
     * Does nothing unless isPassword is true. With a notifier, the text goes through the edit
     * processor as a filter followed by an insert, the notifier receives the result with null as
     * its first argument, and onValueChange gets the same value. Without a notifier, onValueChange
     * gets a new value holding the text and a range packed with the text length at both ends.
     */
    public static void dispatchAutofillValue(
            final SessionProvider sessionProvider,
            final String textToSet,
            final boolean isPassword) {
        if (!isPassword) {
            return;
        }

        final SnapshotNotifier snapshotNotifier = sessionProvider.notifier;
        final CallbackAdapter2 onValueChange = sessionProvider.onValueChange;

        if (snapshotNotifier != null) {
            final List list = ListUtils2.listOf(new EditOperation[]{new CharacterFilters(), new TextInsertCommand(textToSet, 1)});
            final ScrollDelta value = sessionProvider.editProcessor.apply(list);
            snapshotNotifier.onUpdate(null, value);
            // onValueChange is invoked on both paths without a null check, so the session must
            // supply it.
            onValueChange.invoke(value);
        } else {
            onValueChange.invoke(
                    new ScrollDelta(
                            textToSet,
                            PermissionDialogs.packRange(textToSet.length(), textToSet.length()),
                            4));
        }
    }
}
