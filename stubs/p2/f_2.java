// Stand-in for Glide's Key under its minified name: a com.bumptech.glide.load.Key.
package p2;

import com.bumptech.glide.load.Key;

public interface f_2 extends Key {
}
