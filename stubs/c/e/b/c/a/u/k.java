// Stand-in for the AdMob SDK's native ad (shrunk name).
package c.e.b.c.a.u;

public class k {
    private final String unitId;

    public k(String unitId) {
        this.unitId = unitId;
    }

    public String getHeadline() {
        return "AdMob native ad";
    }

    public String getBody() {
        return unitId;
    }

    public interface a_2 {
        void m(k nativeAd);
    }
}
