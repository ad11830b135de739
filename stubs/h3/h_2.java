// Stand-in for Glide's RequestOptions under its minified name: extends com.bumptech.glide.request.RequestOptions.
package h3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestOptions {
    public h_2 l(Key signature) {
        return (h_2) signature(signature);
    }
}
