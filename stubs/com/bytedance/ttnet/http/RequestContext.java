// Stand-in for ttnet's per-request context handed along with a call.
package com.bytedance.ttnet.http;

public class RequestContext {
}
