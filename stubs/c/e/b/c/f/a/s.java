// Stand-in for the AdMob SDK's flag (shrunk name).
package c.e.b.c.f.a;

public final class s<T> {
    final T value;

    s(T value) {
        this.value = value;
    }
}
