/*
 * Gathers string flag values into one list: collectFlags reads the value in
 * RemoteConfigHolder.instance.flagStore for each secondary key, keeps non-empty ones, then appends
 * a fixed run of experiment flags. collectAllFlags extends that result with values for the cached
 * keys and one more flag, and the output keeps the order of these steps.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public final class ModuleFlagSet {
    public ArrayList primaryKeys;
    public ArrayList secondaryKeys;
    public ArrayList cachedKeys;

    /**
     * secondaryKeys must be set before this runs, since the loop reads it directly; an empty list
     * simply adds nothing.
     */
    public ArrayList collectFlags() {
        ArrayList flags = new ArrayList();
        for (ConfigKey key : (ArrayList<ConfigKey>) this.secondaryKeys) {
            String value = (String) RemoteConfigHolder.instance.flagStore.get(key);
            // TextUtils.isEmpty counts both null and "" as empty, so keys with no stored value add
            // no entry at all.
            if (!TextUtils.isEmpty(value)) {
                flags.add(value);
            }
        }
        // The experiment flags are gathered in their own list and appended with one addAll, so
        // they always follow the key values and keep the order of the calls below.
        ArrayList experimentFlags = new ArrayList();
        FlagLists.addIfPresent(experimentFlags, new StringFlag(4, "gad:dynamite_module:experiment_id", ""));
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsAfsCsaExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsAppIndexExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsBlockAutoclicksExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsSdkCoreExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsSpamAppContextExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsCorewebviewExperimentId);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId1);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId2);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId3);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId4);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId5);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId6);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId7);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId8);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId9);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId10);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId11);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId12);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId13);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId14);
        FlagLists.addIfPresent(experimentFlags, WidgetUtils3.gadsTemporaryExperimentId15);
        flags.addAll(experimentFlags);
        return flags;
    }

    public ArrayList collectAllFlags() {
        // Starts from the collectFlags list, so cachedKeys values come after the experiment flags
        // and WidgetUtils6.experimentIdFlag is handled last.
        ArrayList flags = this.collectFlags();
        for (ConfigKey key : (ArrayList<ConfigKey>) this.cachedKeys) {
            String value = (String) RemoteConfigHolder.instance.flagStore.get(key);
            if (!TextUtils.isEmpty(value)) {
                flags.add(value);
            }
        }
        ArrayList extraFlags = new ArrayList();
        FlagLists.addIfPresent(extraFlags, WidgetUtils6.experimentIdFlag);
        flags.addAll(extraFlags);
        return flags;
    }
}
