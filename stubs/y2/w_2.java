// Stand-in for Glide's RoundedCorners under its minified name: hands on to the real (final) RoundedCorners.
package y2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public final class w_2 implements Transformation<Bitmap> {
    private final RoundedCorners corners;

    public w_2(int radius) {
        this.corners = new RoundedCorners(radius);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && corners.equals(((w_2) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }
}
