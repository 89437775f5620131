// Stand-in for Glide's poolable digest container: one SHA-256 digest reused for cache keys.
package cache;

import java.security.MessageDigest;

public class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
