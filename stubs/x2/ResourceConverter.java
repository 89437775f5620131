// Stand-in for Glide's ResourceTranscoder: turns one resource into another.
package x2;

import l2.ResourceOptions;
import n2.HeaderAdapter;

public interface ResourceConverter {
    HeaderAdapter transform(HeaderAdapter resource, ResourceOptions options);
}
