package app.core.ui.shell.pages.welcome;

import app.base.swing.tabs.TabItem;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The page the window shows first.
 */
public class WelcomePage extends TabItem {

    private final JPanel panel = new JPanel(new BorderLayout());

    public WelcomePage() {
        panel.add(new JLabel("Welcome", SwingConstants.CENTER));
    }

    public JPanel getPanel() {
        return panel;
    }

    @Override
    public String getTitle() {
        return "Welcome";
    }

    @Override
    public JComponent getView() {
        return panel;
    }
}
