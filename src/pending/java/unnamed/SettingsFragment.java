/*
 * Settings screen that passes its eleven collaborators to SettingsScreenBase and keeps the
 * controller as a field of its own. Its action dispatches TaskDispatcher2.FOUR to that controller.
 */
package unnamed;

public final class SettingsFragment extends SettingsScreenBase {

    public final SettingsController controller;

    public SettingsFragment(SessionHandle ffmpegSession, ConsentStore consentRepository, OneShotTracker remoteEventBus, ConsentConfig fileManager, Disposer disposer, NotificationHelper notificationManager, ChangeWatcher watcher, LocalEventController localEventController, RemoteEventDelegator remoteEventDelegator, SettingsRepository repository, SettingsController controller) {
        super(ffmpegSession, consentRepository, remoteEventBus, fileManager, disposer, notificationManager, watcher, localEventController, remoteEventDelegator, repository, controller);
        this.controller = controller;
    }

    @Override
    public final void onAction() {
        // The controller receiving this dispatch is the same object given to the base class.
        controller.dispatch(TaskDispatcher2.FOUR);
    }
}
