/*
 * Runs one of a dozen small jobs, chosen by the state number set by the constructor that built it,
 * on whatever thread or executor runs it. The largest job is a local HTTP proxy. State 9 reads a
 * request line from an accepted socket and either opens a CONNECT tunnel, run by two state-8 copy
 * pumps on the shared executor, or replays the request through a network API and streams the reply
 * back. Other states deliver a callable's result through a handler, record timing statistics when
 * a request finishes, and set up the heartbeat when a socket connection opens. payload, extra and
 * sink mean different things in each state.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.detect.n_2;
import anet.channel.statist.RequestMonitor;
import anet.channel.detect.NetworkStatusHelper;
import anet.channel.fulltrace.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.unified.DefaultFinishEvent;

import backoff.Backoff;

import binding.IncludeTitleBarBinding;

import body.InputBody;

import bridge.Helpers;

import callback.ResultCallback;

import calls.CollectingCall;
import calls.HttpCall;
import calls.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.IWsChannelClient;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ttnet.org.chromium.net.b0_2;
import com.ttnet.org.chromium.net.impl.i0_2;
import com.ttnet.org.chromium.net.u_2;

import connection.ConnectionCallback;
import connection.ConnectionListener;
import connection.WsConnection;

import http.HttpHeader;

import heartbeat.HeartbeatConfig;
import heartbeat.HeartbeatManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import listener.FinishListener;

import app.media.RequestHolder;

import monitor.MonitorConfig;

import okhttp3.Response;

import org.json.JSONObject;

import processing.Logger2;
import processing.Processor;
import processing.WorkToken;

import proxy.ProxyExecutors;
import proxy.RequestBodyProvider;
import proxy.TransferDirection;

import request.RequestConfig;

import retry.RetryPolicy;

import stage.RequestStage;

import stats.StatsCollector;

import util.DragCallbackBase;

import views.ViewCallback;

import socket.SocketHandle;

import app.work.PreferenceStore;

// Runnable that performs one of several tasks, selected by state.
public final class f_2 implements Runnable {
    /**
     * Selects the branch of run. Set only by constructors: 4 for a work start, 12 for a wrapped
     * runnable, 8 for a stream copy, 9 for a proxy socket, or any value through the four-argument
     * constructor.
     */
    public int state;
    /**
     * First argument of the job, such as the socket in state 9 or the source stream in state 8;
     * fixed once built.
     */
    public final Object payload;
    /**
     * Second argument of the job. State 9 replaces it with the client socket's input stream, which
     * the proxy helpers then read from.
     */
    public Object extra;
    /**
     * Third argument of the job. State 9 replaces it with the client socket's output stream, which
     * all proxy replies are written to; state 3 puts a handler here.
     */
    public Object sink;

    /**
     * Builds a state-4 job that hands the token and holder to the processor's startWork when run.
     */
    public f_2(Processor processor, WorkToken token, RequestHolder requestHolder) {
        this.state = 4;
        Intrinsics.checkNotNullParameter(processor, "processor");
        this.payload = processor;
        this.extra = token;
        this.sink = requestHolder;
    }

    // Opens a tunnel to host:port and pipes both directions.
    public final void handleConnectTunnel(String hostAndPort, PreferenceStore requestLine) {
        // Runs after run's state 9 has stored the client streams in extra and sink, and only then.
        try {
            // Reads the CONNECT request's header lines from the client stream and drops the
            // result, so the stream sits past the headers when the request pump starts copying.
            DragCallbackBase.parseHeaders((InputStream) this.extra, requestLine);
            // 58 is the character code of ':', so this splits "example.com:8443" into host
            // "example.com" and port 8443. If there is no colon, indexOf gives -1 and substring
            // throws. That is not an IOException, so it passes to run's state-9 handler, which
            // replies 491.
            int indexOf = hostAndPort.indexOf(58);
            String host = hostAndPort.substring(0, indexOf);
            // Used when the text after the colon does not parse; "example.com:abc" connects to
            // port 443.
            int port = 443;
            try {
                port = Integer.parseInt(hostAndPort.substring(indexOf + 1));
            } catch (Throwable ignored) {
            }
            Socket socket = new Socket(host, port);
            ((OutputStream) this.sink).write("HTTP/1.1 200 Connection established\r\nProxy-agent: proxy\r\n\r\n".getBytes());
            ((OutputStream) this.sink).flush();
            ExecutorService executorService = ProxyExecutors.executor;
            // Two state-8 pumps carry the tunnel, one per direction; each closes its own stream
            // pair when its source ends or fails. Closing a socket's stream also closes the
            // socket, so the upstream socket is closed by whichever pump finishes first.
            executorService.submit(new f_2(socket.getInputStream(), (OutputStream) this.sink, TransferDirection.RESPONSE));
            executorService.submit(new f_2((InputStream) this.extra, socket.getOutputStream(), TransferDirection.REQUEST));
        } catch (IOException e) {
            // A failed connect or write closes both client streams here. The caller still marks
            // the request as tunneled, so run does not close them a second time.
            ProxyExecutors.closeAll(new Closeable[]{(InputStream) this.extra, (OutputStream) this.sink});
            e.printStackTrace();
        }
    }

    // Forwards a plain HTTP request through the network API and writes the response back.
    public final void handleHttpRequest(PreferenceStore requestLine) {
        // Stays empty if header parsing fails, so the request goes upstream without headers
        // instead of being rejected.
        List list = new ArrayList();
        try {
            list = DragCallbackBase.parseHeaders((InputStream) this.extra, requestLine);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LinkedHashMap<String, String> queryMap = new LinkedHashMap<>();
        Pair<String, String> pair = null;
        try {
            // Fills queryMap with the target's query parameters and returns the base URL and path
            // as a pair, which pick the service instance and the endpoint below.
            pair = UrlUtils.parseUrl((String) requestLine.target, queryMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String baseUrl = (String) pair.first;
        String path = (String) pair.second;
        INetworkApi networkApi = (INetworkApi) RetrofitUtils.getSsRetrofit(baseUrl).create(INetworkApi.class);
        String contentType = RetrofitUtils.getHeaderValueIgnoreCase(list, "Content-Type");
        String contentLengthValue = RetrofitUtils.getHeaderValueIgnoreCase(list, "Content-Length");
        // -1 stands for an unknown body length; it stays -1 when the header is missing or not a
        // number.
        long contentLength = -1;
        if (contentLengthValue != null) {
            try {
                contentLength = Long.parseLong(contentLengthValue);
            } catch (Throwable ignored) {
            }
        }
        // Starts empty so the error path below can send a status with whatever headers had been
        // collected before the failure.
        List responseHeaders = new ArrayList();
        try {
            RequestContext requestContext = new RequestContext();
            // Lowercased so "GET" and "get" both match; TRACE and any unknown method throw, which
            // the catch below turns into a 592 reply.
            String method = ((String) requestLine.method).toLowerCase();
            HttpCall bodyCall = null;
            HttpCall headCall = null;
            switch (method) {
                case "get":
                    bodyCall = networkApi.doGet(path, queryMap, list, requestContext);
                    break;
                case "post":
                    // The body providers get this object, so the request body can be streamed from
                    // the client connection, with the declared type and length.
                    bodyCall = networkApi.doPost(path, queryMap, list, requestContext, new RequestBodyProvider(this, contentType, contentLength));
                    break;
                case "put":
                    bodyCall = networkApi.doPut(path, queryMap, list, requestContext, new RequestBodyProvider(this, contentType, contentLength));
                    break;
                case "patch":
                    bodyCall = networkApi.doPatch(path, queryMap, list, requestContext, new RequestBodyProvider(this, contentType, contentLength));
                    break;
                case "head":
                    headCall = networkApi.doHead(path, queryMap, list, requestContext);
                    break;
                case "delete":
                    bodyCall = networkApi.doDelete(path, queryMap, list, requestContext);
                    break;
                case "options":
                    bodyCall = networkApi.doOptions(path, queryMap, list, requestContext);
                    break;
                case "trace":
                default:
                    throw new IOException("unsupported method: " + method);
            }
            // A HEAD call has no body to copy, so only the headers are written back for it.
            if (bodyCall != null) {
                HttpResponse response = bodyCall.execute();
                responseHeaders = response.raw.headers;
                if (bodyCall instanceof CollectingCall) {
                    ((CollectingCall) bodyCall).doCollect();
                    HttpRequestInfo httpRequestInfo = (HttpRequestInfo) response.raw.extraInfo;
                }
                // On this path the status line is always 200, whatever the upstream call returned,
                // followed by the upstream headers.
                writeHttpResponse((OutputStream) this.sink, responseHeaders, 200, 0);
                // Copies the upstream body to the client on the current thread through a state-8
                // copy, which closes the body stream and the client output when it ends. The
                // client finds the end of the body because the connection closes, since
                // writeHttpResponse drops length and chunking headers.
                new f_2(((InputBody) response.body).in(), (OutputStream) this.sink, TransferDirection.RESPONSE).run();
            } else if (headCall != null) {
                responseHeaders = headCall.execute().raw.headers;
                writeHttpResponse((OutputStream) this.sink, responseHeaders, 200, 0);
            }
        } catch (Throwable error) {
            try {
                // A CronetIOException with a positive status code passes that status on with the
                // headers gathered so far. Without one, the reply is 591 with the internal error
                // code put in a header; any other failure gets 592.
                if (error instanceof CronetIOException) {
                    int cronetInternalErrorCode = ((CronetIOException) error).getCronetInternalErrorCode();
                    int statusCode = ((CronetIOException) error).getStatusCode();
                    if (statusCode > 0) {
                        writeHttpResponse((OutputStream) this.sink, responseHeaders, statusCode, 0);
                    } else {
                        writeHttpResponse((OutputStream) this.sink, null, 591, cronetInternalErrorCode);
                    }
                } else {
                    writeHttpResponse((OutputStream) this.sink, null, 592, 0);
                }
            } catch (Throwable writeError) {
                writeError.printStackTrace();
            }
            error.printStackTrace();
        }
    }

    /**
     * Writes only the status line and headers, ending with the blank line; the caller streams any
     * body. For status 591 and error code 7 it writes "HTTP/1.1 591 MNet Request Failed",
     * "x-tt-request-ua:mnet", "x-tt-mnet-err:7", each ending in CRLF, and then an empty line.
     */
    public static void writeHttpResponse(OutputStream outputStream, List<HttpHeader> list, int statusCode, int errorCode) throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("HTTP/");
        builder.append("1.1");
        builder.append(" ");
        builder.append(statusCode);
        builder.append(" ");
        // Maps known codes to reason phrases. An unknown code such as 299 gets a single space as
        // its phrase, giving "HTTP/1.1 299  " before the CRLF.
        switch (statusCode) {
            case 200:
                builder.append("OK");
                break;
            case 201:
                builder.append("Created");
                break;
            case 400:
                builder.append("Bad Request");
                break;
            case 401:
                builder.append("Unauthorized");
                break;
            case 402:
                builder.append("Payment Required");
                break;
            case 403:
                builder.append("Forbidden");
                break;
            case 404:
                builder.append("Not Found");
                break;
            case 405:
                builder.append("Method Not Allowed");
                break;
            case 406:
                builder.append("Not Acceptable");
                break;
            case 407:
                builder.append("Proxy Authentication Required");
                break;
            case 408:
                builder.append("Request Timeout");
                break;
            case 409:
                builder.append("Conflict");
                break;
            case 410:
                builder.append("Gone");
                break;
            case 411:
                builder.append("Length Required");
                break;
            case 412:
                builder.append("Precondition Failed");
                break;
            case 413:
                builder.append("Payload Too Large");
                break;
            case 414:
                builder.append("URI Too Long");
                break;
            case 415:
                builder.append("Unsupported Media Type");
                break;
            case 416:
                builder.append("Range Not Satisfiable");
                break;
            case 417:
                builder.append("Expectation Failed");
                break;
            case 418:
                builder.append("I'm a teapot");
                break;
            case 425:
                builder.append("Too Early");
                break;
            case 426:
                builder.append("Upgrade Required");
                break;
            case 428:
                builder.append("Precondition Required");
                break;
            case 429:
                builder.append("Too Many Requests");
                break;
            case 431:
                builder.append("Request Header Fields Too Large");
                break;
            case 451:
                builder.append("Unavailable For Legal Reasons");
                break;
            case 491:
                builder.append("Parse Request Failed");
                break;
            case 500:
                builder.append("Internal Server Error");
                break;
            case 501:
                builder.append("Not Implemented");
                break;
            case 502:
                builder.append("Bad Gateway");
                break;
            case 503:
                builder.append("Service Unavailable");
                break;
            case 504:
                builder.append("Gateway Timeout");
                break;
            case 505:
                builder.append("HTTP Version Not Supported");
                break;
            case 506:
                builder.append("Variant Also Negotiates");
                break;
            case 510:
                builder.append("Not Extended");
                break;
            case 511:
                builder.append("Network Authentication Required");
                break;
            case 591:
            case 592:
                builder.append("MNet Request Failed");
                break;
            default:
                builder.append(" ");
                break;
        }
        builder.append("\r\n");
        if (list != null) {
            for (HttpHeader header : list) {
                if (header != null) {
                    String name = header.name;
                    if (!TextUtils.isEmpty(name)) {
                        String value = header.value;
                        // Drops headers with an empty value, and content-encoding, content-length
                        // and "transfer-encoding: chunked". The client therefore reads the copied
                        // body until the connection closes. "Transfer-Encoding: gzip" is kept
                        // because only the chunked value is filtered.
                        if (!TextUtils.isEmpty(value) && !name.equalsIgnoreCase("content-encoding") && !name.equalsIgnoreCase("content-length") && (!name.equalsIgnoreCase("transfer-encoding") || !value.equalsIgnoreCase("chunked"))) {
                            // Written as "name:value" with no space after the colon.
                            Helpers.appendAll(builder, name, ":", value, "\r\n");
                        }
                    }
                }
            }
        }
        // Added to every reply, success or error.
        builder.append("x-tt-request-ua:mnet\r\n");
        if (errorCode != 0) {
            builder.append("x-tt-mnet-err");
            builder.append(":");
            builder.append(errorCode);
            builder.append("\r\n");
        }
        builder.append("\r\n");
        // getBytes uses the platform default charset.
        outputStream.write(builder.toString().getBytes());
    }

    /**
     * Builds a state-12 job that runs the wrapped runnable unless it is executing on the given
     * thread.
     */
    public f_2(Runnable runnable, Thread thread) {
        this.state = 12;
        this.payload = runnable;
        this.extra = thread;
    }

    /**
     * The int argument is ignored; the result is the same as the two-argument constructor.
     */
    public f_2(Runnable runnable, Thread thread, int i) {
        this(runnable, thread);
    }

    /**
     * Builds a state-8 copy job; the direction is kept only for the debug log line written when
     * the copy ends.
     */
    public f_2(InputStream inputStream, OutputStream outputStream, TransferDirection transferDirection) {
        this.state = 8;
        this.payload = inputStream;
        this.extra = outputStream;
        this.sink = transferDirection;
    }

    /**
     * Builds a state-9 proxy job for one accepted client socket; the stream fields are filled when
     * it runs.
     */
    public f_2(Socket socket) {
        this.state = 9;
        this.payload = socket;
    }

    /**
     * Stores the values in the given order, which differs from the parameter order. State 3 uses
     * this with sink set to the posting job, payload to the callback and extra to the result, and
     * state 2 then reads payload and extra.
     */
    public f_2(Object sinkValue, Object payloadValue, Object extraValue, int state) {
        this.state = state;
        this.sink = sinkValue;
        this.payload = payloadValue;
        this.extra = extraValue;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                if (j_2.b) {
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + (ComponentName) this.payload + " binder=" + (IBinder) this.extra);
                    Helpers.checkValue(this.sink);
                    throw null;
                }
                Helpers.checkValue(this.sink);
                throw null;
            case 1: {
                IncludeTitleBarBinding includeTitleBarBinding = (IncludeTitleBarBinding) this.payload;
                Typeface typeface = (Typeface) this.extra;
                Logger2 logger2 = (Logger2) includeTitleBarBinding.logger;
                // If the binding has no logger yet, the typeface is not applied and nothing else
                // happens.
                if (logger2 != null) {
                    logger2.applyTypeface(typeface);
                }
                return;
            }
            // Target of the post made by state 3, so onResult runs on the handler's thread.
            case 2:
                ((ResultCallback) this.payload).onResult(this.extra);
                return;
            case 3: {
                Object result = null;
                try {
                    // An exception from the callable is swallowed, and the callback then receives
                    // null, the same as a callable that returned null.
                    result = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                ResultCallback resultCallback = (ResultCallback) this.extra;
                ((Handler) this.sink).post(new f_2(this, resultCallback, result, 2));
                return;
            }
            case 4:
                ((Processor) this.payload).startWork((WorkToken) this.extra, (RequestHolder) this.sink);
                return;
            case 5: {
                DefaultFinishEvent finishEvent = (DefaultFinishEvent) this.payload;
                if (finishEvent != null) {
                    finishEvent.a = null;
                }
                try {
                    // All timings use this one timestamp. For example, with start 1000, now 1500
                    // and retryCostTime 200, oneWayTime becomes 700. lastProcessTime is the gap
                    // between the end of the response and the start of the callback.
                    long currentTimeMillis = System.currentTimeMillis();
                    RequestStatistic requestStatistic = ((DefaultFinishEvent) this.payload).e;
                    if (requestStatistic != null) {
                        requestStatistic.rspCbStart = currentTimeMillis;
                        requestStatistic.lastProcessTime = currentTimeMillis - requestStatistic.rspEnd;
                        requestStatistic.oneWayTime = (currentTimeMillis - requestStatistic.start) + requestStatistic.retryCostTime;
                        ((DefaultFinishEvent) this.payload).d.a(requestStatistic);
                    }
                    ((FinishListener) this.extra).onFinished((DefaultFinishEvent) this.payload);
                    if (requestStatistic != null) {
                        requestStatistic.rspCbEnd = System.currentTimeMillis();
                        // callbackTime measures only the listener call, from the shared timestamp
                        // to rspCbEnd.
                        requestStatistic.callbackTime = requestStatistic.rspCbEnd - currentTimeMillis;
                        anet.channel.fulltrace.a_2.a().commitRequest(requestStatistic.traceId, requestStatistic);
                    }
                    Object config = this.sink;
                    if (((RequestConfig) config).tracker != null) {
                        ((RequestConfig) config).tracker.onStage(RequestStage.FINISHED);
                    }
                    if (requestStatistic != null) {
                        ALog.e("anet.Repeater", "[traceId:" + requestStatistic.traceId + "]end, " + requestStatistic.toString(), ((RequestConfig) this.sink).seqNo);
                        List bucketInfo = GlobalAppRuntimeInfo.getBucketInfo();
                        if (bucketInfo != null) {
                            int size = bucketInfo.size();
                            // The bucket list is read as key, value pairs. With five entries,
                            // pairs 0-1 and 2-3 are stored, and the unpaired last entry is
                            // ignored.
                            for (int i = 0; i < size - 1; i += 2) {
                                requestStatistic.putExtra((String) bucketInfo.get(i), bucketInfo.get(i + 1));
                            }
                        }
                        if (GlobalAppRuntimeInfo.isAppBackground()) {
                            requestStatistic.putExtra("restrictBg", NetworkStatusHelper.getRestrictBackgroundStatus());
                        }
                        anet.channel.fulltrace.b_2 sceneInfo = anet.channel.fulltrace.a_2.a().getSceneInfo();
                        if (sceneInfo != null) {
                            ALog.i("anet.Repeater", sceneInfo.toString(), ((RequestConfig) this.sink).seqNo);
                            requestStatistic.sinceInitTime = requestStatistic.start - sceneInfo.c;
                            requestStatistic.startType = sceneInfo.a_5;
                            // sinceLastLaunchTime is set only when startType is not 1; otherwise
                            // it keeps its earlier value.
                            if (requestStatistic.startType != 1) {
                                requestStatistic.sinceLastLaunchTime = sceneInfo.c - sceneInfo.d;
                            }
                            requestStatistic.deviceLevel = sceneInfo.e;
                            requestStatistic.isFromExternal = sceneInfo.b ? 1 : 0;
                            requestStatistic.speedBucket = sceneInfo.f;
                            requestStatistic.abTestBucket = sceneInfo.g;
                        }
                        requestStatistic.serializeTransferTime = requestStatistic.reqServiceTransmissionEnd - requestStatistic.netReqStart;
                        requestStatistic.userInfo = ((RequestConfig) this.sink).requestInfo.getExtra("RequestUserInfo");
                        AppMonitor.getInstance().commitStat(requestStatistic);
                        // A host in this list, matched without regard to case, causes a second
                        // commit of the statistic as a RequestMonitor.
                        CopyOnWriteArrayList monitoredHosts = MonitorConfig.monitoredHosts;
                        boolean monitored = false;
                        if (monitoredHosts != null && !TextUtils.isEmpty(requestStatistic.host)) {
                            Iterator iterator = monitoredHosts.iterator();
                            while (iterator.hasNext()) {
                                if (requestStatistic.host.equalsIgnoreCase((String) iterator.next())) {
                                    monitored = true;
                                    break;
                                }
                            }
                        }
                        if (monitored) {
                            AppMonitor.getInstance().commitStat(new RequestMonitor(requestStatistic));
                        }
                        // The IP check has its own catch, so a failure there still lets the
                        // collector record and the final call run. A request can be committed as a
                        // RequestMonitor both here and by the host match above. optString gives an
                        // empty string when firstIp is absent.
                        try {
                            String ip = requestStatistic.ip;
                            String firstIp = null;
                            JSONObject extraInfo = requestStatistic.extra;
                            if (extraInfo != null) {
                                firstIp = extraInfo.optString("firstIp");
                            }
                            if (anet.channel.strategy.utils.c_2.b(ip) || anet.channel.strategy.utils.c_2.b(firstIp)) {
                                AppMonitor.getInstance().commitStat(new RequestMonitor(requestStatistic));
                            }
                        } catch (Exception ignored) {
                        }
                        StatsCollector.INSTANCE.record(((RequestConfig) this.sink).requestInfo.getUrl(), ((DefaultFinishEvent) this.payload).d);
                        n_2.a(requestStatistic);
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
            case 6:
                try {
                    Window window = ((Activity) this.payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) this.extra).intValue());
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7: {
                Logger.d("WsChannelSdk_ok", "----------onOpen--------");
                WsConnection connection = ((ConnectionCallback) this.sink).connection;
                // A callback from a socket the connection no longer holds is ignored, so a late
                // open from an earlier attempt cannot change the state of the current connection.
                if (connection.socket != ((SocketHandle) this.payload)) {
                    return;
                }
                connection.setState(4);
                WsConnection current = ((ConnectionCallback) this.sink).connection;
                RetryPolicy retryPolicy = current.retryPolicy;
                if (retryPolicy != null) {
                    // Clears the backoff counters and retry bookkeeping under the policy's lock,
                    // so the next failure starts its backoff from zero.
                    synchronized (retryPolicy) {
                        Backoff backoff = (Backoff) retryPolicy.backoff;
                        backoff.retryCount = 0;
                        backoff.currentDelay = 0;
                        retryPolicy.lastError = null;
                        retryPolicy.attempts = 0;
                    }
                }
                // Removes any pending message of type 1 from the connection's handler once the
                // open has succeeded.
                current.handler.removeMessages(1);
                HeartbeatManager heartbeat = ((ConnectionCallback) this.sink).connection.heartbeat;
                Response response = (Response) this.extra;
                heartbeat.getClass();
                Logger.d("WsChannelSdk_ok", "connect success，ready to send ping");
                HeartbeatConfig heartbeatConfig = (HeartbeatConfig) heartbeat.config;
                // The interval is worked out only while it is still -1, so a value set earlier is
                // kept across reconnects.
                if (heartbeatConfig.pingInterval == -1L) {
                    if (response == null) {
                        heartbeatConfig.pingInterval = 270000L;
                    } else {
                        // Reads "key=value" options separated by ';'. "ping-interval=30;x=1" gives
                        // 30 × 1000 = 30000 ms. A header with no ping-interval entry leaves -1,
                        // which then falls back to 270000 ms.
                        String header = response.header("Handshake-Options");
                        long interval;
                        if (header != null) {
                            String[] options = header.split(";");
                            interval = -1L;
                            for (String option : options) {
                                if (!TextUtils.isEmpty(option)) {
                                    String[] keyValue = option.split("=");
                                    if ("ping-interval".equals(keyValue[0])) {
                                        String value = keyValue[1];
                                        // A value that does not parse leaves 270000 and the loop
                                        // goes on, so a later ping-interval entry can still
                                        // replace it; the first one that parses ends the loop.
                                        interval = 270000L;
                                        try {
                                            interval = Long.parseLong(value) * 1000L;
                                            break;
                                        } catch (NumberFormatException ignored) {
                                        }
                                    }
                                }
                            }
                        } else {
                            interval = -1L;
                        }
                        if (interval == -1L) {
                            heartbeatConfig.pingInterval = 270000L;
                        } else {
                            heartbeatConfig.pingInterval = interval;
                        }
                    }
                }
                heartbeat.start();
                ConnectionListener listener = ((ConnectionCallback) this.sink).connection.listener;
                if (listener != null) {
                    Response openResponse = (Response) this.extra;
                    // Reads extra again instead of the earlier local; this call assumes the open
                    // response is not null, unlike the interval code above.
                    Logger.d("WsChannelSdk_ok", "onOpen(): " + openResponse.toString());
                    IWsChannelClient iWsChannelClient = listener.client;
                    if (iWsChannelClient == null) {
                        return;
                    }
                    // The listener's client gets a JSON summary of the open connection. Its
                    // numeric fields are constants here, and the url is taken from the response's
                    // request.
                    JSONObject connectionInfo = new JSONObject();
                    try {
                        connectionInfo.put("type", 1);
                        connectionInfo.put("state", 4);
                        connectionInfo.put("url", openResponse.request().url().toString());
                        connectionInfo.put("channel_type", 2);
                        iWsChannelClient.onConnection(connectionInfo);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 8: {
                // Copies the input stream to the output stream until end of stream.
                byte[] buffer = new byte[4096];
                // Ends normally at end of stream, or on any read or write failure. Either way the
                // finally block closes both streams, so each copy owns and releases the pair it
                // was given.
                try {
                    while (true) {
                        int read = ((InputStream) this.payload).read(buffer, 0, 4096);
                        if (read == -1) {
                            return;
                        }
                        ((OutputStream) this.extra).write(buffer, 0, read);
                        ((OutputStream) this.extra).flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (Logger.debug()) {
                        ThreadPoolExecutor executor = ProxyExecutors.executor;
                        Logger.d("c", "finally " + ((TransferDirection) this.sink));
                    }
                    ProxyExecutors.closeAll(new Closeable[]{(InputStream) this.payload, (OutputStream) this.extra});
                }
            }
            case 9: {
                // Reads the request line from the client socket and dispatches it.
                Socket socket = (Socket) this.payload;
                boolean tunneled = false;
                try {
                    try {
                        // Every blocking read on the client socket, including later body reads,
                        // fails after 3000 ms without data, which ends the request through the
                        // error paths.
                        socket.setSoTimeout(3000);
                        this.extra = socket.getInputStream();
                        this.sink = socket.getOutputStream();
                        PreferenceStore requestLine = DragCallbackBase.parseRequestLine((InputStream) this.extra);
                        // CONNECT is matched without regard to case; every other method goes to
                        // handleHttpRequest.
                        if ("CONNECT".equalsIgnoreCase((String) requestLine.method)) {
                            handleConnectTunnel((String) requestLine.target, requestLine);
                            // Set only after the tunnel helper returns. On success, the pumps own
                            // the streams; on its own failure, the helper has already closed them.
                            tunneled = true;
                        } else {
                            handleHttpRequest(requestLine);
                        }
                    } catch (Throwable error) {
                        try {
                            // Any failure not handled inside the helpers, including a bad request
                            // line, gets a 491 reply. If the output stream was never obtained,
                            // this write fails and its error is only printed.
                            writeHttpResponse((OutputStream) this.sink, null, 491, 0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        error.printStackTrace();
                    }
                    return;
                } finally {
                    // Tunnel streams are left open for the pumps. Every other outcome closes the
                    // client streams here; closing them also closes the socket.
                    if (!tunneled) {
                        ProxyExecutors.closeAll(new Closeable[]{(InputStream) this.extra, (OutputStream) this.sink});
                    }
                }
            }
            case 10:
                if (((View) this.extra) != null) {
                    ((ViewCallback) this.sink).getClass();
                }
                return;
            case 11:
                try {
                    // Calls i on the sink's a field with its d value, the payload and the extra.
                    // Any exception, from there or from the static call after it, is logged and
                    // not rethrown.
                    i0_2 request = (i0_2) this.sink;
                    request.a.i(request.d, (Logger2) this.payload, (u_2) this.extra);
                    i0_2.a((i0_2) this.sink);
                } catch (Exception e) {
                    Log.e("s", "Exception in onFailed method", e);
                }
                return;
            default:
                // On the recorded thread the runnable is not run; sink is given a new b0_2 object
                // in its place. On any other thread the wrapped runnable runs right away.
                if (Thread.currentThread() == ((Thread) this.extra)) {
                    this.sink = new b0_2();
                } else {
                    ((Runnable) this.payload).run();
                }
                return;
        }
    }
}
