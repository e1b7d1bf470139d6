package util;

/**
 * Starts the StringBuilders that the store links are appended to.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder joinToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
