package app.ui.base;

import app.AppHost;
import app.core.config.panels.PanelBase;
import app.model.Setting;
import app.ui.shell.MainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

/**
 * An options page: the host's settings with a check box each, the selected one's panel, and
 * Reset, Apply and Cancel as the page allows them. It edits copies of the settings until Apply.
 */
public abstract class OptionPanelBase extends PanelBase {

    /** The width of the leading part of a row that ticks its check box. */
    static final int CHECK_WIDTH = 24;

    protected final AppHost main;
    private final DefaultListModel<Setting> edited = new DefaultListModel<Setting>();
    protected final JList<Setting> settingList = new JList<Setting>(edited);

    protected OptionPanelBase(AppHost main) {
        this.main = main;
    }

    public abstract boolean isChecked(Setting setting);

    public abstract void setChecked(Setting setting, boolean b);

    public abstract boolean allowsReset();

    public abstract boolean allowsApply();

    public abstract boolean allowsCancel();

    public abstract JPanel getPanel();

    public abstract void resetPanel();

    /** The copy of the selected setting that the page edits, or null. */
    public Setting getSelectedSetting() {
        return settingList.getSelectedValue();
    }

    /** Lays the page out and shows the stored settings. */
    public void initialize() {
        setLayout(new BorderLayout());
        JCheckBox box = new JCheckBox();
        settingList.setCellRenderer((ListCellRenderer<Setting>) (list, setting, index, selected, focus) -> {
            box.setText(setting.getName());
            box.setSelected(isChecked(setting));
            box.setOpaque(true);
            box.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            return box;
        });
        settingList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int index = settingList.locationToIndex(e.getPoint());
                if (index != -1 && e.getX() < CHECK_WIDTH) {
                    Setting setting = edited.get(index);
                    setChecked(setting, !isChecked(setting));
                    settingList.repaint();
                }
            }
        });
        settingList.addListSelectionListener(e -> resetPanel());
        add(new JScrollPane(settingList), BorderLayout.WEST);
        add(getPanel(), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        if (allowsReset())
            addButton(buttons, "Reset", this::reset);
        if (allowsApply())
            addButton(buttons, "Apply", this::apply);
        if (allowsCancel())
            addButton(buttons, "Cancel", this::cancel);
        add(buttons, BorderLayout.SOUTH);
        reset();
    }

    private static void addButton(JPanel buttons, String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        buttons.add(button);
    }

    /** Shows the stored settings again. */
    public void reset() {
        int selected = Math.max(0, settingList.getSelectedIndex());
        edited.clear();
        for (Setting setting : main.getSettings())
            edited.addElement(setting.copy());
        if (!edited.isEmpty())
            settingList.setSelectedIndex(Math.min(selected, edited.size() - 1));
        resetPanel();
    }

    /** Stores the edited settings and has the window apply the names of those that changed. */
    public void apply() {
        List<Setting> stored = main.getSettings();
        List<String> changed = new ArrayList<String>();
        for (int i = 0; i < stored.size(); i++) {
            if (edited.get(i).differsFrom(stored.get(i))) {
                stored.set(i, edited.get(i).copy());
                changed.add(stored.get(i).getName());
            }
        }
        if (MainFrame.instance != null)
            MainFrame.applyChangedSettings(changed);
    }

    /** Leaves the stored settings as they were and closes the page's window. */
    public void cancel() {
        reset();
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null)
            window.dispose();
    }
}
