// Stand-in for the AdMob SDK's service client (shrunk name).
package c.e.b.c.f.a;

public class fk2 {
}
