/*
 * Two separate jobs share the rules list. load reads a binary file of named float tensors, renames
 * the tensor keys through RuleModel.keyAliases and builds a RuleModel. For each RuleSpec in rules
 * it then either downloads the rule file or hands the existing file to a RuleFileCallback holding
 * that model. apply checks a list of surfaces before a capture session opens, failing if the list
 * is empty or holds a null, and uses rules as the matching SurfaceEntry list. In load, a failure
 * at any stage leaves a null result, and every later stage is skipped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleLoader
implements FileCallback,
AsyncTransform {
    /**
     * Holds RuleSpec items when load is used. When apply is used it holds SurfaceEntry items in
     * the same order as the list passed to apply.
     */
    public final ArrayList rules;

    /**
     * The RuleSource argument is not stored.
     */
    public RuleLoader(RuleSource docIo, ArrayList rules) {
        this.rules = rules;
    }

    @Override
    public void load(File file) {
        HashMap aliasTable = RuleModel.keyAliases;
        HashMap tensors = null;
        // Parsing is skipped while SubscriptionHelper is in CrashGuard.disabledClasses. An
        // Exception during parsing is swallowed and other Throwables are recorded; both leave
        // tensors null.
        if (!CrashGuard.disabledClasses.contains(SubscriptionHelper.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                // available() is taken as the file length, and the whole file is read into one
                // array of that size.
                int available = inputStream.available();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Tensor data starts right after the header, so a 30-byte header gives offset
                    // 34.
                    int offset = headerLength + 4;
                    // A file shorter than its declared header yields no tensors.
                    if (available >= offset) {
                        String json = new String(bytes, 4, headerLength, Charsets.UTF_8);
                        JSONObject shapes = new JSONObject(json);
                        JSONArray names = shapes.names();
                        if (names != null) {
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int i = 0; i < count; i++) {
                                keys[i] = names.getString(i);
                            }
                            // Keys are sorted, so the data blocks are read in name order and must
                            // be stored in that order.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            HashMap parsed = new HashMap<>();
                            boolean complete = true;
                            for (int i = 0; i < count; i++) {
                                String key = keys[i];
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int size = 1;
                                for (int j = 0; j < dimensions; j++) {
                                    // size is the product of the dimensions. Shape [2, 3] gives 6
                                    // floats, or 24 bytes, and an empty shape gives 1.
                                    size *= shape[j] = shapeArray.getInt(j);
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // If any tensor runs past the end of the file, the whole set is
                                // dropped, not just that tensor.
                                if (end > available) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                FloatTensor tensor = new FloatTensor(shape);
                                data.asFloatBuffer().get(tensor.data, 0, size);
                                parsed.put(key, tensor);
                                // Moving offset forward makes each tensor read the bytes that
                                // follow the previous one.
                                offset = end;
                            }
                            if (complete) {
                                tensors = parsed;
                            }
                        }
                    }
                }
            }
            catch (Exception exception) {
            }
            catch (Throwable throwable) {
                CrashGuard.record(SubscriptionHelper.class, throwable);
            }
        }
        HashMap mapped = null;
        if (tensors != null) {
            HashMap renamed = new HashMap<>();
            Map keyAliases;
            // The alias table is read under the same CrashGuard rule, this time for RuleModel.
            if (!CrashGuard.disabledClasses.contains(RuleModel.class)) {
                try {
                    keyAliases = RuleModel.keyAliases;
                }
                catch (Throwable throwable) {
                    CrashGuard.record(RuleModel.class, throwable);
                    keyAliases = null;
                }
            } else {
                keyAliases = null;
            }
            boolean complete = keyAliases != null;
            for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                if (!complete) {
                    break;
                }
                String key = (String) entry.getKey();
                // Keys without an alias keep their name. An alias mapped to null abandons the
                // whole renaming and leaves mapped null.
                if (keyAliases.containsKey(entry.getKey())) {
                    key = (String) keyAliases.get(entry.getKey());
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            if (complete) {
                mapped = renamed;
            }
        }
        RuleModel model;
        if (mapped != null) {
            try {
                // If the RuleModel constructor throws an Exception, no rules are processed.
                model = new RuleModel(mapped);
            }
            catch (Exception exception) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (RuleSpec spec : (ArrayList<RuleSpec>) this.rules) {
                // The local file name starts with the spec id and an underscore, followed by what
                // StringUtils.appendAndBuild adds from the type and "_rule".
                StringBuilder stringBuilder = new StringBuilder().append(spec.id).append('_');
                String fileName = StringUtils.appendAndBuild(spec.type, "_rule", stringBuilder);
                String url = spec.downloadUrl;
                RuleFileCallback callback = new RuleFileCallback(18, spec, model);
                File ruleFile = new File(SubscriptionHelper.getRulesDir(), fileName);
                // A download happens only when a URL exists and the file is missing. Otherwise the
                // callback loads the file at once, whether or not it exists.
                if (url != null && !ruleFile.exists()) {
                    new FileDownloadTask(url, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.load(ruleFile);
            }
        }
    }

    @Override
    public FutureResult apply(Object object) {
        List list = (List)object;
        Objects.toString(list);
        Logs.isEnabled(3, "SyncCaptureSessionBase");
        boolean bl = list.isEmpty();
        // An empty list fails at once with an IllegalArgumentException wrapped in
        // ImmediateFailure.
        if (bl) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unable to open capture session without surfaces");
            return new ImmediateFailure(1, illegalArgumentException);
        }
        boolean containsNull = list.contains(null);
        if (containsNull) {
            // The index of the first null selects the SurfaceEntry. For the list [a, null, b],
            // rules.get(1) is reported as closed.
            int n2 = list.indexOf(null);
            Object surface = (SurfaceEntry)this.rules.get(n2);
            SurfaceClosedException closedException = new SurfaceClosedException((SurfaceEntry)surface, "Surface closed");
            return new ImmediateFailure(1, closedException);
        }
        // When the list is not empty and holds no null, the list itself becomes the immediate
        // result.
        return FutureUtils.immediate(list);
    }

    public RuleLoader(ArrayList rules) {
        this.rules = rules;
    }
}
