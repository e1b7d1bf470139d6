// Stand-in for the AdMob SDK's ad sizes (shrunk name).
package c.e.b.c.a;

public final class f_2 {
    public static final f_2 j = new f_2();
    public static final f_2 l = new f_2();

    private f_2() {
    }
}
