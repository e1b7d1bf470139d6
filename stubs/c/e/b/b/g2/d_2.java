// Stand-in for the AdMob SDK's null check (shrunk name).
package c.e.b.b.g2;

public final class d_2 {
    public static <T> T p(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
