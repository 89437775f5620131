// Stand-in for ttnet's record of how a request went (kept on the raw response).
package com.bytedance.ttnet.http;

public class HttpRequestInfo {
}
