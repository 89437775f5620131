// Stand-in for Glide's cache Key: writes its identity into a digest.
package imageload;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
