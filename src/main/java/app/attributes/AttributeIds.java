/*
 * Holds one shared constant: a fixed array of nine integer identifiers.
 */
package app.attributes;

public final class AttributeIds {

    public static final int[] STYLEABLE_IDS = new int[]{2130969109, 2130969110, 2130969111, 2130969112, 2130969210, 2130969904, 2130969905, 2130970029, 2130970247};

}
