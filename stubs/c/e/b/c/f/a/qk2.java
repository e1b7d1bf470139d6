// Stand-in for the AdMob SDK's client singleton (shrunk name).
package c.e.b.c.f.a;

public class qk2 {
    public static final qk2 j = new qk2();

    public final d0 f = new d0();
    public final fk2 b = new fk2();

    private qk2() {
    }
}
