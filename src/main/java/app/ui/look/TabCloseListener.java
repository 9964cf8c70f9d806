package app.ui.look;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

/**
 * Tells an action listener of each tab that closes; the closed tab is the event's source.
 */
class TabCloseListener implements org.jvnet.substance.tabbed.TabCloseListener {

    private final ActionListener listener;

    TabCloseListener(LookManager manager, ActionListener listener) {
        this.listener = listener;
    }

    public void tabClosed(JTabbedPane tabbedPane, Component tabComponent) {
        listener.actionPerformed(new ActionEvent(tabComponent, ActionEvent.ACTION_PERFORMED, null));
    }
}
