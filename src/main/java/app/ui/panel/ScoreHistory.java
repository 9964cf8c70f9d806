package app.ui.panel;

import app.core.client.engine.games.model.ScoreEntry;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * The scores of the finished games, and the tables that show them.
 */
public class ScoreHistory {

    /** Points for a game won, drawn and lost. */
    static final int WON = 2, DRAWN = 1, LOST = 0;

    private static final ScoreHistory shared = new ScoreHistory();

    private final List<ScoreEntry> entries = new ArrayList<ScoreEntry>();
    private final List<HistoryTableModel> tables = new ArrayList<HistoryTableModel>();

    /** The history that the program's games add to. */
    public static ScoreHistory shared() {
        return shared;
    }

    static List<ScoreEntry> entriesOf(ScoreHistory history) {
        return history.entries;
    }

    void add(String label, int score) {
        entries.add(new ScoreEntry(label, score));
        for (HistoryTableModel table : tables)
            table.fireTableDataChanged();
    }

    /** Adds a finished game: won or lost by the player where a side has its row, else drawn. */
    void addResult(String game, boolean decided, boolean playerWon) {
        if (!decided)
            add(game + " drawn", DRAWN);
        else
            add(game + (playerWon ? " won" : " lost"), playerWon ? WON : LOST);
    }

    /** A table of the label and score of each entry. */
    public JTable createTable() {
        HistoryTableModel model = new HistoryTableModel(this);
        tables.add(model);
        return new JTable(model);
    }
}
