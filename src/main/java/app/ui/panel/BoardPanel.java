package app.ui.panel;

import app.core.ui.resource.ImageLoader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JPanel;

class BoardPanel
  extends JPanel
{
  private Image secondPieceImage = ImageLoader.load(strings[0]);
  private Image firstPieceImage = ImageLoader.load(strings[2]);
  private Image emptyCellImage = ImageLoader.load(strings[1]);
  private Point hoverPoint;
  private final ConnectFourGame game;
  private static final String[] strings = { decode(""), decode(""), decode("") };
  
  // XOR-decodes a string with this class's five-value key
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int n = 0; n < chars.length; n++)
    {
      int key;
      switch (n % 5)
      {
      case 0: 
        key = 104;
        break;
      case 1: 
        key = 37;
        break;
      case 2: 
        key = 40;
        break;
      case 3: 
        key = 81;
        break;
      default: 
        key = 37;
        break;
      }
      chars[n] = (char)(chars[n] ^ key);
    }
    return new String(chars).intern();
  }
  
  public BoardPanel(ConnectFourGame game)
  {
    this.game = game;
    addMouseMotionListener(new BoardMouseMotionHandler(this, game));
    addMouseListener(new BoardMouseHandler(this, game));
  }
  
  public void paint(Graphics graphics)
  {
    graphics.setColor(Color.white);
    graphics.fillRect(0, 0, getWidth(), getHeight());
    for (int i = 0; i < ConnectFourGame.ROWS; i++)
    {
      for (int j = 0; j < ConnectFourGame.COLUMNS; j++)
      {
        int cell = ConnectFourGame.boardOf(this.game).getCell(i, j);
        if (cell == 0) {
          graphics.drawImage(this.emptyCellImage, j * 25, i * 25, null);
        }
        if (cell == 2) {
          graphics.drawImage(this.secondPieceImage, j * 25, i * 25, null);
        }
        if (cell == 1) {
          graphics.drawImage(this.firstPieceImage, j * 25, i * 25, null);
        }
      }
    }
    if (this.game.inputEnabled)
    {
      if (this.hoverPoint == null) {
        return;
      }
      int cell = ConnectFourGame.boardOf(this.game).getCell(this.hoverPoint.y / 25, this.hoverPoint.x / 25);
      if (cell == 0) {
        graphics.drawImage(this.secondPieceImage, this.hoverPoint.x / 25 * 25, this.hoverPoint.y / 25 * 25, null);
      }
    }
  }
  
  static Point setHoverPoint(BoardPanel panel, Point point)
  {
    panel.hoverPoint = point;
    return point;
  }
  
  static ConnectFourGame getGame(BoardPanel panel)
  {
    return panel.game;
  }
}
