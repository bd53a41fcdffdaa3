/*
 * The builder is changed in place: "a" with 5 and "x" yields "a5x".
 */
package app.text;

public class StringBuilders {
    /** Appends the number and then the suffix, and returns the builder's text. */
    public static String appendNumber(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }
}
