// Stand-in for Glide's renamed Key type: wraps the served Glide's Key.
package a.d.a.o;

import com.bumptech.glide.load.Key;

public class c_2 {
    public final Key key;

    public c_2(Key key) {
        this.key = key;
    }
}
