package client.call;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.media.MediaLocator;
import javax.swing.JPanel;

/**
 * A call's player: the media of the call and the view that shows its player.
 */
public class PlayerWrapper {

    /** The view of a call, showing one component. */
    public static class View extends JPanel {

        View() {
            super(new BorderLayout());
        }

        public void setComponent(Component component) {
            removeAll();
            if (component != null)
                add(component);
            revalidate();
            repaint();
        }
    }

    private final MediaLocator source;
    private final View view = new View();

    public PlayerWrapper(MediaLocator source) {
        this.source = source;
    }

    public MediaLocator getSource() {
        return source;
    }

    public View getView() {
        return view;
    }

    /** Makes the view ready for a new player: empty and shown. */
    public void prepare() {
        view.setComponent(null);
        view.setVisible(true);
    }
}
