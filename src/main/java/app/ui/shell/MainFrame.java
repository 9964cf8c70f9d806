/*
 * Builds and runs the main application window: a tab pane holding document, link and welcome tabs,
 * plus a status bar, with size and position read from and written back to Settings. The frame
 * instance, the tab pane, the welcome page and the status bar are static, so static helpers such
 * as getActiveDocument, nextTab and getOpenPaths work on the same tabs that the instance methods
 * fill. Tabs are opened through addTab and closed through closeTab, and refreshAll then re-reads
 * tab titles and the frame title. Setting changes arrive as a list of keys, are joined into one
 * string and handled by substring tests in applySettings. The constructor must run before any
 * helper that reads tabs, because buildUi is what creates it.
 */
package app.ui.shell;

import app.base.swing.frames.FrameHelper;
import app.base.swing.tabs.TabItem;
import app.base.swing.tabs.TabPane;
import app.common.files.FileLister;
import app.client.settings.Settings;
import app.core.config.panels.PanelBase;
import app.main.os.Platform;
import app.client.system.console.Console;
import app.core.platform.window.WindowOpacity;
import app.client.core.Language;
import app.core.resources.images.ResourceLookup;
import app.locale.bundles.BundleManager;
import app.core.startup.Shutdown;
import app.startup.StartupHelper;
import app.core.ui.shell.pages.link.DocumentLink;
import app.core.ui.shell.pages.welcome.WelcomePage;
import app.client.util.StringUtils;
import app.ui.look.Config;
import app.core.views.document.DocumentTab;
import app.report.template.PageTemplate;
import app.core.views.frame.base.BaseFrame;
import app.core.workspace.entries.EntryBase;
import app.core.workspace.entries.EntryGroup;
import app.core.workspace.entries.EntryRegistry;
import app.core.workspace.entries.FileEntry;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/*
 * Main application window: document tabs, status bar, window state, refresh.
 */
public class MainFrame extends BaseFrame {

    /**
     * Shared frame reference read by applySettings, applyWindowEffects, saveWindowState and
     * getActiveDocument; only getActiveDocument checks it for null, so it must be set before the
     * others run.
     */
    public static MainFrame instance;
    /**
     * Computed once when the class loads; updateTitle appends strings[3] and a template name to it
     * for document tabs.
     */
    public static String baseTitle;
    /**
     * Created by buildUi; every tab lookup, count and selection in this class goes through it.
     */
    public static TabPane tabs;
    /**
     * Stays null unless the strings[15] setting was true when buildUi ran; reloadAll and
     * applyLookAndFeel both test it for null.
     */
    public static WelcomePage welcomePage;
    public static StatusBar statusBar;
    public static int state;

    /**
     * Table of texts decoded once at class load; its entries serve as setting keys, bundle keys,
     * layout constraints, the join separator and log messages, addressed by index throughout the
     * class.
     */
    private static final String[] strings = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    static {
        // When this system property is absent the title is a single fixed decoded text; when
        // present, its value is appended to a decoded prefix.
        String title = System.getProperties().getProperty(decode(toChars("")));
        if (title == null) {
            baseTitle = decode(toChars(""));
        } else {
            baseTitle = decode(toChars("")) + title + "";
        }
    }

    /*
	 * constructor
     */
    public MainFrame() {
        setIconImage(ResourceLookup.getImage(strings[17]));
        // Width and height come from the same keys that saveWindowState writes: strings[11] for
        // width and strings[9] for height.
        setSize(Settings.getInt(strings[11]), Settings.getInt(strings[9]));
        setTitle(baseTitle);

        // The saved location is used only when both coordinates exist; otherwise
        // setLocationRelativeTo(null) centres the frame on the screen.
        if (Settings.contains(strings[13]) && Settings.contains(strings[14])) {
            setLocation(Settings.getInt(strings[13]), Settings.getInt(strings[14]));
        } else {
            setLocationRelativeTo(null);
        }

        // Closing the window does nothing by itself, so any close handling is left to the listener
        // added next.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new MainWindowListener(this));

        // Runs last, after icon, size, title and location are set, and is what assigns tabs and
        // statusBar.
        buildUi();
    }

