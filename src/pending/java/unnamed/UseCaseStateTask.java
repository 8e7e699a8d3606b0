/*
 * Runnable that applies one use-case state change to a controller, chosen by type. Type 0 logs
 * UPDATED, registers and updates. Type 1 logs ACTIVE, marks the use case's entry in activeUseCases
 * active, creating the entry if absent, then registers and updates. Any other type logs RESET,
 * registers, then clears, resets and updates the controller.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class UseCaseStateTask implements Runnable {
    public final int type;
    public final UseCaseController controller;
    public final String useCaseId;
    public final UseCaseConfig config;
    public final UseCaseSettings settings;
    public final UseCaseParams params;
    public final List entries;

    public UseCaseStateTask(UseCaseController controller, String useCaseId, UseCaseConfig config, UseCaseSettings settings, UseCaseParams params, List entries, int type) {
        this.type = type;
        this.controller = controller;
        this.useCaseId = useCaseId;
        this.config = config;
        this.settings = settings;
        this.params = params;
        this.entries = entries;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                controller.log("Use case " + useCaseId + " UPDATED");
                controller.registry.register(useCaseId, config, settings, params, entries);
                controller.update();
                return;
            case 1: {
                controller.log("Use case " + useCaseId + " ACTIVE");
                LinkedHashMap activeUseCases = controller.registry.activeUseCases;
                // A missing entry is built from this task's config, settings, params and entries
                // and stored before active is set, so the flag always lands on the entry held in
                // the map.
                CapabilityState state = (CapabilityState) activeUseCases.get(useCaseId);
                if (state == null) {
                    state = new CapabilityState(config, settings, params, entries);
                    activeUseCases.put(useCaseId, state);
                }
                state.active = true;

                controller.registry.register(useCaseId, config, settings, params, entries);
                controller.update();
                return;
            }
            default:
                controller.log("Use case " + useCaseId + " RESET");
                controller.registry.register(useCaseId, config, settings, params, entries);
                controller.clear();
                controller.reset();
                controller.update();
                // flush runs only when statusCode is 10 after the update; any other code skips it.
                if (controller.statusCode == 10) {
                    controller.flush();
                }
                return;
        }
    }
}
