/*
 * Runs the photo page's upload button. When a custom image URI is stored and a different item is
 * selected, it makes the custom image current again: it restores the preferred thumbnail and sets
 * the id to -100. Otherwise it opens the system picker filtered to images.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The edit_person photo page's upload button: with an uploaded photo not selected, it selects that photo again
 * (as the avatar, id -100); otherwise it opens the image picker. Case 12 of the first commit's BackgroundTask
 * merged lambda, moved out.
 */
public final class UploadClickAction implements Function0 {
    public final Object subject;
    public final Object scope;
    public final Object extra;
    public final Object state;

    /**
     * The fields are untyped and cast in invoke, so passing the wrong types fails only on the
     * click, with a ClassCastException.
     */
    public UploadClickAction(Object subject, Object scope, Object extra, Object state, int kind) {
        this.subject = subject;
        this.scope = scope;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        {
                ManagedActivityResultLauncher imagePickerLauncher = (ManagedActivityResultLauncher) this.subject;
                ThemeResourceViewModel themeResourceViewModel = (ThemeResourceViewModel) this.scope;
                State selectedId = (MutableState) this.extra;
                State customUri = (State) this.state;
                String customUriValue;
                if (((Number) selectedId.getValue()).longValue() != -100L && (customUriValue = (String) customUri.getValue()) != null
                        && customUriValue.length() != 0) {
                    themeResourceViewModel.getThumbnailState().update(themeResourceViewModel.preferredThumbState.getValue());
                    MutableHotFlow idState = themeResourceViewModel.getIdState();
                    Long customId = -100L;
                    idState.setState(null, customId);
                    themeResourceViewModel.selectedResource = null;
                } else {
                    imagePickerLauncher.launch(new String[]{"image/*"}, null);
                }
                return Unit.INSTANCE;
        }
    }
}
