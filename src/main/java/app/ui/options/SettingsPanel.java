package app.ui.options;

import javax.swing.JPanel;

import app.AppHost;
import app.model.Setting;
import app.ui.base.OptionPanelBase;

/**
 * The settings panel. Shows an {@code OptionsView} for the selected
 * setting.
 */
public class SettingsPanel extends OptionPanelBase {

    private OptionsView view;

    /**
     * Constructs a {@code SettingsPanel} instance with the main
     * program reference specified.
     *
     * @param main the main program reference.
     */
    public SettingsPanel(AppHost main) {
        super(main);
        view = new SettingsPanelSubclass(this);
        initialize();
    }

    public boolean isChecked(Setting setting) {
        return setting.isActive();
    }

    public void setChecked(Setting setting, boolean b) {
        setting.setActive(b);
    }

    public boolean allowsReset() {
        return true;
    }

    public boolean allowsApply() {
        return true;
    }

    public boolean allowsCancel() {
        return true;
    }

    public JPanel getPanel() {
        return view;
    }

    public void resetPanel() {
        view.refresh();
    }

}
