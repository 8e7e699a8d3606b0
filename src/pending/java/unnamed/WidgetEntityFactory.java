/*
 * Builds a WidgetDetailEntity from the widget files found under filePath. Each readable model gets
 * its folder path made relative to the app's external files directory, is marked as a sandbox
 * folder and is tagged with versionCode as its resource id, then is wrapped in an
 * EditWidgetEntity. The sorted entities are shared by the detail and its EditTemplateWidgetEntity.
 * Any exception inside the try is printed and makes the whole result null.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.EditTemplateWidgetEntity;
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetAttendantEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WidgetEntityFactory implements WidgetFactory {

    /**
     * Maps each widget size type to an index, from 0 for unknown up to 3 for large.
     */
    public static final Map<WidgetSizeType, Integer> sizeToIndex = UtilsKt.mapOf(new Pair[] {
            new Pair<>(WidgetSizeType.unknown, 0),
            new Pair<>(WidgetSizeType.small, 1),
            new Pair<>(WidgetSizeType.medium, 2),
            new Pair<>(WidgetSizeType.large, 3)
    });

    public WidgetEntityFactory() {
    }

    @Override
    public final WidgetDetailEntity createWidgetDetail(int i, String resourceName, String versionCode, String version, String filePath) {
        // These null checks sit outside the try, so a null argument throws NullPointerException
        // instead of returning null.
        resourceName.getClass();
        versionCode.getClass();
        version.getClass();
        filePath.getClass();
        try {
            ArrayList paths = ServiceHelper.collectWidgetPaths(filePath);
            ArrayList entities = new ArrayList();

            for (String path : (ArrayList<String>) paths) {
                WidgetModel model = WidgetUtils2.readWidgetModel(path);
                if (model != null) {
                    File externalFilesDir = WidgetUtils3.getApplication().getExternalFilesDir("");
                    String rootPath;
                    // With no external files directory, or no path for it, an empty root is used.
                    if (externalFilesDir == null || (rootPath = externalFilesDir.getPath()) == null) {
                        rootPath = "";
                    }

                    String relativePath = kotlin.text.c.m(path, rootPath, "");

                    String separator = File.separator;
                    separator.getClass();
                    String headerRemovePath = StringsKt.J(separator, relativePath);
                    model.setFolderPath(headerRemovePath);

                    model.setFolderType(ResourceLocation.sandboxFolder);
                    WidgetAttendantEntity attendantEntity = new WidgetAttendantEntity();
                    // The attendant's resource id is versionCode, not resourceName.
                    attendantEntity.setResourceId(versionCode);
                    model.updateAttendant(attendantEntity);
                }

                EditWidgetEntity entity;
                // Files whose model cannot be read give a null entity and are left out, so the
                // list can be shorter than paths.
                if (model != null) {
                    entity = new EditWidgetEntity(null, model, path, 1, null);
                } else {
                    entity = null;
                }

                if (entity != null) {
                    entities.add(entity);
                }
            }

            List sortedEntities = CollectionsKt.sortedWith(entities, new SwitchComparator(27));
            // The same sorted list backs both the detail and the template, with filePath as the
            // template's path.
            return new WidgetDetailEntity(resourceName, versionCode, version, sortedEntities, false, new EditTemplateWidgetEntity(0, filePath, sortedEntities));
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
