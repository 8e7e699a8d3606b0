/*
 * A zero-argument supplier whose classId selects the behavior. Ids 0 and 1 return the wrapped
 * supplier's result unchanged. Any other id treats that result as a File. It returns the file's
 * absolute form when the extension is "preferences_pb", and otherwise raises an argument error
 * naming the file.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class PreferencesFileSupplier extends ArityLambda implements Function0 {
    public final int classId;
    public final Function0 obj;

    public PreferencesFileSupplier(int classId, Function0 function0) {
        super(0);
        this.classId = classId;
        this.obj = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.obj;
        switch(this.classId) {
            case 0:
                return function0.invoke();
            case 1:
                return function0.invoke();
            default:
                // For example, a file named settings.preferences_pb passes the check, while
                // settings.json reaches the error branch.
                File kotlinIo = (File) function0.invoke();

                String str2 = "preferences_pb";
                String str = FileHasher.extension(kotlinIo);

                File absolute;
                if (str.equals(str2)) {
                    absolute = kotlinIo.getAbsoluteFile();
                    absolute.getClass();
                } else {
                    ArgumentErrors.throwWith("File extension for file: ", kotlinIo,
                            " does not match required extension for Preferences file: preferences_pb");
                    // Reached only if the error call returns, in which case null is returned.
                    absolute = null;
                }

                return absolute;
        }
    }

}
