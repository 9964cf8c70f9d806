package app.ui.shell;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The bar at the foot of the main window.
 */
public class StatusBar extends JPanel {

    public StatusBar() {
        super(new FlowLayout(FlowLayout.LEADING));
        setBorder(BorderFactory.createEtchedBorder());
        add(new JLabel(" "));
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }
}
