// Stand-in for the AdMob SDK's ad listener (shrunk name): B loaded, p closed, u failed.
package c.e.b.c.a;

public class c_2 {
    public void B() {
    }

    public void p() {
    }

    public void u(m error) {
    }
}
