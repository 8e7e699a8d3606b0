package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ItemListContent implements ComposableFunction3 {
    public final int kind;

    /**
     * Height of both grids; in the default branch it sets the box padding instead.
     */
    public final float size;

    public final Object data;

    public ItemListContent(float size, Object data, int kind) {
        this.kind = kind;
        this.size = size;
        this.data = data;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int kind = this.kind;
        Object empty = ComposeDefaults.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object data = this.data;
        float size = this.size;
        switch (kind) {
            case 0: {
                List list = (List) data;
                ContentScopeHolder scope = (ContentScopeHolder) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                // bl is false only when the changed bits under mask 0x11 equal 16, so changed 16
                // gives false and 17 gives true; shouldExecute combines it with the low bit to
                // choose between composing and skipToGroupEnd.
                boolean bl = (changed & 0x11) != 16;
                int skipBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(skipBit, bl)) {
                    Modifier gridModifier = WidgetUtils3.paddingWithDefaults(ColorTokens3.height(ColorTokens3.fillMaxWidth(modifier, 1.0f), size), 0.0f, 6.0f, 1);
                    // Four fixed columns here, against three in kind 1, is the layout difference
                    // between the two grid branches.
                    FixedColumns columns = new FixedColumns(4);
                    boolean listChanged = composerImpl.changed(list);
                    Object itemsContent = composerImpl.rememberedValue();
                    // The cached content is rebuilt when the composer reports the list changed or
                    // the slot still holds EMPTY, as on first composition; otherwise the grid
                    // receives the same object and its items stay stable.
                    if (listChanged || itemsContent == empty) {
                        itemsContent = new IndexedLookupFunction(0, list);
                        composerImpl.updateRememberedValue(itemsContent);
                    }
                    VolumeComposable.grid(columns, gridModifier, null, null, null, null, null, false, null, (Function1) itemsContent, composerImpl, 100663296, 764);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = (ArrayList) data;
                ContentScopeHolder scope = (ContentScopeHolder) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                boolean bl = (changed & 0x11) != 16;
                int skipBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(skipBit, bl)) {
                    Modifier gridModifier = WidgetUtils3.paddingWithDefaults(ColorTokens3.height(ColorTokens3.fillMaxWidth(modifier, 1.0f), size), 0.0f, 6.0f, 1);
                    FixedColumns columns = new FixedColumns(3);
                    boolean listChanged = composerImpl.changed(list);
                    Object itemsContent = composerImpl.rememberedValue();
                    if (listChanged || itemsContent == empty) {
                        // Items content here is a GridItemsContent over the list rather than an
                        // IndexedLookupFunction.
                        itemsContent = new GridItemsContent(2, list);
                        composerImpl.updateRememberedValue(itemsContent);
                    }
                    VolumeComposable.grid(columns, gridModifier, null, null, null, null, null, false, null, (Function1) itemsContent, composerImpl, 100663296, 764);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ToDoInfo info = (ToDoInfo) data;
                ContentScopeHolder scope = (ContentScopeHolder) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                boolean bl = (changed & 0x11) != 16;
                int skipBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(skipBit, bl)) {
                    // Box height is fixed at 48, while size only sets its padding.
                    Modifier boxModifier = ColorTokens3.height(WidgetUtils3.paddingWithDefaults(modifier, size, 0.0f, 2), 48.0f);
                    LayoutPolicy policy = BoxMeasurePolicy.create(Defaults3.DEFAULT_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalValues locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = WidgetUtils4.materialize(composerImpl, boxModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // The node is created on insertion and reused otherwise. Its measure policy,
                    // composition locals, key hash and modifier are set before the text child is
                    // emitted, and endNode closes it, so the text becomes the box's only child.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.set(composerImpl, policy, NodeSetters.SET_MEASURE_POLICY);
                    WidgetRenderer.set(composerImpl, locals, NodeSetters.SET_LOCALS);
                    WidgetRenderer.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
                    WidgetRenderer.apply(composerImpl, NodeSetters.APPLY_UPDATE);
                    WidgetRenderer.set(composerImpl, materialized, NodeSetters.SET_MODIFIER);
                    String categoryName = info.categoryName;
                    // The theme typography is read from the composer and copied with one value
                    // built by FloatPacker.pack(14).
                    TextStyle3 textStyle = TextStyle3.copy(((TypographyValues) composerImpl.consume(ThemeLocals.TYPOGRAPHY)).textStyle, 0L, FloatPacker.pack(14), null, null, null, 0L, null, 0L, null, null, 16777213);
                    TextComposable.text(categoryName, null, 0L, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 130046);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
