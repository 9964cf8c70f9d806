package app.ui.panel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ui.shell.TestApp;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GamesTest {

    private static int count(int[] cells, int side) {
        return (int) Arrays.stream(cells).filter(c -> c == side).count();
    }

    private static int[] cells(ConnectFourGame game) {
        return Arrays.stream(ConnectFourGame.boardOf(game).cells).flatMapToInt(Arrays::stream).toArray();
    }

    @Test
    public void connectFourDropsAnswersAndEndsOnFour() throws Exception {
        BoardPanel panel = TestApp.open("Connect Four", BoardPanel.class);
        ConnectFourGame game = BoardPanel.getGame(panel);
        SwingUtilities.invokeAndWait(() -> {
            TestApp.click(panel, 3 * 25 + 5, 10);
            assertEquals(2, ConnectFourGame.boardOf(game).getCell(5, 3));
            assertEquals(1, count(cells(game), 1));

            ScoreHistory history = new ScoreHistory();
            ConnectFourGame full = new ConnectFourGame(history);
            int[][] cells = ConnectFourGame.boardOf(full).cells;
            for (int row = 0; row < 6; row++)
                cells[row][6] = row % 2 + 1;
            full.play(6);
            assertEquals(3, count(cells(full), 1));

            cells[5][0] = cells[5][1] = cells[5][2] = 2;
            full.play(3);
            assertEquals(2, cells[5][3]);
            assertEquals(3, count(cells(full), 1));
            assertFalse(full.inputEnabled);
            assertEquals("Connect Four won", ScoreHistory.entriesOf(history).get(0).label);
            int[] before = cells(full);
            full.play(4);
            assertArrayEquals(before, cells(full));
        });
    }

    @Test
    public void connectFourPointerRightOfOrBelowTheEnlargedBoardPaintsAndPlayGoesOn() throws Exception {
        BoardPanel panel = TestApp.open("Connect Four", BoardPanel.class);
        ConnectFourGame game = BoardPanel.getGame(panel);
        SwingUtilities.invokeAndWait(() -> {
            SwingUtilities.getWindowAncestor(panel).setSize(400, 400);
            SwingUtilities.getWindowAncestor(panel).validate();
            Graphics g = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            for (Point at : new Point[] {new Point(7 * 25 + 10, 10), new Point(10, 6 * 25 + 10), new Point(10, 10)}) {
                panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, at.x, at.y, 0, false));
                panel.paint(g);
            }
            int pieces = count(cells(game), 2);
            TestApp.click(panel, 10, 10);
            assertEquals(pieces + 1, count(cells(game), 2));
        });
    }

    @Test
    public void ticTacToeTakesSquaresAnswersAndEnds() throws Exception {
        TestApp.open("Tic-tac-toe", GridPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            ScoreHistory history = new ScoreHistory();
            TicTacToeGame game = new TicTacToeGame(history);
            int[] squares = TicTacToeGame.boardOf(game).squares;
            TestApp.click(game.getPanel(), 70, 70);
            assertEquals(1, squares[4]);
            assertEquals(1, count(squares, 2));

            TicTacToeGame win = new TicTacToeGame(history);
            TicTacToeGame.boardOf(win).squares[0] = TicTacToeGame.boardOf(win).squares[1] = 1;
            win.play(2);
            assertEquals(0, count(TicTacToeGame.boardOf(win).squares, 2));
            win.play(5);
            assertEquals(0, TicTacToeGame.boardOf(win).squares[5]);

            TicTacToeGame draw = new TicTacToeGame(history);
            System.arraycopy(new int[] {1, 2, 1, 1, 2, 2, 2, 1, 0}, 0, TicTacToeGame.boardOf(draw).squares, 0, 9);
            draw.play(8);
            assertEquals("[Tic-tac-toe won, Tic-tac-toe drawn]", Arrays.toString(
                    ScoreHistory.entriesOf(history).stream().map(e -> e.label).toArray()));
        });
    }

    @Test
    public void scoreTableShowsLabelAndScore() throws Exception {
        ScoreHistory history = new ScoreHistory();
        JTable table = history.createTable();
        history.add("Connect Four won", ScoreHistory.WON);
        history.add("Tic-tac-toe lost", ScoreHistory.LOST);
        assertEquals(2, table.getColumnCount());
        assertEquals(2, table.getRowCount());
        assertEquals("Tic-tac-toe lost", table.getValueAt(1, 0));
        assertEquals(String.valueOf(ScoreHistory.WON), table.getValueAt(0, 1));
    }
}
