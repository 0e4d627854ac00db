/*
 * Holds two mutable strings, label and detail, with no behaviour.
 */
package app.holidays;

public final class LabelPair {
    public String label, detail;
}
