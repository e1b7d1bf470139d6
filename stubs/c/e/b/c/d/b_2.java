// Stand-in for the AdMob SDK's object wrapper (shrunk name).
package c.e.b.c.d;

public class b_2<T> {
    private final T value;

    public b_2(T value) {
        this.value = value;
    }
}
