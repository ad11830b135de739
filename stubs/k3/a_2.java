// Stand-in for Glide's AndroidResourceSignature under its minified name: night mode plus app version key.
package k3;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class a_2 implements Key {
    private final int nightMode;
    private final Key applicationVersion;

    /**
     * The constructor is public here, whereas Glide builds this key through
     * AndroidResourceSignature.obtain(context), reading night mode and app version from the
     * context.
     */
    public a_2(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return nightMode == other.nightMode && applicationVersion.equals(other.applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }
}
