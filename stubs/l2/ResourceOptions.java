// Stand-in for Glide's Options as the transcoders take them (the same as imageload.DecodeOptions).
package l2;

public class ResourceOptions extends imageload.DecodeOptions {
}
