// Stand-in for Glide's renamed RequestBuilder: collects model, placeholder, error drawable,
// signature and transformation, and k(ImageView) loads through the served Glide 4.
package a.d.a;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class d_2 {
    private final k requestManager;
    /** The model: a URL or a resource id. */
    public Object i_3;
    /** Whether the model is set. */
    public boolean k;
    /** Placeholder drawable resource. */
    public int l;
    /** Error drawable resource. */
    public int m;
    public int t;
    private a.d.a.o.c_2 signature;
    private e.a.a.a.a_2 transformation;

    d_2(k requestManager) {
        this.requestManager = requestManager;
    }

    public void m(a.d.a.o.c_2 signature) {
        this.signature = signature;
    }

    public void j(e.a.a.a.a_2 transformation) {
        this.transformation = transformation;
    }

    public void k(ImageView view) {
        RequestOptions options = new RequestOptions().placeholder(l).error(m);
        if (signature != null) {
            options = options.signature(signature.key);
        }
        if (transformation != null) {
            options = options.transform(transformation);
        }
        Glide.with(requestManager.a_5).load(i_3).apply(options).into(view);
    }
}
