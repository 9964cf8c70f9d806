package app.ui.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JPanel;

/**
 * Tic-tac-toe on a 3 by 3 grid: the player takes squares for side 1, the program answers for
 * side 2. Three in a row wins; a full grid is a draw.
 */
public class TicTacToeGame {

    /** The squares, row by row: 0 free, 1 and 2 the two sides. */
    static class Board {
        final int[] squares = new int[9];

        int getSquare(int index) {
            return squares[index];
        }

        boolean threeInARow(int side) {
            int[][] lines = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
            for (int[] line : lines)
                if (squares[line[0]] == side && squares[line[1]] == side && squares[line[2]] == side)
                    return true;
            return false;
        }
    }

    private static final Image playerOne = placeholder(new Color(70, 110, 200));
    private static final Image playerTwo = placeholder(new Color(220, 120, 40));

    private final Board board = new Board();
    private final GridPanel panel = new GridPanel(this);
    private final ScoreHistory history;
    private final Random random = new Random();
    private boolean over;

    public TicTacToeGame(ScoreHistory history) {
        this.history = history;
        panel.setPreferredSize(new Dimension(198, 198));
        panel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                play(Math.min(2, e.getY() / 66) * 3 + Math.min(2, e.getX() / 66));
            }
        });
    }

    /** A blank square in one colour, standing in for a side's missing art. */
    private static Image placeholder(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        return image;
    }

    static Board boardOf(TicTacToeGame game) {
        return game.board;
    }

    static Image playerOneImage() {
        return playerOne;
    }

    static Image playerTwoImage() {
        return playerTwo;
    }

    public JPanel getPanel() {
        return panel;
    }

    /** The player takes a free square; the program answers unless the game ends. */
    void play(int index) {
        if (over || board.squares[index] != 0)
            return;
        board.squares[index] = 1;
        if (!finished(1)) {
            board.squares[answer()] = 2;
            finished(2);
        }
        panel.repaint();
    }

    /** The program's square: one that wins, else one that blocks a win, else any free one. */
    private int answer() {
        List<Integer> free = new ArrayList<Integer>();
        for (int side : new int[] {2, 1})
            for (int index = 0; index < 9; index++) {
                if (board.squares[index] != 0)
                    continue;
                board.squares[index] = side;
                boolean wins = board.threeInARow(side);
                board.squares[index] = 0;
                if (wins)
                    return index;
                if (side == 2)
                    free.add(index);
            }
        return free.get(random.nextInt(free.size()));
    }

    /** Ends the game where the side has three in a row or the grid is full. */
    private boolean finished(int side) {
        boolean won = board.threeInARow(side);
        boolean full = true;
        for (int square : board.squares)
            full &= square != 0;
        if (!won && !full)
            return false;
        over = true;
        history.addResult("Tic-tac-toe", won, side == 1);
        return true;
    }
}
