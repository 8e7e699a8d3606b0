/*
 * Reads, merges and saves control layouts stored as "config.json" files whose
 * root.grid.componentList array holds the components. readConfig parses a directory's file,
 * readComponents turns its entries into ElementBounds records, and mergeLayouts combines two such
 * directories and an id list file into a ControlLayoutEditorDocument. saveLayout works the other
 * way: it writes the edited column and row back into copies of the original entries and checks the
 * result by parsing it into a ControlModel. Only after that check passes does it replace both
 * files through writeAtomic. The shared Gson instance serializes the config and reads and writes
 * the id list.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import android.util.Log;
import kotlin.collections.MapsKt;

/**
 * Utility object for handling control layout files.
 */
public abstract class ControlLayoutFiles {

  /**
   * One Gson instance serves every read and write here; Gson instances keep no per-call state and
   * can be shared across threads.
   */
  public final static Gson codec;

  static {
    codec = new Gson();
  }

  /**
   * Returns one ElementBounds per usable entry of root.grid.componentList, in array order; a
   * missing or non-object root or grid throws, while a missing or non-array componentList yields
   * an empty list.
   */
  public static List readComponents(JsonObject config) {
    JsonElement componentList = config.get("root").getAsJsonObject()
        .get("grid").getAsJsonObject()
        .get("componentList");
    if (componentList instanceof JsonArray) {
      ArrayList<ElementBounds> items = new ArrayList<>();
      // index counts every array entry, skipped ones included, so stored indices can have gaps:
      // for entries [no id, valid] the valid one gets index 1.
      int index = 0;
      for (Object entry : ((JsonArray) componentList)) {
        int index2 = index + 1;
        // index only turns negative after the int counter wraps, and then throwIndexOverflow
        // throws instead of handing out a negative index.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        JsonElement element = (JsonElement) entry;
        JsonObject it = (element instanceof JsonObject) ? element.getAsJsonObject() : null;
        ElementBounds bounds = null;
        if (it != null) {
          String id = null;
          JsonElement idValue = it.get("id");
          String rawId = (idValue instanceof JsonPrimitive)
              ? idValue.getAsString() : null;
          // A missing, non-primitive or blank id drops the entry, because ids are the keys that
          // merging and saving match on.
          if (rawId != null) {
            if (!StringsKt.isBlank(rawId)) {
              id = rawId;
            }
          }
          if (id != null) {
            String name = null;
            JsonElement typeValue = it.get("type");
            String rawName = (typeValue instanceof JsonPrimitive)
                ? typeValue.getAsString() : null;
            if (rawName != null) {
              name = rawName;
            }
            // A missing or non-primitive type becomes "", which is still passed to
            // ControlType.fromType.
            if (name == null) {
              name = "";
            }

            ControlType type = ControlType.fromType(name);
            Integer rawColumn = readIntField(it, "columnPosition");
            int column = 0;
            // Both positions are required: an entry without a readable integer columnPosition or
            // rowPosition is skipped, while width and height fall back to the type's defaults.
            if (rawColumn != null) {
              column = rawColumn;
              Integer rawRow = readIntField(it, "rowPosition");
              int row = 0;
              if (rawRow != null) {
                row = rawRow;
                Integer rawWidth = readIntField(it, "width");
                int width = (rawWidth != null) ? rawWidth : type.getDefaultWidth();
                Integer rawHeight = readIntField(it, "height");
                int height = (rawHeight != null) ? rawHeight : type.getDefaultHeight();
                // The same LayoutBox fills both layout slots, so both start equal; the raw entry
                // is deep-copied so the record does not share nodes with the input tree, and
                // saveLayout can later write back fields this method never reads.
                LayoutBox layout = new LayoutBox(column, row, width, height, id);
                bounds = new ElementBounds(
                    id,
                    name,
                    index,
                    layout,
                    layout,
                    it.deepCopy()
                );
              }
            }
          }
        }
        if (bounds != null) {
          items.add(bounds);
        }
        index = index2;
      }
      return items;
    }
    return CollectionsKt.emptyList();
  }

  /**
   * Returns the field as an Integer, or null when the key is absent or getAsInt throws, as it does
   * for an array, an object, JSON null or a non-numeric string; a numeric string such as "12"
   * gives 12.
   */
  public static Integer readIntField(JsonObject node, final String key) {
    Object result;
    try {
      JsonElement value = node.get(key);
      result = value != null ? value.getAsInt() : null;
    } catch (Throwable failure) {
      // Any Throwable is caught and wrapped, so the cast below maps every failure to null instead
      // of rethrowing it.
      result = new ResultFailure(failure);
    }
    return (Integer) (!(result instanceof ResultFailure) ? result : null);
  }

