/*
 * Static file and Bundle helpers: writing a byte array to a file, deep comparison of two Bundles,
 * creating a file's parent directories, and moving a file by rename with a copy-and-delete
 * fallback. Failures are reported through IoErrors.raise and Checks.failArgument, and moveFile
 * rethrows any throwable unchanged through sneakyThrow so checked exceptions escape without a
 * throws clause. The class also declares abstract node and value operations for subclasses to
 * implement.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayDeque;

public abstract class FileUtils {
    public static void writeBytes(final File fileTo, final byte[] from) throws IOException {
        // With no write modes APPEND is absent, so the stream truncates the file and replaces its
        // contents.
        final WriteMode[] noModes = new WriteMode[0];
        // getClass rejects a null file or array with NullPointerException before the file is
        // opened.
        fileTo.getClass();
        FrozenSet modes = FrozenSets.copyOf(noModes);
        from.getClass();

        // try-with-resources closes the stream even when write fails.
        try (OutputStream outputStream = new FileOutputStream(fileTo, modes.contains(WriteMode.APPEND))) {
            outputStream.write(from);
        }
    }

    public static boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        // Two nulls count as equal; a single null does not.
        if (bundle == null || bundle2 == null) {
            return bundle == null && bundle2 == null;
        }
        // Equal sizes plus the containsKey check for every key of the first bundle mean both
        // bundles hold the same key set.
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (String key : bundle.keySet()) {
            if (!bundle2.containsKey(key)) {
                return false;
            }
            Object obj3 = bundle.get(key);
            Object obj4 = bundle2.get(key);
            if (obj3 != null && obj4 != null) {
                // Nested bundles are compared recursively with the same rules.
                if (obj3 instanceof Bundle) {
                    if (!(obj4 instanceof Bundle)) {
                        return false;
                    }
                    if (!bundlesEqual((Bundle) obj3, (Bundle) obj4)) {
                        return false;
                    }
                } else {
                    // Arrays are compared element by element, since equals on arrays compares
                    // identity; two separate int arrays {1, 2} match here.
                    if (!obj3.getClass().isArray()) {
                        if (!obj3.equals(obj4)) {
                            return false;
                        }
                    } else {
                        int length = Array.getLength(obj3);
                        if (!obj4.getClass().isArray() || length != Array.getLength(obj4)) {
                            return false;
                        }
                        for (int i = 0; i < length; i++) {
                            if (!WidgetRenderer.objectsEqual(Array.get(obj3, i), Array.get(obj4, i))) {
                                return false;
                            }
                        }
                    }
                }
            } else {
                // A null value on one side stops the comparison at this key.
                if (obj3 != null || obj4 != null) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void createParentDirs(final File file) throws IOException {
        file.getClass();
        File canonicalFile = file.getCanonicalFile();
        // The canonical path gives a real parent even for relative names or ones containing '..';
        // a root path has no parent and nothing is done.
        File parentFile = canonicalFile.getParentFile();
        if (parentFile != null) {
            // The result of mkdirs is ignored and isDirectory is checked instead, so a directory
            // that already exists is not an error.
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                final String string = "Unable to create parent directories of " + file.toString();
                IoErrors.raise(string);
            }
        }
    }

    public static void moveFile(File file, File file2) {
        try {
            file.getClass();
            file2.getClass();
            // Moving a file onto itself is rejected through Checks.failArgument.
            if (!file.equals(file2)) {
                // A plain rename is tried first; the copy runs only if rename fails, for example
                // across file systems.
                if (!file.renameTo(file2)) {
                    if (!file.equals(file2)) {
                        final WriteMode[] noModes = new WriteMode[0];
                        FrozenSet modes = FrozenSets.copyOf(noModes);
                        ResourceStack closer = new ResourceStack();
                        ArrayDeque resources = closer.stack;

                        try {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // Each stream is added to the front of the closer's deque as soon as
                            // it opens, so a failure opening the output still leaves the input
                            // registered.
                            resources.addFirst(fileInputStream);
                            FileOutputStream fileOutputStream = new FileOutputStream(file2, modes.contains(WriteMode.APPEND));
                            resources.addFirst(fileOutputStream);
                            int chunkSize = StreamBuffers.chunkSize;
                            byte[] buffer = new byte[8192];
                            // Copies in 8192-byte chunks until read returns -1 at end of file.
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }

                        } catch (Throwable outperr) {
                            try {
                                // The failure is stored on the closer, then IOException and
                                // unchecked types are rethrown as themselves and any other
                                // throwable wrapped in RuntimeException; the finally block closes
                                // the closer in every case.
                                closer.failure = outperr;
                                Object marker = ExceptionTypes.marker;
                                if (IOException.class.isInstance(outperr)) {
                                    throw IOException.class.cast(outperr);
                                }
                                if (outperr instanceof RuntimeException) {
                                    throw (RuntimeException) outperr;
                                }
                                if (outperr instanceof Error) {
                                    throw (Error) outperr;
                                }
                                throw new RuntimeException(outperr);

                            } finally {
                                closer.close();
                            }
                        }

                        closer.close();
                        // After copying, the source is deleted; if that fails the destination is
                        // deleted too, and the message names the destination if its delete also
                        // failed, otherwise the source.
                        if (!file.delete()) {
                            if (!file2.delete()) {
                                final String string2 = "Unable to delete ".concat(file2.toString());
                                IoErrors.raise(string2);
                            } else {
                                final String string3 = "Unable to delete ".concat(file.toString());
                                IoErrors.raise(string3);
                            }
                        }
                    } else {
                        Checks.failArgument(Formats.format("Source %s and destination %s must be different", file, file2));
                        return;
                    }
                }
            } else {
                Checks.failArgument(Formats.format("Source %s and destination %s must be different", file, file2));
                return;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from the streams or IoErrors, leaves
            // this method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public abstract LinkNode detachLinks(NodeOwner owner);
    public abstract WaiterNode detachWaiters(NodeOwner owner);
    public abstract void link(WaiterNode node, WaiterNode next);
    public abstract void setOwner(WaiterNode node, Thread thread);
    public abstract boolean replace(NodeOwner owner, LinkNode expected, LinkNode update);
    public abstract boolean compareAndSetValue(ValueOwner owner, Object expected, Object update);
    public abstract boolean compareAndSetNode(ValueOwner owner, WaiterNode expected, WaiterNode update);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