    /*
	 * apply changed settings
     */
    public static void applyChangedSettings(List keys) {
        // An empty list is ignored; otherwise the keys are joined with the separator strings[16]
        // into the single text that applySettings searches.
        if (!keys.isEmpty()) {
            applySettings(FileLister.join(keys, strings[16]));
        }
    }

    /*
	 * react to the changed setting keys contained in the given text
     */
    public static void applySettings(String changed) {
        // Null means there is nothing to apply.
        if (changed == null) {
            return;
        }

        // Each test is a substring search on the joined text, so a key matches wherever its text
        // occurs; several branches can fire in one call, and they run in the order written.
        if (changed.indexOf(strings[29]) != -1) {
            instance.repaintAll();
        }
        if (changed.indexOf(strings[24]) != -1) {
            instance.applyLookAndFeel();
        }
        if (changed.indexOf(strings[27]) != -1) {
            // Tooltip delays are reapplied, and tooltips are switched on or off as a whole
            // according to the strings[28] setting.
            StartupHelper.applyToolTipDelays();
            ToolTipManager.sharedInstance().setEnabled(Settings.getBoolean(strings[28]));
        }
        if (changed.indexOf(strings[26]) != -1) {
            Console.sync();
        }
        if (changed.indexOf(strings[30]) != -1) {
            // Decoration is reapplied from the current strings[4] value, which can turn it on or
            // off.
            Config.applyDecoration(instance, Settings.getBoolean(strings[4]));
        }
        if (changed.indexOf(strings[25]) != -1) {
            // Uses the same strings[21] key that buildUi reads at start-up.
            statusBar.setVisible(Settings.getBoolean(strings[21]));
        }
        // Returns early, so the document relayout below runs only when strings[31] occurs in the
        // text.
        if (changed.indexOf(strings[31]) == -1) {
            return;
        }

        // Every DocumentTab gets a renderer reset with argument 3 and then a page relayout; other
        // tab kinds are skipped.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                docTab.renderer.reset(3);
                docTab.pageLayout.relayout();
            }
        }
    }

    /*
	 * apply window decoration and opacity
     */
    public void applyWindowEffects() {
        // Here decoration is only turned on, never turned off.
        if (Settings.getBoolean(strings[4])) {
            Config.applyDecoration(this, true);
        }
        if (Platform.isTranslucencySupported()) {
            // Alpha is applied only when the platform supports translucency, defaulting to 255
            // when the setting is missing.
            Config.applyAlpha(this, Settings.getIntOrDefault(strings[6], 255));
        }
        // Opacity defaults to 100; only other values are applied, and they go to instance rather
        // than this.
        int opacity = Settings.getIntOrDefault(strings[5], 100);
        if (opacity != 100) {
            WindowOpacity.apply(instance, opacity);
        }
    }

    /*
	 * build UI
     */
    private void buildUi() {
        // The cast requires the content pane to be a JPanel.
        JPanel panel = (JPanel) getContentPane();

        // tab strip
        tabs = new TabPane();
        tabs.addTabListener(new TabSelectionListener(this));
        if (!Config.isStyled()) {
            // The tab strip moves to the bottom only when Config reports no styled look.
            tabs.setTabStyle(JTabbedPane.BOTTOM);
        }
        panel.add(tabs.getView(), strings[23]);

        // welcome page
        if (Settings.getBoolean(strings[15])) {
            // Added as the first tab, so it sits at index 0 whenever it exists.
            welcomePage = new WelcomePage();
            tabs.addTab(welcomePage);
        }

        // status bar
        statusBar = new StatusBar();
        // The status bar is always created; only its visibility depends on the strings[21]
        // setting.
        statusBar.setVisible(Settings.getBoolean(strings[21]));
        panel.add(statusBar, strings[22]);
    }

    /*
	 * add tab
     */
    public void addTab(TabItem tab) {
        tabs.addTab(tab);
        // The new tab always lands at the last index and is selected; with two tabs open, it
        // becomes index 2.
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
    }

    /*
	 * update title
     */
    private void updateTitle() {
        // With no selected tab, the menu bar and title stay as they are, but Console.sync still
        // runs.
        TabItem tab = tabs.getSelectedTab();
        if (tab != null) {
            try {
                // Installs the selected tab's own menu bar; an IllegalArgumentException from that
                // step is swallowed so the title still updates.
                setJMenuBar(tab.getMenuBar());
            } catch (IllegalArgumentException e) {
                // ignored
            }

            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                if (docTab.hasDocument()) {
                    // The title gets strings[3] and the template name only for a DocumentTab that
                    // has a document and a non-null template; every other case falls back to
                    // baseTitle.
                    PageTemplate page = docTab.getTemplate();
                    if (page == null) {
                        setTitle(baseTitle);
                    } else {
                        setTitle(baseTitle + strings[3] + page.getName());
                    }
                } else {
                    setTitle(baseTitle);
                }
            } else {
                setTitle(baseTitle);
            }
        }

        Console.sync();
    }

    /*
	 * open path
     */
    public void openPath(String path) {
        // The path is shown as a DocumentLink tab, not as a DocumentTab, so isOpen and
        // findDocument do not see it.
        openDocument(new FileEntry(path));
    }

    /*
	 * open document
     */
    public void openDocument(FileEntry document) {
        // A null entry is ignored and no tab is added.
        if (document != null) {
            addTab(new DocumentLink(document));
        }
    }

    /*
	 * new document
     */
    public DocumentTab newDocument() {
        // The new tab is already selected by addTab; callers such as reloadAll call activate on
        // the result.
        DocumentTab tab = new DocumentTab();
        addTab(tab);
        return tab;
    }

    /*
	 * already opened
     */
    public boolean isOpen(String path) {
        // Only DocumentTabs that hold a document are compared, using StringUtils.isSame, whereas
        // findDocument compares with equalsIgnoreCase.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                if (docTab.hasDocument() && StringUtils.isSame(docTab.getPath(), path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
	 * reload all
     */
    public void reloadAll() {
        // The new document is created before any registry entries are reopened, so it takes the
        // next tab position after the welcome page.
        if (welcomePage != null && Language.newDocumentOnStart) {
            newDocument().activate();
        }

        // Walks every group of the registry; an active entry can open in the editor, as a link, or
        // both, because the two checks are independent. The link branch casts to FileEntry, so
        // entries that open as links must be FileEntry instances.
        for (int i = 0; i < EntryRegistry.getGroupCount(); i++) {
            EntryGroup group = EntryRegistry.getGroup(i);
            for (int j = 0; j < group.getEntryCount(); j++) {
                EntryBase entry = group.getEntry(j);
                if (entry.isActive()) {
                    if (entry.opensInEditor()) {
                        DocumentTab.openEntry(entry, null);
                    }
                    if (entry.opensAsLink()) {
                        openDocument((FileEntry) entry);
                    }
                }
            }
        }

        // Fallback for when the welcome page is disabled and no tab opened above.
        if (!Settings.getBoolean(strings[15]) && tabs.getTabCount() == 0) {
            newDocument().activate();
            // if welcome page is disabled and there are no opened files, then create a new document for entry purpose
        }
    }

    /*
	 * save window state
     */
    public void saveWindowState() {
        try {
            // Each tab receives the strings[10] command before the geometry is stored; any
            // exception in this method is caught and printed, so saving never throws to the
            // caller.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTab(i).handleCommand(strings[10]);
            }

            // save information about main window
            Point point = instance.getLocation();
            Dimension dimension = instance.getSize();
            // Geometry is stored only when both x and y are above zero; a window at x = 0 or at a
            // negative position keeps the previously saved position and size.
            if (point.x > 0 && point.y > 0) {
                Settings.putInt(strings[13], point.x);
                Settings.putInt(strings[14], point.y);
                Settings.putInt(strings[11], dimension.width);
                Settings.putInt(strings[9], dimension.height);
            }
        } catch (Exception ex) {
            System.err.println(strings[12]);
            ex.printStackTrace();
        }
    }

    /*
	 * get word count
     */
    public int totalWordCount() {
        // Sums word counts only over DocumentTabs with a non-null path, so untitled documents are
        // not counted.
        int total = 0;

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                if (docTab.getPath() != null) {
                    total += docTab.getDocument().getWordCount();
                }
            }
        }

        return total;
    }

    /*
	 * refresh tabs
     */
    public void refreshTabs() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            // Re-reads each tab's current title and writes it back at the same index.
            tabs.setTitleAt(i, tab.getTitle());
        }
    }

    /*
	 * refresh all
     */
    public void refreshAll() {
        // Tab titles are refreshed first, then the frame title, menu bar and console.
        refreshTabs();
        updateTitle();
    }

    /*
	 * confirm exit
     */
    public void confirmExit() {
        // When the strings[1] setting is false, the method goes straight to Shutdown.exit without
        // checking anything.
        if (Settings.getBoolean(strings[1])) {
            boolean modified = false;

            if (isVisible()) {
                toFront(); // toFront before dialog to ensure it will be in front
            }

            // Sets the flag when any DocumentTab's change tracker reports unsaved changes; every
            // tab is still visited.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabItem tab = tabs.getTab(i);
                if (tab instanceof DocumentTab && !((DocumentTab) tab).getChangeTracker().isSaved()) {
                    modified = true;
                }
            }

            if (modified) {
                // The dialog is owned by the frame only when it is visible; any answer other than
                // Yes, including closing the dialog, cancels the exit.
                if (JOptionPane.showConfirmDialog(isVisible() ? this : null, 
                        BundleManager.getString(strings[2]), 
                        BundleManager.getString(strings[0]), 
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    return;
                }
            }
        }

        Shutdown.exit(false);
    }

    /**
     * Toggle the main window between visible and hidden. When shown again on
     * platforms that need it, the window is also brought to front and restored.
     */
    public void toggleVisible() {
        // visible holds the state before the toggle, so the restore branch runs only when a hidden
        // window is being shown.
        boolean visible = isVisible();
        setVisible(!visible);
        if (Platform.isRestoreOnShowNeeded() && !visible) {
            toFront();
            FrameHelper.restoreWindow(this);
        }
    }

    /*
	 * get current document
     */
    public static DocumentTab getActiveDocument() {
        // Returns null when instance is unset, when nothing is selected, or when the selected tab
        // is not a DocumentTab.
        if (MainFrame.instance != null) {
            TabItem tab = tabs.getSelectedTab();
            if (tab instanceof DocumentTab) {
                return (DocumentTab) tab;
            }
        }

        return null;
    }

    /*
	 * find document
     */
    public static DocumentTab findDocument(String path) {
        // Returns null for a null path or before buildUi has created tabs; otherwise the first
        // DocumentTab whose path matches, ignoring case, is returned.
        if (path == null || tabs == null) {
            return null;
        }

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                if (docTab.hasDocument() && docTab.getPath().equalsIgnoreCase(path)) {
                    return docTab;
                }
            }
        }

        return null;
    }

    /*
	 * close all
     */
    public void closeAll() {
        // Closing from the last index down means each removal never shifts a tab that is still to
        // be visited; false skips the unsaved-changes prompt.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            closeTab(i, false);
        }

        refreshAll();
    }

    /*
	 * close tab
     */
    private void closeTab(int index, boolean check) {
        // An index of -1, which getSelectedIndex gives when nothing is selected, makes this a
        // no-op.
        if (index < 0) {
            return;
        }

        TabItem tab = tabs.getTab(index);
        if (tab instanceof DocumentTab) {
            DocumentTab docTab = (DocumentTab) tab;

            // The prompt appears only when check is true and the tab has unsaved changes; any
            // answer but Yes leaves the tab open.
            if (check && (!docTab.getChangeTracker().isSaved())) {
                if (JOptionPane.showConfirmDialog(null, 
                        BundleManager.getString(strings[19]), 
                        BundleManager.getString(strings[20]), 
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    return;
                }
            }

            // DocumentTabs receive the strings[18] command before removal; other tab kinds are
            // removed directly.
            docTab.handleCommand(strings[18]);
        }

        tabs.removeTab(index);
    }

    /*
	 * close current
     */
    public void closeCurrent() {
        // The user is asked about unsaved changes, and refreshAll runs even if closing was
        // declined.
        closeTab(tabs.getSelectedIndex(), true);
        refreshAll();
    }

    /*
	 * switch tabs
     */
    public static void nextTab() {
        // Wraps from the last tab to the first; with three tabs and index 2 selected, the next
        // index is 3, which wraps to 0.
        int index = tabs.getSelectedIndex() + 1;
        if (index >= tabs.getTabCount()) {
            index = 0;
        }

        tabs.setSelectedIndex(index);
    }

    public static void previousTab() {
        // Wraps from the first tab to the last; with three tabs and index 0 selected, -1 becomes
        // 2.
        int index = tabs.getSelectedIndex() - 1;
        if (index < 0) {
            index = tabs.getTabCount() - 1;
        }

        tabs.setSelectedIndex(index);
    }

    /*
	 * current path
     */
    public static String getCurrentPath() {
        int currentIndex = tabs.getSelectedIndex();
        // Guards against having no selection and against an index past the end.
        if (currentIndex == -1 || tabs.getTabCount() <= currentIndex) {
            return null;
        }

        TabItem tab = tabs.getTab(currentIndex);
        if (tab instanceof DocumentTab) {
            DocumentTab docTab = (DocumentTab) tab;
            return docTab.getPath();
        }

        return null;
    }

    /*
	 * apply look and feel to UI
     */
    public void applyLookAndFeel() {
        // Log messages strings[33] and strings[32] bracket the refresh.
        System.out.println(strings[33]);

        // UI synchronization
        StartupHelper.loadConfig();
        if (welcomePage != null) {
            // The welcome page panel is updated on its own, as well as through the frame's
            // component tree.
            SwingUtilities.updateComponentTreeUI(welcomePage.getPanel());
        }
        SwingUtilities.updateComponentTreeUI(this);

        // registered panels
        PanelBase[] panels = PanelBase.instances.toArray(new PanelBase[0]);
        for (int i = 0; i < panels.length; i++) {
            SwingUtilities.updateComponentTreeUI(panels[i]);
        }

        System.out.println(strings[32]);
    }

    /*
	 * repaint all
     */
    public void repaintAll() {
        System.out.println(strings[7]);

        repaint();

        // DocumentTabs refresh their view; every other tab is just repainted.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                ((DocumentTab) tab).refreshView();
            } else {
                tab.repaint();
            }
        }

        // registered panels
        PanelBase[] panels = PanelBase.instances.toArray(new PanelBase[0]);
        for (int j = 0; j < panels.length; j++) {
            panels[j].repaint();
        }

        System.out.println(strings[8]);
    }

    /*
	 * get open paths
     */
    public static String[] getOpenPaths() {
        // Paths follow the order of getOpenDocuments, and none is null because that method filters
        // out null paths.
        DocumentTab[] docs = getOpenDocuments();
        String[] paths = new String[docs.length];

        for (int i = 0; i < paths.length; i++) {
            paths[i] = docs[i].getPath();
        }

        return paths;
    }

    /*
	 * open documents
     */
    public static DocumentTab[] getOpenDocuments() {
        // Collects, in tab order, only DocumentTabs with a non-null path.
        List<DocumentTab> docs = new ArrayList<DocumentTab>();

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabItem tab = tabs.getTab(i);
            if (tab instanceof DocumentTab) {
                DocumentTab docTab = (DocumentTab) tab;
                if (docTab.getPath() != null) {
                    docs.add(docTab);
                }
            }
        }

        DocumentTab[] result = new DocumentTab[docs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = docs.get(i);
        }

        return result;
    }

    /*
	 * update title of
     */
    static void updateTitleOf(MainFrame frame) {
        // Gives other classes in this package access to the private updateTitle.
        frame.updateTitle();
    }

    /*
	 * string decoding
     */
    private static char[] toChars(String s) {
        // A one-character input gets an extra XOR with 0x62 before decode; longer inputs pass
        // through unchanged. The array is changed in place and returned.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x62;
        }
        return chars;
    }

    /**
     * XORs each character with a key chosen by its position modulo 5, cycling through 112, 42,
     * 110, 122 and 98; for example, index 7 gives 7 % 5 = 2 and uses 110. The result is interned,
     * so equal decoded texts share one String.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
