package key;

import java.security.MessageDigest;

// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer.
public class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
