// Stand-in for the AdMob SDK's start-up status (shrunk name).
package c.e.b.c.f.a;

public class gn2 {
    public gn2(fn2 settings) {
    }
}
