// Stand-in for the ByteDance network library's request handle: its URI and a way to abort it.
package com.bytedance.frameworks.baselib.network.http;

import java.net.URI;

public interface RequestHandler {
    URI getURI();

    void abort();
}
