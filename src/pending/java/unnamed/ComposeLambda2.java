/*
 * One function object serves ten branches, chosen by the kind fixed at construction, with payload
 * carrying the data that branch needs. The four call arguments mean different things per kind:
 * font lookup parts for kind 0, an SQLite query for kind 2, item data plus a Composer and change
 * bits for kinds 3, 4, 5 and the default, and timeouts and floats for kinds 6 to 8. Kind 1 hands
 * its arguments to a ControlEditMove. A payload or argument of the wrong type for the kind fails
 * with ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ComposeLambda2 implements ComposableFunction4 {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 takes the default branch.
     */
    public final int kind;
    /**
     * Branch-specific data, cast to the type that branch expects each time invoke runs.
     */
    public final Object payload;

    @Override
    public final Object invoke(final Object node, final Object arg, final Object modifier, final Object density) {
        switch (this.kind) {
            case 0: {
                // Resolves a typeface from family, weight, style and synthesis through the
                // paragraph's font resolver, passing style and synthesis as their int values.
                ParagraphFonts fonts = (ParagraphFonts) this.payload;
                FontFamilySpec family = (FontFamilySpec) node;
                FontWeightSpec weight = (FontWeightSpec) arg;
                FontStyleSpec style = (FontStyleSpec) modifier;
                FontSynthesisSpec synthesis = (FontSynthesisSpec) density;
                FontResolver resolver = fonts.fontResolver;
                int styleValue = style.value;
                int synthesisValue = synthesis.value;
                TypefaceResult result = ((FontResolverImpl) resolver).resolve(family, weight, styleValue, synthesisValue);
                Typeface typeface;
                // A FixedTypefaceResult is returned directly; any other result is wrapped in a new
                // TypefaceTracker that is handed the previous tracker, and the new tracker's
                // typeface is returned.
                if (!(result instanceof FixedTypefaceResult)) {
                    // Results that may still change are tracked so later changes are noticed.
                    final Object resolved = (fonts.typefaceTracker = new TypefaceTracker(result, fonts.typefaceTracker)).typeface;
                    // getClass throws NullPointerException when the typeface is null, so a null
                    // never reaches the caller.
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    final Object fixed = ((FixedTypefaceResult) result).typeface;
                    fixed.getClass();
                    typeface = (Typeface) fixed;
                }
                return typeface;
            }
            case 1:
                return new ControlEditMove(1, this.payload).invoke(node, arg, modifier, density);
            case 2: {
                QueryObserver observer = (QueryObserver) this.payload;
                SQLiteDatabase database = (SQLiteDatabase) node;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) arg;
                String editTable = (String) modifier;
                SQLiteQuery query = (SQLiteQuery) density;
                // requireNonNull fails before the observer runs if the query is null; the observer
                // sees the query wrapped in a statement binder before the cursor is built.
                observer.onQuery(new SqliteStatementBinder(Objects.requireNonNull(query)));
                SQLiteCursor cursor = new SQLiteCursor(driver, editTable, query);
                return cursor;
            }
            case 3: {
                final ArrayList items = (ArrayList) this.payload;
                ListItemScope scope = (ListItemScope) node;
                int index = (Integer) arg;
                Composer composer = (Composer) modifier;
                int dirty = (Integer) density;
                scope.getClass();
                // When both 0x30 bits of dirty are clear, the composer is asked whether index
                // changed, adding 32 if it did and 16 if not; for example dirty 0 with a changed
                // index becomes 32.
                if ((dirty & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // shouldRun is false only when the 0x91 bits equal exactly 144: dirty 16 masks to
                // 16 and dirty 32 to 0, both true, while dirty 144 gives false.
                boolean shouldRun = (dirty & 0x91) != 144;
                Composer composer3 = (Composer) composer;
                if (composer3.shouldExecute(shouldRun, dirty & 1)) {
                    // index must lie within items, otherwise get throws IndexOutOfBoundsException.
                    final SetupsItem item = (SetupsItem) items.get(index);
                    Modifier padding = WidgetUtils3.padding(ColorTokens3.fillMaxWidth(Modifier.INSTANCE, 1.0F), 0.0F, 9.0F, 0.0F, 6.0F, 5);
                    boolean itemChanged = composer3.changed(item);
                    // The click action is remembered across recompositions and rebuilt only when
                    // item changed or nothing was stored yet, so an unchanged item keeps the same
                    // instance.
                    Object onClick = composer3.rememberedValue();
                    if (itemChanged || onClick == ComposerCompanion.EMPTY) {
                        onClick = new ProfileClickAction(item, 1);
                        composer3.updateRememberedValue(onClick);
                    }

                    Modifier cardModifier = ClickableModifierKt.clickable(padding, (Function0) onClick, 6);
                    HorizontalAlignment alignment = Defaults3.centerHorizontally;
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, alignment, composer3, 54);
                    int hash = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocals locals = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = WidgetUtils4.materialize(composer3, cardModifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier factory = ComposeNodeFactory.factory;
                    // Opens a layout node: a new one is created while the composer is inserting,
                    // otherwise the existing node is reused; the updateNode calls then set its
                    // measure policy, composition locals, key hash and modifier.
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }

                    WidgetRenderer.updateNode(composer3, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.updateNode(composer3, locals, ComposeNodeFactory.setLocals);
                    WidgetRenderer.updateNode(composer3, hash, ComposeNodeFactory.setKeyHash);
                    WidgetRenderer.initNode(composer3, ComposeNodeFactory.initializer);
                    WidgetRenderer.updateNode(composer3, materialized, ComposeNodeFactory.setModifier);
                    // The column's children, in order: a 40-size icon, a 6-high spacer, then the
                    // title text in the body style at 13 sp.
                    Modifier iconModifier = ColorTokens3.size(Modifier.INSTANCE, 40.0F);
                    WidgetUiUtils.image(AdapterBase.painterResource(item.iconRes, composer3, 0), null, iconModifier, null, null, 0.0F, null, composer3, 440, 120);
                    Spacers.spacer(composer3, ColorTokens3.height(Modifier.INSTANCE, 6.0F));
                    String title = ResourceStrings.stringResource(item.titleRes, composer3);
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) composer3.consume(TypographyLocals.current)).bodyStyle, 0L, TextUnits.sp(13), null, null, null, 0L, null, 0L, null, null,
                            16777213);
                    TextComposable.text(title, null, ColorValues.labelColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, textStyle, composer3, 384, 0,
                            130042);
                    // Closes the column node opened above; the other branch jumps to the group end
                    // when nothing needs running.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                final AlbumPhotoActions actions = (AlbumPhotoActions) this.payload;
                final int index = (Integer) node;
                final AlbumPhoto photo = (AlbumPhoto) arg;
                Composer composer = (Composer) modifier;
                int dirty = (Integer) density;
                // A null photo throws NullPointerException before anything is composed.
                photo.getClass();
                String cropPath = photo.getCropPath();
                Composer composer4 = (Composer) composer;
                // The bitmap state is remembered per crop path: a changed path gets a fresh state
                // holding null, so the image shown for an old path is dropped.
                boolean pathChanged = composer4.changed(cropPath);
                Object stateValue = composer4.rememberedValue();
                if (pathChanged || stateValue == ComposerCompanion.EMPTY) {
                    stateValue = WidgetUtils7.createMutableState(null);
                    composer4.updateRememberedValue(stateValue);
                }

                ReadableState bitmapState = (MutableState) stateValue;
                String effectKey = photo.getCropPath();
                boolean effectChanged = composer4.changedInstance(photo) | composer4.changed(bitmapState);
                Object loadTask = composer4.rememberedValue();
                // The load task gets the photo and the bitmap state and is rebuilt when either
                // instance changes; launchedEffect keys it on the crop path.
                if (effectChanged || loadTask == ComposerCompanion.EMPTY) {
                    loadTask = new MultiStepSuspendTask2(photo, bitmapState, null, 16);
                    composer4.updateRememberedValue(loadTask);
                }

                SharedHelpers.launchedEffect(composer4, effectKey, (Function2) loadTask);
                Modifier cellModifier = ColorTokens3.size(Modifier.INSTANCE, 62.0F);
                boolean actionsChanged = composer4.changedInstance(actions);
                // indexBits is (dirty & 0xe) ^ 6. The cell action is rebuilt when actions changed,
                // or indexBits exceeds 4 and the composer reports index changed, or dirty & 6
                // equals 4. Dirty 0 gives indexBits 6, so the composer is asked; dirty 2 gives 4
                // and dirty & 6 of 2, so only a new actions instance rebuilds it; dirty 4 gives
                // dirty & 6 of 4, so it is always rebuilt.
                int indexBits = dirty & 0xe ^ 6;
                boolean editChanged = actionsChanged | (indexBits > 4 && composer4.changed(index) || (dirty & 6) == 4);
                Object onEdit = composer4.rememberedValue();
                if (editChanged || onEdit == ComposerCompanion.EMPTY) {
                    // Flag 0 is the action for a tap on the whole 62-size cell; flag 1 below goes
                    // on the remove icon.
                    onEdit = new PhotoClickAction(actions, index, 0);
                    composer4.updateRememberedValue(onEdit);
                }

                Modifier clickableCell = ClickableModifierKt.clickable(cellModifier, (Function0) onEdit, 6);
                Alignment topStart = Defaults3.topStart;
                BoxPolicy outerPolicy = BoxMeasurePolicy.of(topStart, false);
                int hash = Long.hashCode(composer4.getCompoundKeyHash());
                CompositionLocals locals = composer4.getCurrentCompositionLocalMap();
                Modifier outerModifier = WidgetUtils4.materialize(composer4, clickableCell);
                ColorsHolder.instance.getClass();
                ComposeApplier factory = ComposeNodeFactory.factory;
                composer4.startNode();
                if (composer4.getInserting()) {
                    composer4.createNode(factory);
                } else {
                    composer4.useNode();
                }

                ComposeSlot setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                WidgetRenderer.updateNode(composer4, outerPolicy, setMeasurePolicy);
                ComposeSlot setLocals = ComposeNodeFactory.setLocals;
                WidgetRenderer.updateNode(composer4, locals, setLocals);
                Integer boxedHash = hash;
                ComposeSlot setKeyHash = ComposeNodeFactory.setKeyHash;
                WidgetRenderer.updateNode(composer4, boxedHash, setKeyHash);
                LambdaSwitchFunction2 initializer = ComposeNodeFactory.initializer;
                WidgetRenderer.initNode(composer4, initializer);
                ComposeSlot setModifier = ComposeNodeFactory.setModifier;
                WidgetRenderer.updateNode(composer4, outerModifier, setModifier);
                Alignment center = Defaults3.center;
                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                // Inner thumbnail box: 56 in size, centered in the outer box, clipped to rounded
                // corners of radius 8 and filled with the palette's placeholder colour, so an
                // empty cell still shows a tile.
                Modifier thumbModifier = BackgroundModifiers.background(WidgetUtils7.clip(ColorTokens3.size(boxScope.align(Modifier.INSTANCE, center), 56.0F), CornerShapes.rounded(8.0F)), ((ColorPalette) composer4.consume(LocalColors.current)).placeholder, WidgetUiUtils.scratchBuffer);
                BoxPolicy innerPolicy = BoxMeasurePolicy.of(topStart, false);
                int innerHash = Long.hashCode(composer4.getCompoundKeyHash());
                CompositionLocals innerLocals = composer4.getCurrentCompositionLocalMap();
                Modifier innerModifier = WidgetUtils4.materialize(composer4, thumbModifier);
                composer4.startNode();
                if (composer4.getInserting()) {
                    composer4.createNode(factory);
                } else {
                    composer4.useNode();
                }

                WidgetRenderer.updateNode(composer4, innerPolicy, setMeasurePolicy);
                WidgetRenderer.updateNode(composer4, innerLocals, setLocals);
                // One call receives both the key-hash setter and the initializer, where the outer
                // box used separate steps.
                CompositeKeys.updateKeyHash(innerHash, composer4, setKeyHash, composer4, initializer);
                WidgetRenderer.updateNode(composer4, innerModifier, setModifier);
                // While the state still holds null only an empty replace group is written; once a
                // bitmap is present a 56-size image is drawn, and the two branches use different
                // group keys.
                Bitmap bitmap = (Bitmap) bitmapState.getValue();
                if (bitmap == null) {
                    composer4.startReplaceGroup(-1651247050);
                    composer4.endGroup(false);
                } else {
                    composer4.startReplaceGroup(-1651247049);
                    Modifier imageModifier = ColorTokens3.size(Modifier.INSTANCE, 56.0F);
                    WidgetUiUtils.bitmapImage(new ImageBitmap(bitmap), "", imageModifier, ContentScales.defaultScale, null, composer4, 25008, 232);
                    composer4.endGroup(false);
                }

                // Closes the inner box, so the two icons that follow are children of the outer
                // box, placed top-end and bottom-end over the thumbnail.
                composer4.endGroup(true);
                Modifier removeModifier = ColorTokens3.size(boxScope.align(Modifier.INSTANCE, Defaults3.topEnd), 16.0F);
                // Same rebuild rule and indexBits as the cell action above.
                boolean removeChanged = composer4.changedInstance(actions) | (indexBits > 4 && composer4.changed(index) || (dirty & 6) == 4);
                Object onRemove = composer4.rememberedValue();
                if (removeChanged || onRemove == ComposerCompanion.EMPTY) {
                    onRemove = new PhotoClickAction(actions, index, 1);
                    composer4.updateRememberedValue(onRemove);
                }

                Modifier visible = ClickableModifierKt.clickable(removeModifier, (Function0) onRemove, 6);
                WidgetUiUtils.image(AdapterBase.painterResource(R.drawable.ic_delete, composer4, 0), "remove", visible, null, null, 0.0F, null, composer4, 56, 120);
                Modifier editModifier = ColorTokens3.size(WidgetUtils3.padding(boxScope.align(Modifier.INSTANCE, Defaults3.bottomEnd), 4.0F, 0.0F, 0.0F, 4.0F, 6), 16.0F);
                WidgetUiUtils.image(AdapterBase.painterResource(R.drawable.ic_widget_photo_edit, composer4, 0), "edit", editModifier, null, null, 0.0F, null, composer4, 56,
                        120);
                // Closes the outer box opened for the cell.
                composer4.endGroup(true);
                return Unit.INSTANCE;
            }
            case 5: {
                HelpTopic topic = (HelpTopic) this.payload;
                GridItemScope $this$item = (GridItemScope) node;
                int index = (Integer) arg;
                Composer composer = (Composer) modifier;
                int dirty = (Integer) density;
                $this$item.getClass();
                // The dirty bits are shifted right by 3 and masked with 0xe, so for example dirty
                // 48 becomes 6.
                HelpScreen.topicItem(index, topic, null, composer, dirty >> 3 & 0xe);
                return Unit.INSTANCE;
            }
            case 6: {
                // The state is read on every call, so whichever four-argument function it holds at
                // that moment receives the arguments unchanged.
                ReadableState content2 = (MutableState) this.payload;
                Timeout timeout = (Timeout) node;
                Float scale = (Float) arg;
                // getClass rejects a null float before anything is forwarded.
                scale.getClass();
                Timeout timeout2 = (Timeout) modifier;
                Float scale2 = (Float) density;
                scale2.getClass();
                ((ComposableFunction4) content2.getValue()).invoke(timeout, scale, timeout2, scale2);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposableFunction3 callback = (ComposableFunction3) this.payload;
                Timeout start = (Timeout) node;
                Float value = (Float) arg;
                value.floatValue();
                Timeout end = (Timeout) modifier;
                Float velocity = (Float) density;
                velocity.floatValue();
                // Value, end and velocity go to the payload callback; the floatValue calls above
                // fail first on a null float.
                callback.invoke(value, end, velocity);
                return Unit.INSTANCE;
            }
            case 8: {
                StickerViewModel sticker = (StickerViewModel) this.payload;
                Timeout start = (Timeout) node;
                Timeout timeout = (Timeout) arg;
                // The third and fourth arguments, cast to Float, and the second timeout's value
                // are handed to the sticker's onTransform.
                sticker.onTransform((Float) modifier, (Float) density, timeout.value);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function = (Function1) this.payload;
                WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) node;
                Modifier itemModifier = (Modifier) arg;
                Composer composer = (Composer) modifier;
                int dirty = (Integer) density;
                // Both the detail and the item modifier are null-checked before use.
                detail.getClass();
                itemModifier.getClass();
                // The modifier is constrained to a fixed 0.4576923 aspect ratio before it reaches
                // the card.
                Modifier ratioModifier = WidgetUiUtils.aspectRatio(itemModifier, 0.4576923F);
                Composer composerImpl = (Composer) composer;
                // The click action is rebuilt when the function or the detail instance changes;
                // the non-short-circuit | makes both checks run.
                boolean changed = composerImpl.changed(function) | composerImpl.changedInstance(detail);
                Object onClick = composerImpl.rememberedValue();
                if (changed || onClick == ComposerCompanion.EMPTY) {
                    onClick = new DetailClickAction(3, function, detail);
                    composerImpl.updateRememberedValue(onClick);
                }
                // dirty is shifted left by 3 and masked with 0x70, so dirty 6 is passed on as 48.
                WallpaperItems.detailCard(ratioModifier, detail, (Function0) onClick, composerImpl, dirty << 3 & 0x70);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind and payload are not checked against each other here; a mismatch surfaces only in
     * invoke.
     */
    public ComposeLambda2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
