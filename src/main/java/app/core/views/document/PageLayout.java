package app.core.views.document;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Lays out the text of a {@link DocumentTab} in a scrolling page.
 */
public class PageLayout extends JScrollPane {

    PageLayout(Component text) {
        super(text);
    }

    public void relayout() {
        revalidate();
        repaint();
    }
}
