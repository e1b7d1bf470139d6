// Stand-in for the AdMob SDK's load error (shrunk name).
package c.e.b.c.a;

public class m {
}
