// Stand-in for Glide's poolable digest container: one SHA-256 digest reused for cache keys.
package cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer() {
        try {
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
