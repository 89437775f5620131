// Stand-in for Glide's ArrayPool as the byte-buffer image reader holds it (the same pool as bitmappool.ByteArrayPool).
package o2;

public interface AiVoiceManager extends bitmappool.ByteArrayPool {
}
