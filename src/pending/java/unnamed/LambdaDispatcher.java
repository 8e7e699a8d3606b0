/*
 * Packs many small one-argument callbacks into a single Function1 class. kind is fixed at
 * construction and picks the behavior, first and second hold the values captured when the callback
 * was made, and the argument passed to invoke supplies the per-call value. The behaviors cover
 * database inserts and batched message writes, binding a player to a surface view, layer scaling,
 * semantics, scope invalidation bookkeeping, layout placement and registering the app's navigation
 * routes. Each branch casts first, second and the argument to the types it expects, so a kind that
 * does not match its captured values fails with a ClassCastException only when invoke runs. Most
 * branches return Unit.INSTANCE; a few return an insert result or a disposer object.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.dalsaren.worldroid.ui.MainStartParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

public final class LambdaDispatcher implements Function1 {
    /**
     * Its type depends on kind, for example a DAO for kind 0, a navigator for kind 9 or a node for
     * the placement kinds; it is cast afresh on every call.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the default
     * playback-progress branch rather than failing.
     */
    public final int kind;

    /**
     * Stores the values without checking them against kind, so a wrong pairing shows up only when
     * invoke runs that branch.
     */
    public LambdaDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }

    /**
     * Nothing is cached between calls, so each invocation rereads live state such as the current
     * player, the sheet offset or the list items.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // Inserts the captured record through the DAO's insert adapter on the connection
                // passed in, and hands back whatever insertReturning yields as this callback's
                // result.
                RecordDao recordDao = (RecordDao) this.first;
                RecordEntity entity = (RecordEntity) this.second;
                FriendDatabase connection = (FriendDatabase) p1;
                return recordDao.insertAdapter.insertReturning(connection, entity);
            }
            case 1: {
                // Keeps the view's tag equal to the player currently bound to it, so each call
                // compares against the tag instead of keeping a separate record of bindings.
                PlayerSurfaceHolder holder = (PlayerSurfaceHolder) this.first;
                SurfaceKind surfaceKind = (SurfaceKind) this.second;
                View surface = (View) p1;
                PlaybackHandle current = (PlaybackHandle) holder.player.getValue();
                Object tag = surface.getTag();
                PlaybackHandle previous;
                if (tag instanceof PlaybackHandle) {
                    previous = (PlaybackHandle) tag;
                } else {
                    previous = null;
                }
                // Returns early when nothing changed, including when both are null, so an
                // unchanged player is never detached and reattached.
                if (previous == current) {
                    return Unit.INSTANCE;
                }
                if (previous != null) {
                    // Detaching before attaching means a view never holds two players; the old one
                    // is released even when the new player is null.
                    SurfaceBindings.detach(previous, surfaceKind, surface);
                }
                Object newTag = null;
                if (current != null) {
                    int ordinal = surfaceKind.ordinal();
                    // Ordinal 0 goes to Failures.unsupported, 1 binds a SurfaceView and 2 a
                    // TextureView; the view is cast to the matching class, so its real type must
                    // agree with surfaceKind.
                    if (ordinal == 0) {
                        Failures.unsupported();
                        return null;
                    }
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            BranchErrors.unreachable();
                            return null;
                        }
                        ((PlaybackEngine) current).setTextureView((TextureView) surface);
                    } else {
                        ((PlaybackEngine) current).setSurfaceView((SurfaceView) surface);
                    }
                    newTag = current;
                }
                // Writes null when no player is present, so the next call finds no previous
                // binding to detach.
                surface.setTag(newTag);
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) this.first;
                SurfaceKind surfaceKind = (SurfaceKind) this.second;
                // Only builds and returns a DisposableDispatcher from the view and surface kind;
                // no binding work happens in this branch.
                return new DisposableDispatcher(20, view, surfaceKind);
            }
            case 3: {
                MessageDao messageDao = (MessageDao) this.first;
                MessageEntity message = (MessageEntity) this.second;
                FriendDatabase connection = (FriendDatabase) p1;
                // Single-row insert through the adapter; unlike kind 0, no result is returned.
                messageDao.insertAdapter.insert(connection, message);
                return Unit.INSTANCE;
            }
            case 4: {
                MessageDao messageDao = (MessageDao) this.first;
                List messageList = (List) this.second;
                FriendDatabase connection = (FriendDatabase) p1;
                InsertAdapter adapter = messageDao.insertAdapter;
                Iterable messages = (Iterable) messageList;
                // A null list writes nothing and still returns Unit.INSTANCE; null elements inside
                // a non-null list are skipped one by one.
                if (messages != null) {
                    // One prepared statement is reused for every non-null message.
                    PreparedQuery statement = connection.prepare("INSERT OR REPLACE INTO `message_entity` (`message_id`,`from_user_id`,`to_user_id`,`message_type`,`content`,`send_time`,`image_local_path`) VALUES (?,?,?,?,?,?,?)");
                    try {
                        for (Object message : messages) {
                            if (message != null) {
                                adapter.bind(statement, message);
                                // step runs the insert and reset clears the statement for the next
                                // binding. Because the SQL is INSERT OR REPLACE, an already stored
                                // message_id is overwritten, and duplicates within one list leave
                                // the last of them in the table.
                                statement.step();
                                statement.reset();
                            }
                        }
                    } catch (Throwable e) {
                        // On failure the error is rethrown while the finally block closes the
                        // statement with that error, so the statement is closed on both paths and
                        // only once.
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(statement, e);
                        }
                    }
                    // Reached only when the loop finished, so the statement is closed with no
                    // pending error.
                    Closeables.closeFinally(statement, null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                BottomSheetState bottomSheetState = (BottomSheetState) this.first;
                FloatSource scaleSource = (FloatSource) this.second;
                LayerScope layer = (LayerScope) p1;
                float offset = bottomSheetState.layout.offset.get();
                // The low 32 bits of layer.size hold the height as raw float bits, and
                // intBitsToFloat recovers the float from them.
                float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
                // A NaN offset, a NaN height, or a zero height that would divide by zero below all
                // leave the layer's scale and origin untouched.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    float scale = ((Number) scaleSource.get()).floatValue();
                    layer.setScaleX(ScaleMath.scaleX(layer, scale));
                    layer.setScaleY(ScaleMath.scaleY(layer, scale));
                    // The pivot sits at the horizontal center and at (offset + height) / height
                    // vertically; with offset 200 and height 800 that is 1.25, a point below the
                    // layer's bottom edge.
                    layer.setTransformOrigin(TransformOrigins.pack(0.5F, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String label = (String) this.first;
                Function0 onAction = (Function0) this.second;
                // Writes three semantics entries: the float key set to 1.0, the label, and an
                // action that wraps onAction with a null label.
                SemanticsReceiver receiver = (SemanticsReceiver) p1;
                receiver.set(SemanticsKeys.floatKey, 1.0F);
                SemanticsSetters.setLabel(receiver, label);
                ActionDispatcher action = new ActionDispatcher(5, onAction);
                receiver.set(SemanticsActions.actionKey, new LabeledAction(null, action));
                return Unit.INSTANCE;
            }
            case 7: {
                ScopeTracker tracker = (ScopeTracker) this.first;
                TrackedScope scope = (TrackedScope) this.second;
                // Only queues the pairing of the argument with the captured scope; this branch
                // invalidates nothing itself.
                tracker.pending.add(new PendingScope(p1, scope));
                return Unit.INSTANCE;
            }
            case 8: {
                Set changed = (Set) this.first;
                ScopeTracker tracker = (ScopeTracker) this.second;
                // Objects missing from the changed set are ignored; for a changed one, every scope
                // that scopeMap records against it is added to tracker.invalidated.
                if (changed.contains(p1)) {
                    ScopeMap scopeMap = tracker.scopeMap;
                    ScopeSet invalidated = tracker.invalidated;
                    Object found = scopeMap.get(p1);
                    // scopeMap holds either a single TrackedScope or a ScopeSet under a key, so
                    // both shapes are handled below.
                    if (found != null) {
                        if (found instanceof ScopeSet) {
                            // Walks the set's metadata words; a byte below 0x80 marks an occupied slot.
                            ScopeSet scopes = (ScopeSet) found;
                            Object[] elements = scopes.elements;
                            long[] metadata = scopes.metadata;
                            // Each metadata word covers eight slots, one byte per slot. The loop
                            // stops at lastGroup, so the final word of the array is never read;
                            // for example, three words give lastGroup 1, and groups 0 and 1 are
                            // scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // The test equals the high-bit mask only when every byte has
                                    // its high bit set and its low bit clear; such a word holds no
                                    // byte below 0x80, so skipping it loses no occupied slot.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Yields 8 while group is below lastGroup and 7 when they
                                        // are equal, because ~(group - lastGroup) is negative only
                                        // at a zero difference. Example: with group and lastGroup
                                        // both 1, slots 8 to 14 of elements are read.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                invalidated.add((TrackedScope) elements[(group << 3) + slot]);
                                            }
                                            // Shifting by one byte brings the next slot's metadata
                                            // into the low byte tested above.
                                            word >>= 8;
                                        }
                                        // Only the shortened last group reads fewer than eight
                                        // slots, so this ends the scan after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // A key with a single scope adds that scope directly.
                            invalidated.add((TrackedScope) found);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Registers every screen route on the builder in one pass. Each route's content
                // pairs a distinct integer with a content object built from the navigator and a
                // selector number.
                NavHostController navigator = (NavHostController) this.first;
                MainStartParams startParams = (MainStartParams) this.second;
                GraphBuilder builder = (GraphBuilder) p1;
                // Routes without placeholders pass a null argument list and 126, while routes with
                // placeholders pass their arguments and 124. Keep that pairing, and keep argument
                // names identical to the placeholder names, when adding a route.
                NavRoutes.addRoute(builder, "splash", null, new ComposableContent(-1512013890, new ExtraRouteContent(navigator, 10), true), 126);
                NavRoutes.addRoute(builder, "home", null, new ComposableContent(2132336871, new RouteContent(navigator, 6), true), 126);
                NavRoutes.addRoute(builder, "search?source={source}", SingleLists.of(NavArguments.argument("source", new ArgBuilder(2))),
                        new ComposableContent(-51939066, new RouteContent(navigator, 16), true), 124);
                NavRoutes.addRoute(builder, "bulletin", null, new ComposableContent(2058752293, new RouteContent(navigator, 24), true), 126);
                NavRoutes.addRoute(builder, "bulletin_detail/{id}", SingleLists.of(NavArguments.argument("id", new ArgBuilder(19))),
                        new ComposableContent(-125523644, new ExtraRouteContent(navigator, 2), true), 124);
                NavRoutes.addRoute(builder, "edit_widget/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(29))),
                        new ComposableContent(1985167715, new ParamRouteContent(startParams, navigator, 3), true), 124);
                NavRoutes.addRoute(builder, "tutorial", null, new ComposableContent(-199108222, new ExtraRouteContent(navigator, 9), true), 126);
                NavRoutes.addRoute(builder, "my_widget", null, new ComposableContent(1911583137, new RouteContent(navigator, 0), true), 126);
                NavRoutes.addRoute(builder, "save_complete/{data}", SingleLists.of(NavArguments.argument("data", new ArgTypeBuilder(20))),
                        new ComposableContent(-272692800, new RouteContent(navigator, 1), true), 124);
                NavRoutes.addRoute(builder, "multi_image_edit", null, new ComposableContent(1837998559, new RouteContent(navigator, 2), true), 126);
                NavRoutes.addRoute(builder, "crop_image/{data}", SingleLists.of(NavArguments.argument("data", new ArgTypeBuilder(21))),
                        new ComposableContent(-2083639215, new RouteContent(navigator, 3), true), 124);
                NavRoutes.addRoute(builder, "web/{data}", SingleLists.of(NavArguments.argument("data", new ArgTypeBuilder(22))),
                        new ComposableContent(27052144, new RouteContent(navigator, 4), true), 124);
                NavRoutes.addRoute(builder, "html_render/{data}", SingleLists.of(NavArguments.argument("data", new ArgTypeBuilder(23))),
                        new ComposableContent(2137743503, new RouteContent(navigator, 5), true), 124);
                NavRoutes.addRoute(builder, "test", null, new ComposableContent(-46532434, new RouteContent(navigator, 7), true), 126);
                NavRoutes.addRoute(builder, "control_center_apply", null, new ComposableContent(2064158925, new RouteContent(navigator, 8), true), 126);
                NavRoutes.addRoute(builder, "control_center_assets", null, new ComposableContent(-120117012, new RouteContent(navigator, 9), true), 126);
                // One argument per placeholder, in order: wallpaperId and dynamic from the path,
                // snapshotId from the query string.
                List wallpaperArgs = ArrayLists.of(new NamedArgument[]{NavArguments.argument("wallpaperId", new ArgTypeBuilder(25)),
                        NavArguments.argument("dynamic", new ArgTypeBuilder(26)), NavArguments.argument("snapshotId", new ArgTypeBuilder(27))});
                NavRoutes.addRoute(builder, "search_wallpaper_detail/{wallpaperId}/{dynamic}?snapshotId={snapshotId}", wallpaperArgs,
                        new ComposableContent(1990574347, new RouteContent(navigator, 10), true), 124);
                // Four arguments: three path placeholders plus entryInterstitialType from the
                // query string.
                List themeWallpaperArgs = ArrayLists.of(new NamedArgument[]{NavArguments.argument("themeId", new ArgTypeBuilder(28)),
                        NavArguments.argument("wallpaperId", new ArgTypeBuilder(29)), NavArguments.argument("dynamic", new ArgBuilder(1)),
                        NavArguments.argument("entryInterstitialType", new ArgBuilder(3))});
                NavRoutes.addRoute(builder, "wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}?entryInterstitialType={entryInterstitialType}",
                        themeWallpaperArgs, new ComposableContent(-193701590, new RouteContent(navigator, 11), true), 124);
                NavRoutes.addRoute(builder, "diy_wallpaper/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(4))),
                        new ComposableContent(1916989769, new RouteContent(navigator, 12), true), 124);
                NavRoutes.addRoute(builder, "subscribe/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(5))),
                        new ComposableContent(-267286168, new RouteContent(navigator, 13), true), 124);
                NavRoutes.addRoute(builder, "subscribe_ab/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(6))),
                        new ComposableContent(-1076716526, new RouteContent(navigator, 14), true), 124);
                NavRoutes.addRoute(builder, "charging_animation_detail/{snapshotId}", SingleLists.of(NavArguments.argument("snapshotId", new ArgBuilder(8))),
                        new ComposableContent(1033974833, new RouteContent(navigator, 15), true), 124);
                NavRoutes.addRoute(builder, "diy_charging", null, new ComposableContent(-1150301104, new RouteContent(navigator, 17), true), 126);
                NavRoutes.addRoute(builder, "switch_language", null, new ComposableContent(960390255, new RouteContent(navigator, 18), true), 126);
                NavRoutes.addRoute(builder, "cutout_enter/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(9))),
                        new ComposableContent(-1223885682, new RouteContent(navigator, 19), true), 124);
                NavRoutes.addRoute(builder, "cutout_operation/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(10))),
                        new ComposableContent(886805677, new RouteContent(navigator, 20), true), 124);
                NavRoutes.addRoute(builder, "diy_stroke/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(11))),
                        new ComposableContent(-1297470260, new RouteContent(navigator, 21), true), 124);
                NavRoutes.addRoute(builder, "edit_person", null, new ComposableContent(813221099, new RouteContent(navigator, 22), true), 126);
                NavRoutes.addRoute(builder, "friends_manage", null, new ComposableContent(-1371054838, new RouteContent(navigator, 23), true), 126);
                // These three routes use ParamRouteContent with selectors 0 to 2, and edit_widget
                // uses selector 3.
                NavRoutes.addRoute(builder, "chum_friends_message_history/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(13))),
                        new ComposableContent(739636521, new ParamRouteContent(startParams, navigator, 0), true), 124);
                NavRoutes.addRoute(builder, "chum_photograph/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(14))),
                        new ComposableContent(-69793837, new ParamRouteContent(startParams, navigator, 1), true), 124);
                NavRoutes.addRoute(builder, "todo_list/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(15))),
                        new ComposableContent(2040897522, new ParamRouteContent(startParams, navigator, 2), true), 124);
                NavRoutes.addRoute(builder, "theme_preview/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(17))),
                        new ComposableContent(-143378415, new RouteContent(navigator, 25), true), 124);
                NavRoutes.addRoute(builder, "control_theme_preview/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(18))),
                        new ComposableContent(1967312944, new RouteContent(navigator, 26), true), 124);
                NavRoutes.addRoute(builder, "control_theme_install/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(20))),
                        new ComposableContent(-216962993, new RouteContent(navigator, 27), true), 124);
                NavRoutes.addRoute(builder, "control_theme_install_preview/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(21))),
                        new ComposableContent(1893728366, new RouteContent(navigator, 28), true), 124);
                NavRoutes.addRoute(builder, "control_theme_install_complete", null, new ComposableContent(-290547571, new RouteContent(navigator, 29), true), 126);
                NavRoutes.addRoute(builder, "control_theme_edit_layout/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(23))),
                        new ComposableContent(1820143788, new ExtraRouteContent(navigator, 0), true), 124);
                NavRoutes.addRoute(builder, "theme_install/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(24))),
                        new ComposableContent(-364132149, new ExtraRouteContent(navigator, 1), true), 124);
                NavRoutes.addRoute(builder, "theme_wallpaper_preview/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(25))),
                        new ComposableContent(1746559210, new ExtraRouteContent(navigator, 3), true), 124);
                NavRoutes.addRoute(builder, "theme_resources/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(26))),
                        new ComposableContent(937128852, new ExtraRouteContent(navigator, 4), true), 124);
                NavRoutes.addRoute(builder, "theme_app_select/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(27))),
                        new ComposableContent(-1247147085, new ExtraRouteContent(navigator, 5), true), 124);
                NavRoutes.addRoute(builder, "theme_install_complete", null, new ComposableContent(863544274, new ExtraRouteContent(navigator, 6), true), 126);
                NavRoutes.addRoute(builder, "crop_video/{data}", SingleLists.of(NavArguments.argument("data", new ArgBuilder(28))),
                        new ComposableContent(-1320731663, new ExtraRouteContent(navigator, 7), true), 124);
                NavRoutes.addRoute(builder, "widget_add_sticker", null, new ComposableContent(789959696, new ExtraRouteContent(navigator, 8), true), 126);
                return Unit.INSTANCE;
            }
            case 10: {
                CancellableJob deferred = (JobRef) this.first;
                PendingResult cancellableContinuation = (PendingResult) this.second;
                JobResult job2 = (JobResult) p1;
                // The job is cancelled before complete runs, so the continuation always receives
                // the result after the cancel has been requested.
                deferred.cancel(null);
                cancellableContinuation.complete(job2);
                return Unit.INSTANCE;
            }
            case 11: {
                OffsetNode node = (OffsetNode) this.first;
                MeasuredItem placeable = (MeasuredItem) this.second;
                Placer scope = (Placer) p1;
                // The offsets are converted with scope.toPx on every placement, and rtlAware
                // chooses placeRelative over a plain place call.
                if (node.rtlAware) {
                    Placer.placeRelative(scope, placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY));
                } else {
                    scope.place(placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                LambdaOffsetNode node = (LambdaOffsetNode) this.first;
                MeasuredItem placeable = (MeasuredItem) this.second;
                Placer scope = (Placer) p1;
                // The provider is called on every placement and packs x into the high 32 bits and
                // y into the low 32. Example: 0x0000000A00000014 gives x 10 and y 20; a negative y
                // survives because the int cast keeps the low word's sign bit.
                long offset = ((IntOffsetBox) node.offsetProvider.invoke(scope)).packed;
                if (node.rtlAware) {
                    Placer.placeRelativeAt(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    Placer.placeWithLayerAt(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ScopedOffsetNode node = (ScopedOffsetNode) this.first;
                MeasuredItem placeable = (MeasuredItem) this.second;
                Placer scope = (Placer) p1;
                // Same placement rule as kind 11, but it reads the offsets from a
                // ScopedOffsetNode.
                if (node.rtlAware) {
                    Placer.placeRelative(scope, placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY));
                } else {
                    scope.place(placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Function2 callback = (Function2) this.first;
                SnapshotSource source = (SnapshotSource) this.second;
                // Calls the callback with the unwrapped argument and with the source's value from
                // a snapshot taken at this moment.
                callback.invoke(((ValueWrapper) p1).value, source.snapshot().value);
                return Unit.INSTANCE;
            }
            case 15: {
                State mutableState = (MutableState) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                Placer measurable = (Placer) p1;
                PlaceDispatcher placeAll = new PlaceDispatcher(3, arrayList);
                // placingChildren is true only while placeAll runs; it is reset without a finally
                // block, so an exception from placeAll leaves it true.
                measurable.placingChildren = true;
                placeAll.invoke(measurable);
                measurable.placingChildren = false;
                // This branch does not use the value read here.
                mutableState.getValue();
                return Unit.INSTANCE;
            }
            case 16: {
                ObserverHost host = (ObserverHost) this.first;
                ObserverCallback callback = (ObserverCallback) this.second;
                ObserverAdapter observer = new ObserverAdapter(9, callback);
                // The disposer returned below carries the host and this same adapter instance, not
                // the raw callback.
                host.addObserver(observer);
                return new DisposableDispatcher(24, host, observer);
            }
            case 17: {
                UnreadDraftDao unreadDraftDao = (UnreadDraftDao) this.first;
                UnreadDraftEntity unreadDraftEntity = (UnreadDraftEntity) this.second;
                // Single-row insert with the connection passed in; the adapter's result is not
                // returned.
                unreadDraftDao.insertAdapter.insert((FriendDatabase) p1, unreadDraftEntity);
                return Unit.INSTANCE;
            }
            case 18: {
                State onPlayer = (MutableState) this.first;
                PlaybackHandleState playerState = (PlaybackHandleState) this.second;
                ((Function1) onPlayer.getValue()).invoke((PlaybackHandle) playerState.getValue());
                return new EffectDisposer(13, onPlayer);
            }
            case 19: {
                ObjectCollector collector = (ObjectCollector) this.first;
                ScopeSet scopes = (ScopeSet) this.second;
                // Every argument is recorded in the collector, and the scope set also receives it
                // when one was captured.
                collector.record(p1);
                if (scopes != null) {
                    scopes.add(p1);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                WorkCoordinator coordinator = (WorkCoordinator) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) p1;
                // Both writes happen under coordinator.lock, so other code holding that lock sees
                // closeCause and the ShutDown state change together.
                synchronized (coordinator.lock) {
                    // A non-cancellation error is attached to cause as suppressed, and cause stays
                    // the primary error; with a null cause, the error is dropped and closeCause
                    // becomes null.
                    if (cause != null && error != null && !(error instanceof CancellationException)) {
                        Exceptions.addSuppressed(cause, error);
                    }
                    coordinator.closeCause = cause;
                    coordinator.state.updateState(null, CoordinatorState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                PackedSize size = (PackedSize) this.first;
                MeasuredItem placeable = (MeasuredItem) this.second;
                // Example: an available height of 100 and an item height of 40 give (100 - 40) / 2
                // = 30. The mask places that value in the low 32 bits of the packed offset, with 0
                // in the high half. An item taller than the space gives a negative y, which is
                // still masked into the low word.
                Placer scope = (Placer) p1;
                // Centers the item vertically inside the available height.
                Placer.placeAtOffset(scope, placeable, Math.round((PackedSize.height(size.packed) - placeable.height) / 2.0F * 1.0F) & 0xffffffffL);
                return Unit.INSTANCE;
            }
            case 22: {
                Function1 function123 = (Function1) this.first;
                ThemeClickAction xs7Action = (ThemeClickAction) this.second;
                // Forwards the captured action to the captured callback; the argument is ignored.
                function123.invoke(xs7Action);
                return Unit.INSTANCE;
            }
            case 23: {
                DetailViewModel viewModel = (DetailViewModel) this.first;
                MutableState visible = (MutableState) this.second;
                // Unboxes the argument, so a null argument throws here before any state changes.
                int index = (Integer) p1;
                // Hides first, so the view is dismissed even when no id is selected and nothing is
                // launched.
                visible.setValue(Boolean.FALSE);
                String selectedId = viewModel.selectedId;
                if (selectedId != null) {
                    // Starts the work in the view model's scope with the selected id and the
                    // chosen index.
                    CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SuspendDispatcher(viewModel, selectedId, index, null, 10), 3);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                GroupDao groupDao = (GroupDao) this.first;
                GroupMemberEntity groupMember = (GroupMemberEntity) this.second;
                // Returns insertReturning's result as this callback's value, like kind 0.
                return groupDao.insertAdapter.insertReturning((FriendDatabase) p1, groupMember);
            }
            case 25: {
                TransitionHolder holder = (TransitionHolder) this.first;
                ScreenSnapshot previous = (ScreenSnapshot) this.second;
                ScreenSnapshot next = (ScreenSnapshot) p1;
                // previous is fixed at construction, so every call pairs the same earlier snapshot
                // with the newly passed one.
                SnapshotPair pair = new SnapshotPair(previous, next);
                holder.state.setValue(pair);
                return Unit.INSTANCE;
            }
            case 26: {
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.first;
                ScrollConfig config = (ScrollConfig) this.second;
                ScrollEvent event = (ScrollEvent) p1;
                // Reversed events flip the delta by multiplying it by -1.
                float sign = event.reversed ? -1.0F : 1.0F;
                long delta = event.delta;
                // The orientation picks which Offsets.copy variant builds the offset from delta,
                // and the sign is applied afterwards.
                dispatcher.dispatch(1, Offsets.times(config.orientation == Axis.Horizontal ? Offsets.copy(0.0F, delta, 1) : Offsets.copy(0.0F, delta, 2), sign));
                return Unit.INSTANCE;
            }
            case 27: {
                Function1 callback = (Function1) this.first;
                ThemeApplyAction action = (ThemeApplyAction) this.second;
                // Forwards the captured action to the callback and ignores the argument, like kind
                // 22.
                callback.invoke(action);
                return Unit.INSTANCE;
            }
            case 28: {
                ListViewModel viewModel = (ListViewModel) this.first;
                Function1 onItem = (Function1) this.second;
                ListScope scope = (ListScope) p1;
                // The list is read once and shared by the key, content-type and content functions,
                // so the item count and per-index lookups always refer to the same list.
                List list = viewModel.items();
                KeyDispatcher keyOf = new KeyDispatcher(6);
                int size = list.size();
                KeyFunction key = new KeyFunction(18, keyOf, list);
                ContentTypeFunction contentType = new ContentTypeFunction(list, 22);
                ItemContent content = new ItemContent(list, viewModel, onItem, 4);
                scope.items(size, key, contentType, new ComposableContent(802480018, content, true));
                return Unit.INSTANCE;
            }
            default: {
                PlaybackHandle handle = (PlaybackHandle) this.first;
                FloatState progress = (FloatState) this.second;
                PlaybackEngine engine = (PlaybackEngine) handle;
                // Only a positive duration produces an update; a zero or negative duration leaves
                // progress at its previous value.
                long duration = engine.getDuration();
                // Reports playback progress as a fraction of the duration.
                if (duration > 0L) {
                    // Example: position 30000 of duration 120000 gives 0.25, and a position past
                    // the end is clamped to 1.
                    progress.set(MathUtils.clamp((float) engine.getCurrentPosition() / duration, 0.0F, 1.0F));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
