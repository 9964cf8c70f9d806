/*
 * Gives OptionsView its current setting by asking the owning SettingsPanel which setting is
 * selected.
 */
package app.ui.options;

import app.model.Setting;

class SettingsPanelSubclass extends OptionsView {

    private final SettingsPanel owner;

    SettingsPanelSubclass(SettingsPanel ownerPanel) {
        super();
        owner = ownerPanel;
    }

    public Setting currentSetting() {
        return owner.getSelectedSetting();
    }

}
