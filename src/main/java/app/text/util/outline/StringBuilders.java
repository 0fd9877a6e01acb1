package app.text.util.outline;

/**
 * Shorthand for a StringBuilder that starts with some text.
 */
public final class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
