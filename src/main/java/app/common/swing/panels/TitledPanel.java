package app.common.swing.panels;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel framed with its title.
 */
public class TitledPanel extends JPanel {

    public TitledPanel(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
