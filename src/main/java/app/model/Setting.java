package app.model;

import java.util.Arrays;
import java.util.List;

/**
 * A named group of options that the options panel edits, and whether it is active.
 */
public class Setting implements Cloneable {

    private final String name;
    private boolean active;

    public boolean optionOne;
    public boolean optionTwo;
    public boolean optionThree;
    public boolean optionFour;
    public boolean optionFive;
    public boolean optionSix;
    public boolean optionSeven;
    public boolean optionEight;
    public boolean optionNine;
    public boolean optionTen;
    public String choice;
    public int size;
    public String value = "";
    public int count;

    public Setting(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private List<Object> values() {
        return Arrays.<Object>asList(active, optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix,
                optionSeven, optionEight, optionNine, optionTen, choice, size, value, count);
    }

    /** Whether any value of the other setting is not the same as this one's. */
    public boolean differsFrom(Setting other) {
        return !values().equals(other.values());
    }

    public Setting copy() {
        try {
            return (Setting) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
