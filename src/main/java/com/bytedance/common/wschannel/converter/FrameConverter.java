/*
 * Converts between the WsChannelMsg model and the Wire protobuf Frame in both directions. encode
 * copies each scalar field into a FrameBuilder, maps every MsgHeader to a FrameHeader and
 * serializes the result with Frame.ADAPTER. decode parses bytes with the same adapter and builds a
 * new WsChannelMsg. Fields missing from the frame, and missing header keys or values, are filled
 * with defaults, so decode never stores a null for these fields.
 */
package com.bytedance.common.wschannel.converter;

import com.bytedance.common.wschannel.model.Frame;
import com.bytedance.common.wschannel.model.FrameBuilder;
import com.bytedance.common.wschannel.model.FrameHeader;
import com.bytedance.common.wschannel.model.FrameHeaderBuilder;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.squareup.wire.Wire;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public abstract class FrameConverter {
    /**
     * WsChannelMsg transform to byte[]
     */
    public static byte[] encode(WsChannelMsg msg) {
        // A null message encodes to null rather than to an empty frame.
        if (msg == null) {
            return null;
        }

        FrameBuilder builder = new FrameBuilder();
        // A null payload is replaced with ByteString.EMPTY instead of being wrapped.
        ByteString payload =
                msg.getPayload() != null ? ByteString.of(msg.getPayload()) : ByteString.EMPTY;

        builder.logid = msg.getLogId();
        builder.seqid = msg.getSeqId();
        builder.service = msg.getService();
        builder.method = msg.getMethod();
        builder.payload_encoding = msg.getPayloadEncoding();
        builder.payload_type = msg.getPayloadType();
        builder.payload = payload;

        // Each header's key and value are copied as they are; a null header list simply yields no
        // frame headers.
        List<WsChannelMsg.MsgHeader> msgHeaders = msg.getMsgHeaders();
        List<FrameHeader> list = new ArrayList<>();
        if (msgHeaders != null) {
            for (WsChannelMsg.MsgHeader header : msgHeaders) {
                FrameHeaderBuilder headerBuilder = new FrameHeaderBuilder();
                headerBuilder.key = header.getKey();
                headerBuilder.value = header.getValue();
                list.add(headerBuilder.build());
            }
        }
        // Headers are only set when there is at least one
        if (!list.isEmpty()) {
            Internal.checkElementsNotNull(list);
            // When there are no headers, the builder keeps its default headers value.
            builder.headers = list;
        }

        return Frame.ADAPTER.encode(builder.build());
    }

    /**
     * byte[] transform to WsChannelMsg
     */
    public static WsChannelMsg decode(byte[] binaryMsg) throws IOException {
        // Malformed bytes make the adapter throw IOException, which is passed on to the caller.
        Frame frame = Frame.ADAPTER.decode(binaryMsg);

        // Wire.get returns its second argument when the first is null, so absent fields take the
        // Frame defaults.
        long seqId = Wire.get(frame.seqid, Frame.DEFAULT_SEQID);
        long logId = Wire.get(frame.logid, Frame.DEFAULT_LOGID);
        int service = Wire.get(frame.service, Frame.DEFAULT_SERVICE);
        int method = Wire.get(frame.method, Frame.DEFAULT_METHOD);
        List<FrameHeader> headers = Wire.get(frame.headers, Collections.emptyList());
        // Encoding and type fall back to an empty string, so callers never see null here.
        String payloadEncoding = Wire.get(frame.payload_encoding, "");
        String payloadType = Wire.get(frame.payload_type, "");
        // The payload falls back to Frame.DEFAULT_PAYLOAD and is then turned into a byte array for
        // the model.
        byte[] payload = Wire.get(frame.payload, Frame.DEFAULT_PAYLOAD).toByteArray();

        WsChannelMsg wsChannelMsg = new WsChannelMsg();
        wsChannelMsg.setLogId(logId);
        wsChannelMsg.setSeqId(seqId);
        wsChannelMsg.setService(service);
        wsChannelMsg.setMethod(method);

        if (headers != null && headers.size() >= 0) {
            List<WsChannelMsg.MsgHeader> list = new ArrayList<>();
            for (FrameHeader header : headers) {
                WsChannelMsg.MsgHeader msgheader = new WsChannelMsg.MsgHeader();
                // A header without a key or value gets an empty string in its place.
                msgheader.setKey(Wire.get(header.key, ""));
                msgheader.setValue(Wire.get(header.value, ""));
                list.add(msgheader);
            }
            wsChannelMsg.setMsgHeaders(list);
        }

        wsChannelMsg.setPayloadEncoding(payloadEncoding);
        wsChannelMsg.setPayloadType(payloadType);
        wsChannelMsg.setPayload(payload);

        return wsChannelMsg;
    }
}
