package util.tuple;

/**
 * A simple class that combines a string label and an associated integer number.
 */
public final class StatEntry {

    /**
     * A descriptive label for the value.
     */
    public String text;

    /**
     * The numeric value associated with the label.
     */
    public int number;

    /**
     * The parameter order is swapped from the other constructor, but both set the same fields.
     */
    public StatEntry(int number, String text) {
        this.text = text;
        this.number = number;
    }


    public StatEntry(String text, int number) {
        this.text = text;
        this.number = number;
    }

    /**
     * Leaves text null and number 0.
     */
    public StatEntry() {}
}
