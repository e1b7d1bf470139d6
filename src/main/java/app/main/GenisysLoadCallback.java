package app.main;

import c.a.b.q;

import com.dravedex.superbunnyman.testament.Genisys;

/**
 * Only stores its Genisys and declares no callback methods of its own.
 */
public final class GenisysLoadCallback implements q.a_2 {
    public final Genisys genisys;

    public GenisysLoadCallback(Genisys genisys) {
        this.genisys = genisys;
    }
}
