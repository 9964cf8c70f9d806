/*
 * Stand-in for Substance's tab close listener type, which no registry serves.
 */
package org.jvnet.substance.tabbed;

import java.awt.Component;

import javax.swing.JTabbedPane;

public interface TabCloseListener {

    void tabClosed(JTabbedPane tabbedPane, Component tabComponent);
}
