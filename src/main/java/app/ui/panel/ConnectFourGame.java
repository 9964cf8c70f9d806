package app.ui.panel;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JPanel;

/**
 * Connect Four on a 6 by 7 board: the player drops side 2's pieces, the program answers with
 * side 1's. Four in a row wins; a full board is a draw.
 */
public class ConnectFourGame {

    static final int ROWS = 6, COLUMNS = 7;

    /** The side of a cell as the board draws it, in pixels. */
    static final int CELL = 25;

    /** The cells: 0 empty, 1 and 2 the two sides. */
    static class Board {
        final int[][] cells = new int[ROWS][COLUMNS];

        int getCell(int row, int column) {
            return cells[row][column];
        }

        /** The lowest free row of the column, or -1 where it is full. */
        int freeRow(int column) {
            for (int row = ROWS - 1; row >= 0; row--)
                if (cells[row][column] == 0)
                    return row;
            return -1;
        }

        boolean fourInARow(int side) {
            int[][] directions = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
            for (int row = 0; row < ROWS; row++)
                for (int column = 0; column < COLUMNS; column++)
                    for (int[] d : directions) {
                        int n = 0;
                        while (n < 4 && inside(row + n * d[0], column + n * d[1])
                                && cells[row + n * d[0]][column + n * d[1]] == side)
                            n++;
                        if (n == 4)
                            return true;
                    }
            return false;
        }

        private static boolean inside(int row, int column) {
            return row >= 0 && row < ROWS && column >= 0 && column < COLUMNS;
        }
    }

    private final Board board = new Board();
    private final BoardPanel panel;
    private final ScoreHistory history;
    private final Random random = new Random();
    boolean inputEnabled = true;

    public ConnectFourGame(ScoreHistory history) {
        this.history = history;
        panel = new BoardPanel(this);
        panel.setPreferredSize(new Dimension(COLUMNS * CELL, ROWS * CELL));
    }

    static Board boardOf(ConnectFourGame game) {
        return game.board;
    }

    public JPanel getPanel() {
        return panel;
    }

    /** The player drops a piece in the column; the program answers unless the game ends. */
    void play(int column) {
        if (!inputEnabled || column < 0 || column >= COLUMNS || board.freeRow(column) == -1)
            return;
        inputEnabled = false;
        board.cells[board.freeRow(column)][column] = 2;
        if (!finished(2)) {
            int answer = answer();
            board.cells[board.freeRow(answer)][answer] = 1;
            inputEnabled = !finished(1);
        }
        panel.repaint();
    }

    /** The program's column: one that wins, else one that blocks a win, else any free one. */
    private int answer() {
        List<Integer> free = new ArrayList<Integer>();
        for (int side : new int[] {1, 2})
            for (int column = 0; column < COLUMNS; column++) {
                int row = board.freeRow(column);
                if (row == -1)
                    continue;
                board.cells[row][column] = side;
                boolean wins = board.fourInARow(side);
                board.cells[row][column] = 0;
                if (wins)
                    return column;
                if (side == 1)
                    free.add(column);
            }
        return free.get(random.nextInt(free.size()));
    }

    /** Ends the game where the side has four in a row or the board is full. */
    private boolean finished(int side) {
        boolean won = board.fourInARow(side);
        boolean full = true;
        for (int column = 0; column < COLUMNS; column++)
            full &= board.freeRow(column) == -1;
        if (!won && !full)
            return false;
        history.addResult("Connect Four", won, side == 2);
        return true;
    }
}