  /**
   * Merges the components of two layout directories. Components of the second layout keep the
   * order and layout of matching components of the first one; the ids listed in the given file
   * are kept only if they belong to components missing from the second layout.
   */
  public static ControlLayoutEditorDocument mergeLayouts(String customPath, String phonePath, String itemsPath) {
    JsonObject customConfig = readConfig(new File(customPath));
    JsonObject phoneConfig = readConfig(new File(phonePath));
    List<ElementBounds> customComponents = readComponents(customConfig);
    // The map is sized from the component count, never below 16; an id repeated in the custom
    // layout keeps the slot of its first occurrence but the value of its last.
    int capacity = MapsKt.mapCapacity(CollectionUtil.sizeOf(customComponents));
    if (capacity < 16) capacity = 16;
    LinkedHashMap<String, ElementBounds> componentsById = new LinkedHashMap<String, ElementBounds>(capacity);
    for (Object element : customComponents) {
      ElementBounds bounds = (ElementBounds) element;
      componentsById.put(bounds.id, bounds);
    }
    List<ElementBounds> phoneComponentsRaw = readComponents(phoneConfig);
    ArrayList<ElementBounds> phoneComponents = new ArrayList<ElementBounds>(
        CollectionUtil.sizeOf(phoneComponentsRaw)
    );
    Iterator<ElementBounds> iter = phoneComponentsRaw.iterator();
    int position = 0;
    while (iter.hasNext()) {
      ElementBounds element = iter.next();
      int index2 = position + 1;
      if (position < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ElementBounds bounds = element;
      ElementBounds existing = componentsById.get(bounds.id);
      // A matching custom component lends its index, so ordering follows the custom layout; an
      // unmatched one gets position plus the custom count, which places it after gap-free custom
      // indices: with 3 custom components, an unmatched phone component at position 1 gets index
      // 4.
      int index = (existing != null) ? existing.index : position + customComponents.size();
      ElementBounds existing2 = componentsById.get(bounds.id);
      // The copy takes the computed index and, when the id matches, the custom layout; otherwise
      // it keeps the phone component's own layout.
      phoneComponents.add(ElementBounds.copy(
          bounds, index, (existing2 != null) ? existing2.layout : bounds.layout, null, 51
      ));
      position = index2;
    }
    LinkedHashSet<String> phoneIds = new LinkedHashSet<>();
    iter = phoneComponents.iterator();
    while (iter.hasNext()) phoneIds.add(iter.next().id);

    // Custom components whose id is absent from the phone layout become the extra components, kept
    // in custom order.
    ArrayList<ElementBounds> extraCustomComponents = new ArrayList<ElementBounds>();
    Iterator iter2 = customComponents.iterator();
    while (iter2.hasNext()) {
      Object element = iter2.next();
      ElementBounds bounds = (ElementBounds) element;
      if (!phoneIds.contains(bounds.id)) extraCustomComponents.add((ElementBounds) element);
    }
    ArrayList<String> extraComponentIds = new ArrayList<String>(
        CollectionUtil.sizeOf(extraCustomComponents)
    );
    Iterator iter3 = extraCustomComponents.iterator();
    while (iter3.hasNext()) extraComponentIds.add(((ElementBounds) iter3.next()).id);

    Object savedIds;
    // The id list file is optional: a read failure, bad JSON or a null components field all leave
    // an empty saved list.
    try {
      savedIds = codec.fromJson(
          FileUtils2.readText(new File(itemsPath)),
          ControlComponentsHolder.class
      ).components;
    } catch (Throwable failure) {
      savedIds = new ResultFailure(failure);
    }

    List savedIdList = (List) (savedIds instanceof ResultFailure || savedIds == null ? CollectionsKt.emptyList() : savedIds);

    ArrayList<Object> keptIds = new ArrayList<>();
    // A saved id survives only if it names an extra component; saved order and any repeats are
    // still kept at this step.
    for (Object id : savedIdList) {
      if (extraComponentIds.contains((String) id)) {
        keptIds.add(id);
      }
    }

    // Kept ids come first, then every extra id, and the Kotlin set keeps first occurrences in
    // order: extras [a, b, c] with saved [c, x, a] give kept [c, a] and a result of [c, a, b].
    List extraIds = CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.plus(keptIds, extraComponentIds)));
    // The document carries the phone layout's config, not the custom one, together with both
    // component lists.
    return new ControlLayoutEditorDocument(phoneConfig, customComponents, phoneComponents, extraIds);
  }

  /**
   * Reads the "config.json" file of the given layout directory.
   */
  public static JsonObject readConfig(File layoutDir) {
    String json = FileUtils2.readText(new File(layoutDir, "config.json"));
    // Malformed JSON, bad numbers or anything left after the first value fail (JsonParser).
    JsonElement jsonElement = JsonParser.parseString(json);
    // getAsJsonObject throws IllegalStateException when the top-level value is not a JSON object.
    return jsonElement.getAsJsonObject();
  }

  /**
   * Writes the edited positions into "config.json" of the given layout directory and the id list
   * into the given file, but only if the edited layout still holds exactly the original components.
   *
   * @param configDir  Path to the layout directory
   * @param itemsPath  Path to the file that receives the id list
   * @param config     The content of the layout's "config.json" file
   * @param components The original component list
   * @param boxes      The edited positions
   * @param ids        The ids to store
   */
  public static void saveLayout(
      String configDir, String itemsPath, JsonObject config, List components, List boxes, List ids
  ) {
    // Boxes are keyed by id; when ids repeat, the last box wins.
    int capacity = MapsKt.mapCapacity(CollectionUtil.sizeOf(boxes));
    if (capacity < 16) capacity = 16;
    LinkedHashMap<String, LayoutBox> boxesById = new LinkedHashMap<>(capacity);
    for (Object element : boxes) {
      LayoutBox box = (LayoutBox) element;
      boxesById.put(box.id, box);
    }
    JsonObject newConfig = config.deepCopy();
    JsonArray newItems = new JsonArray();
    // Components are written in ascending index order; Kotlin's sortedWith is stable, so equal
    // indices keep their list order.
    Iterator iter = CollectionsKt.sortedWith((Iterable) components, (a, b) -> Integer.compare(((ElementBounds) a).index, ((ElementBounds) b).index)).iterator();
    while (iter.hasNext()) {
      ElementBounds bounds = (ElementBounds) iter.next();
      LayoutBox box = boxesById.get(bounds.id);
      // A component with no edited box is left out of the new componentList.
      if (box == null) continue;
      // Only columnPosition and rowPosition are replaced; every other field of the original entry,
      // width and height included, is written back unchanged.
      JsonObject item = bounds.config.deepCopy();
      item.add("columnPosition", new JsonPrimitive(box.column));
      item.add("rowPosition", new JsonPrimitive(box.row));
      newItems.add(item);
    }

    JsonObject gridObj = newConfig
        .get("root").getAsJsonObject()
        .get("grid").getAsJsonObject();
    JsonElement layoutVal = gridObj.get("layout");
    // The grid layout's height is dropped only when layout is an object; a missing or non-object
    // layout is left as it is.
    if (layoutVal instanceof JsonObject) {
      layoutVal.getAsJsonObject().remove("height");
    }

    gridObj.add("componentList", newItems);
    String out = codec.toJson(newConfig);
    File configFile = new File(configDir);
    String path = configFile.getPath();
    // The serialized text is parsed into a model before anything touches disk; a null model means
    // neither file is written.
    ControlModel model = ControlModelLoader.INSTANCE.parseModel(out, path);

    // Ids are compared as sets, so order and duplicates do not matter: the edit is accepted only
    // if the model's item ids are exactly the original component ids.
    LinkedHashSet<String> componentIds = new LinkedHashSet<>();
    Iterator iter2 = components.iterator();
    while (iter2.hasNext()) componentIds.add(((ElementBounds) iter2.next()).id);

    LinkedHashSet<Object> allDeclared;
    if (model != null) {
      allDeclared = new LinkedHashSet<>();
      for (Object item : (Iterable) model.getItems()) {
        allDeclared.add(((BaseControlItemEntity) item).getId());
      }
    } else allDeclared = null;

    if (allDeclared == null || !allDeclared.equals(componentIds)) {
      Log.e("ControlLayoutFiles", "Edited control layout is invalid");
      return;
    }

    // config.json is replaced before the id list, so a failure on the second write leaves the new
    // config beside the old id list.
    writeAtomic(new File(configFile, "config.json"), out);
    // The stored ids are deduplicated, each keeping the position of its first occurrence.
    writeAtomic(
        new File(itemsPath),
        codec.toJson(new ControlComponentsHolder(CollectionsKt.toList(CollectionsKt.toSet(ids))))
    );
  }

  /**
   * Writes the content to a hidden ".name.tmp" file in the target's own directory and renames it
   * over the target, so on file systems with atomic moves readers see either the old file or the
   * whole new one.
   */
  public static void writeAtomic(File target, String content) {
    File parent = target.getParentFile();
    if (parent != null) {
      // The result of mkdirs is not checked; if the directory still cannot be made, the temp write
      // below fails and that error is rethrown.
      parent.mkdirs();
    }
    File tempFile = new File(target.getParentFile(), "." + target.getName() + ".tmp");
    try {
      FileUtils2.writeText(tempFile, content);
      try {
        Files.move(
            tempFile.toPath(),
            target.toPath(),
            StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.ATOMIC_MOVE
        );
      } catch (AtomicMoveNotSupportedException e) {
        // Without atomic move support the target is still replaced, by a plain replacing move.
        Files.move(tempFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    } catch (Throwable failure) {
      // Every failure, checked ones such as IOException included, is rethrown unchanged although
      // the method declares no throws clause.
      throw sneakyThrow(failure);
    } finally {
      // After a successful move the temp file no longer exists, so this delete only removes
      // something when the write or move failed.
      tempFile.delete();
    }
  }

  /**
   * Type erasure makes the cast to T unchecked, so any Throwable leaves through here without a
   * throws clause; the method never returns, and its RuntimeException return type only lets
   * callers write "throw sneakyThrow(...)".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
