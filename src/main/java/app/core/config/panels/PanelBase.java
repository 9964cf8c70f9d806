package app.core.config.panels;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel of the program that the window keeps up to date with its look.
 */
public class PanelBase extends JPanel {

    /** The panels made so far. */
    public static final List<PanelBase> instances = new ArrayList<PanelBase>();

    public PanelBase() {
        instances.add(this);
    }
}
