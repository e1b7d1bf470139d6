// Stand-in for the AdMob SDK's adapter settings (shrunk name).
package c.e.b.c.f.a;

public class qa {
}
