/*
 * Composable body that draws one album item per path in items, in list order, each followed by a
 * horizontal spacer. Every item takes its mask and sizes from piece, plus the shared spacing
 * factor.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.place.AlbumItemEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPieceEntity;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class AlbumPieceRenderer implements ComposableFunction3 {

    /**
     * Scale factor applied both to each item entity and to the piece's horizontal spacing.
     */
    public final double spacing;
    public final List items;
    public final AlbumPieceEntity piece;

    public AlbumPieceRenderer(List itemsVal, AlbumPieceEntity pieceValue, double spacingVal) {
        this.items = itemsVal;
        this.piece = pieceValue;
        this.spacing = spacingVal;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ItemScope scope = (ItemScope) object;
        Composer composer = (Composer) object2;
        ((Integer) object3).getClass();
        // The item scope and the trailing Integer argument are only checked for null.
        scope.getClass();
        AlbumPieceEntity piecePiece = this.piece;
        double spacing2 = this.spacing;
        for (String path : (List<String>) this.items) {
            AlbumItemEntity itemEntity = new AlbumItemEntity(
                    path,
                    piecePiece.getImageMask(),
                    null,
                    null,
                    piecePiece.getItemSize(),
                    piecePiece.getImageSize(),
                    spacing2,
                    12,
                    null
            );
            FocusPanel.renderItem(itemEntity, composer, 0);
            // The spacer width is hspacing times spacing, so 4 and 1.5 give 6. A spacer follows
            // the last item too.
            float horizontalSpacing = (float) (piecePiece.getHspacing() * spacing2);
            StaticProvider2.spacer(WidgetUtils4.width(WidgetScope.instance, horizontalSpacing), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
