/*
 * A single test deciding whether a given string matches.
 */
package ads;

public interface StringMatcher {
    boolean matches(String str);
}
