/*
 * Runs one of two jobs on an installation registry: task type 1 performs a read, renew and write
 * cycle, and every other type runs registration. The cycle reads the stored entry under the shared
 * LOCK and registers or refreshes it outside the lock. It then writes the result back under the
 * lock, tells id listeners about a new id and records it. Last, it reports failure or success from
 * the new status.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRefreshTask implements Runnable {
    public final int taskType;
    public final InstallationRegistry installations;

    public TokenRefreshTask(InstallationRegistry installations, int taskType) {
        this.taskType = taskType;
        this.installations = installations;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        InstallationRegistry installations = this.installations;
        switch (taskType) {
            case 0:
                installations.runRegistration();
                return;
            case 1:
                Object object = InstallationRegistry.LOCK;
                InstallationEntry installation;
                // ensureNotDeleted runs first, and the ContextHelper is released in finally even
                // if the read throws.
                synchronized (object) {
                    AppHandle store = installations.app;
                    store.ensureNotDeleted();
                    ContextHelper helper = ContextHelper.acquire(store.context);
                    try {
                        installation = installations.entryStore.readEntry();
                    } finally {
                        if (helper != null) {
                            helper.release();
                        }
                    }
                }

                InstallationEntry updated;
                try {
                    int responseCode = installation.status;
                    boolean isNotGenerated = responseCode == 5;
                    boolean isUnregistered = responseCode == 3;
                    // Status 5 or 3 needs registration; any other status is refreshed only when
                    // the validator asks, else the task ends with nothing written or reported.
                    if (isNotGenerated || isUnregistered) {
                        updated = installations.registerEntry(installation);
                    } else if (installations.entryValidator.needsRefresh(installation)) {
                        updated = installations.refreshEntry(installation);
                    } else {
                        return;
                    }
                } catch (InstallationError ex) {
                    installations.notifyFailure(ex);
                    return;
                }

                // LOCK is taken again for the write, so the read and the write are separate
                // critical sections.
                synchronized (object) {
                    AppHandle store = installations.app;
                    store.ensureNotDeleted();
                    ContextHelper helper = ContextHelper.acquire(store.context);
                    try {
                        installations.entryStore.writeEntry(updated);
                    } finally {
                        if (helper != null) {
                            helper.release();
                        }
                    }
                }

                synchronized (installations) {
                    String newId = updated.id;
                    String oldId = installation.id;
                    boolean fidChanged = updated.status == 4;
                    // Listeners hear only of a status-4 entry with a non-empty id that differs
                    // from the old one or replaces an old status other than 4: if the old and new
                    // entries both have status 4 and equal ids, no one is notified.
                    boolean needNotify = !(!fidChanged
                            || TextUtils.isEmpty(newId)
                            || (TextUtils.equals(oldId, newId) && installation.status == 4));

                    if (needNotify) {
                        Iterator<?> iterator = installations.idListeners.iterator();
                        while (iterator.hasNext()) {
                            IdChangeListener listener = (IdChangeListener) iterator.next();
                            FirebaseMessaging fcm = listener.messaging;
                            // Listeners whose messaging instance returns null from d() are
                            // skipped; for the rest, g(0L) runs under that instance's lock unless
                            // k is set.
                            if (fcm.d() == null) {
                                continue;
                            }
                            Log.isLoggable("FirebaseMessaging", 3);
                            synchronized (fcm) {
                                if (!fcm.k) {
                                    fcm.g(0L);
                                }
                            }
                        }
                    }
                }

                // lastId is updated under the registry's monitor only for status 4.
                if (updated.status == 4) {
                    String newId = updated.id;
                    synchronized (installations) {
                        installations.lastId = newId;
                    }
                }

                int responseCode = updated.status;
                // Status 5 reports an InstallationError, status 1 or 2 an IOException, and any
                // other status, 4 included, reports success with the new entry.
                if (responseCode == 5) {
                    installations.notifyFailure(new InstallationError());
                } else if (responseCode == 2 || responseCode == 1) {
                    installations.notifyFailure(new IOException(
                            "Installation ID could not be validated with the Firebase servers " +
                                    "(maybe it was deleted). Firebase Installations will need to " +
                                    "create a new Installation ID and auth token. Please retry " +
                                    "your last request."
                    ));
                } else {
                    installations.notifySuccess(updated);
                }
                return;
            default:
                installations.runRegistration();
                return;
        }
    }
}
