/*
 * Stand-in for the Substance look and feel (its 4.x API), which no registry serves: only the
 * members this program calls. It hands its work on to Swing's Metal look and feel; a theme
 * named by class is a Metal theme.
 */
package org.jvnet.substance;

import java.awt.Component;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import org.jvnet.substance.tabbed.TabCloseListener;
import org.jvnet.substance.watermark.SubstanceWatermark;

public class SubstanceLookAndFeel extends MetalLookAndFeel {

    private static SubstanceWatermark watermark;
    private static String gradientPainter;

    public static void setCurrentGradientPainter(String className) {
        gradientPainter = className;
    }

    /** Takes the watermark, which then updates its image. */
    public static void setCurrentWatermark(SubstanceWatermark currentWatermark) {
        watermark = currentWatermark;
        if (watermark != null)
            watermark.updateWatermarkImage();
    }

    public static SubstanceWatermark getCurrentWatermark() {
        return watermark;
    }

    /** Makes the Metal theme of that class the current one, and applies it. */
    public static void setCurrentTheme(String themeClassName) throws Exception {
        MetalLookAndFeel.setCurrentTheme((MetalTheme) Class.forName(themeClassName).getDeclaredConstructor().newInstance());
        if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel)
            UIManager.setLookAndFeel(UIManager.getLookAndFeel().getClass().getName());
    }

    /** Keeps the listener on the tab pane and tells it of each tab that closes. */
    public static void registerTabCloseChangeListener(final JTabbedPane tabbedPane, final TabCloseListener listener) {
        tabbedPane.putClientProperty(TabCloseListener.class, listener);
        tabbedPane.addContainerListener(new ContainerAdapter() {
            @Override
            public void componentRemoved(ContainerEvent e) {
                Component tab = e.getChild();
                listener.tabClosed(tabbedPane, tab);
            }
        });
    }

    @Override
    public String getName() {
        return "Substance";
    }

    @Override
    public String getID() {
        return "Substance";
    }
}
