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

    /** Keeps the pointer's point while it is over the board's cells, and none otherwise. */
    @Override
    public void mouseMoved(MouseEvent e) {
        boolean onBoard = e.getX() < ConnectFourGame.COLUMNS * ConnectFourGame.CELL
                && e.getY() < ConnectFourGame.ROWS * ConnectFourGame.CELL;
        BoardPanel.setHoverPoint(panel, onBoard ? e.getPoint() : null);
        panel.repaint();
    }
}
