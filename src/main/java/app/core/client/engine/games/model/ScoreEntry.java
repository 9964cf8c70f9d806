package app.core.client.engine.games.model;

/**
 * The score of one finished game.
 */
public class ScoreEntry {

    public final String label;
    public final int score;

    public ScoreEntry(String label, int score) {
        this.label = label;
        this.score = score;
    }
}
