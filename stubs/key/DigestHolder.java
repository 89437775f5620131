package key;

import java.security.MessageDigest;

// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer, the container the key cache takes back.
public class DigestHolder extends cache.DigestContainer {
    public DigestHolder(MessageDigest messageDigest) {
        super(messageDigest);
    }
}
