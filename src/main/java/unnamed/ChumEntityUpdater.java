/*
 * Callback that receives a ChumEntity to apply as an update.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity;

public interface ChumEntityUpdater {
    void updateChumEntity(ChumEntity chumEntity);
}
