// Stand-in for Glide's ObjectKey under its minified name: hands on to com.bumptech.glide.signature.ObjectKey.
package k3;

import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

import p2.f_2;

public final class d_2 implements f_2 {
    private final ObjectKey key;

    public d_2(Object object) {
        this.key = new ObjectKey(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && key.equals(((d_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
