package app.core.views.frame.base;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

/**
 * A frame whose content pane stacks what is added from top to bottom.
 */
public class BaseFrame extends JFrame {

    public BaseFrame() {
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        setMinimumSize(new Dimension(640, 480));
    }
}
