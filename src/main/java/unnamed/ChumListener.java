/*
 * Callback through which implementers receive a new ChumEntity to apply.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity;

public interface ChumListener {
    void updateChumEntity(ChumEntity newChum);
}
