/*
 * Builds a ChargingDetailSnapshot that starts at a given wallpaper detail, and navigates to a
 * detail screen keyed by a random id. createState copies the input list and finds the start index
 * of detail. It looks first by identity, then by theme detail id, and falls back to index 0.
 * openAnimationDetail puts the snapshot in the shared SnapshotStore.entries map under a fresh UUID
 * and puts that UUID in the route, so the destination must look the snapshot up by that id.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NavHostController;

public abstract class ChargingAnimationHelper {
    public static final ChargingDetailSnapshot createState(List list, WallPaperResp.Content.Detail detail, EntryType entryType, Long sourceCategoryId) {
        list.getClass();
        detail.getClass();
        entryType.getClass();
        // The snapshot gets its own mutable copy, so later edits to the caller's list do not shift
        // the index it was built against.
        List mutableList = CollectionsKt.toMutableList((java.util.Collection) list);
        // An empty list yields null rather than a snapshot with no item to start on.
        if (mutableList.isEmpty()) {
            return null;
        }
        Iterator it = mutableList.iterator();
        Iterator identityPassIterator = it;
        int i = 0;
        while (true) {
            if (!identityPassIterator.hasNext()) {
                i = -1;
                break;
            }
            // This pass compares by reference, so an equal but distinct Detail does not match
            // here; for list [a, b, c] with detail == b, i ends at 1.
            if (((WallPaperResp.Content.Detail) identityPassIterator.next()) == detail) {
                break;
            }
            i++;
        }
        int startIndex = 0;
        Integer valueOf2 = Integer.valueOf(i);
        if (!(i >= 0)) {
            valueOf2 = null;
        }
        // fall back to matching by theme detail id when the same instance is not in the list
        if (valueOf2 == null) {
            Iterator idIterator = mutableList.iterator();
            Iterator idPassIterator = idIterator;
            int idIndex = 0;
            while (true) {
                if (!idPassIterator.hasNext()) {
                    idIndex = -1;
                    break;
                }
                if (((WallPaperResp.Content.Detail) idPassIterator.next()).getTheme_detail_id() == detail.getTheme_detail_id()) {
                    break;
                }
                idIndex++;
            }
            valueOf2 = Integer.valueOf(idIndex);
        }
        // If neither pass found a match, idIndex is -1, so startIndex stays 0 and the screen opens
        // on the first item.
        if (valueOf2.intValue() >= 0) {
            startIndex = valueOf2.intValue();
        }
        return new ChargingDetailSnapshot(mutableList, startIndex, entryType, sourceCategoryId);
    }

    public static final void openAnimationDetail(NavHostController navigator, ChargingDetailSnapshot chargingDetailSnapshot) {
        navigator.getClass();
        chargingDetailSnapshot.getClass();
        ConcurrentHashMap concurrentHashMap = SnapshotStore.entries;
        String uuid = UUID.randomUUID().toString();
        // The entry is stored before navigating so the destination can find it as soon as the
        // route is handled.
        SnapshotStore.entries.put(uuid, chargingDetailSnapshot);
        uuid.getClass();
        try {
            navigator.navigate("charging_animation_detail/".concat(uuid), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        } catch (Exception e) {
            // If navigate throws, the entry is taken back out of the shared map and the same
            // exception is rethrown.
            ChargingDetailSnapshot chargingDetailSnapshot2 = (ChargingDetailSnapshot) SnapshotStore.entries.remove(uuid);
            throw e;
        }
    }
}
