package app.ui.panel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Follows the pointer over the board, so the piece to drop is drawn under it.
 */
class BoardMouseMotionHandler extends MouseMotionAdapter {

    private final BoardPanel panel;

    BoardMouseMotionHandler(BoardPanel panel, ConnectFourGame game) {
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        BoardPanel.setHoverPoint(panel, e.getPoint());
        panel.repaint();
    }
}
