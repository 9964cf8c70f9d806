/*
 * Titled panel that places a ConfigEntryView above an InfoBar and keeps a reference to the
 * application host. The constructor looks up its title through BundleManager using the static
 * string table, then builds the layout. applyEntries and showEntry both push data into the info
 * bar first and then have the entry view reload or update; applyEntries also refreshes the host's
 * main view. Other classes in the package reach the host through the static context accessor.
 */
package app.ui.list;

import app.common.log.ErrorLog;
import app.props.Flags;
import app.common.swing.bars.InfoBar;
import app.common.swing.panels.TitledPanel;
import app.locale.bundles.BundleManager;
import app.AppHost;
import app.desktop.ui.views.EntryView;

import java.awt.BorderLayout;
import java.util.List;

public class ConfigPanel extends TitledPanel {
    /**
     * The table is filled by decode during class initialization, so it is ready before any
     * constructor reads it.
     */
    private static final String[] strings = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    private EntryView listPanel;
    private InfoBar infoBar;
    private AppHost context;

    // Reverses the XOR masking of the string table.
    private static String decode(String s) {
        // The key cycles through five values by position; for example, index 7 uses key 26 because
        // 7 % 5 is 2.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 68;
                    break;
            }
            // The guard is needed because the do-while body runs once even for an empty array.
            if (i < chars.length) chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    public ConfigPanel(AppHost context) {
        super(BundleManager.getString(strings[0]));
        // Set before buildLayout, so the ConfigEntryView created there can already reach the host
        // through context(ConfigPanel).
        this.context = context;
        this.buildLayout();
    }

    private void buildLayout() {
        this.setLayout(new BorderLayout());
        this.listPanel = new ConfigEntryView(this, true);
        // Adding without a constraint puts the view in the BorderLayout center.
        this.add(this.listPanel);
        this.infoBar = new InfoBar(strings[2]);
        this.add(this.infoBar, strings[3]);
    }

    public void applyEntries(Flags entry, List entries) {
        try {
            this.infoBar.setEntries(entry, entries);
            this.listPanel.reload();
            this.context.mainView.refresh();
        } catch (Exception ex) {
            ErrorLog.log(strings[1], ex);
        }
    }

    public void showEntry(Flags entry) {
        this.infoBar.setEntry(entry);
        this.listPanel.update();
    }

    static AppHost context(ConfigPanel panel) {
        return panel.context;
    }
}
