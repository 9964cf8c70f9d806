package app.common.swing.bars;

import app.props.Flags;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A bar that tells of the entry in hand and how many entries there are.
 */
public class InfoBar extends JPanel {

    private final JLabel label;

    public InfoBar(String text) {
        label = new JLabel(text);
        add(label);
    }

    public void setEntries(Flags entry, List entries) {
        label.setText(entry + " (" + entries.size() + ")");
    }

    public void setEntry(Flags entry) {
        label.setText(String.valueOf(entry));
    }
}
