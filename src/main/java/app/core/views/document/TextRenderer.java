package app.core.views.document;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Draws the text of a {@link DocumentTab}.
 */
public class TextRenderer extends JTextArea {

    /** Draws again with the current font and the given tab size. */
    public void reset(int tabSize) {
        setTabSize(tabSize);
        setFont(UIManager.getFont("TextArea.font"));
    }
}
