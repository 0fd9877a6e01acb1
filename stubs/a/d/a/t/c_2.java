// Stand-in for Glide's renamed ObjectKey: a key of a string, handed on to the served ObjectKey.
package a.d.a.t;

import com.bumptech.glide.signature.ObjectKey;

public class c_2 extends a.d.a.o.c_2 {
    public c_2(String value) {
        super(new ObjectKey(value));
    }
}
