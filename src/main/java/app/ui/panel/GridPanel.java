package app.ui.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class GridPanel
  extends JPanel
{
  private final TicTacToeGame game;
  
  GridPanel(TicTacToeGame game)
  {
    this.game = game;
  }
  
  public void paint(Graphics graphics)
  {
    Dimension size = getSize();
    graphics.setColor(Color.white);
    graphics.fillRect(0, 0, size.width, size.height);
    graphics.setColor(Color.black);
    int cellWidth = 66;
    int cellHeight = 66;
    graphics.drawLine(cellWidth, 0, cellWidth, size.height);
    graphics.drawLine(cellWidth * 2, 0, cellWidth * 2, size.height);
    graphics.drawLine(0, cellHeight, size.width, cellHeight);
    graphics.drawLine(0, cellHeight * 2, size.width, cellHeight * 2);
    for (int index = 0; index < 9; index++)
    {
      if (TicTacToeGame.boardOf(this.game).getSquare(index) == 1) {
        graphics.drawImage(TicTacToeGame.playerOneImage(), index % 3 * cellWidth + 1, index / 3 * cellHeight + 1, cellWidth - 2, cellHeight - 2, null);
      }
      if (TicTacToeGame.boardOf(this.game).getSquare(index) == 2) {
        graphics.drawImage(TicTacToeGame.playerTwoImage(), index % 3 * cellWidth + 1, index / 3 * cellHeight + 1, cellWidth - 2, cellHeight - 2, null);
      }
    }
  }
}
