package app.ui.panel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the board drops the player's piece in the clicked column.
 */
class BoardMouseHandler extends MouseAdapter {

    private final ConnectFourGame game;

    BoardMouseHandler(BoardPanel panel, ConnectFourGame game) {
        this.game = game;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        game.play(e.getX() / ConnectFourGame.CELL);
    }
}
