// Stand-in for the WsChannel wire frame's Wire builder.
package com.bytedance.common.wschannel.model;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FrameBuilder extends Message.Builder<Frame, FrameBuilder> {
    public Long seqid;
    public Long logid;
    public Integer service;
    public Integer method;
    public List<FrameHeader> headers = Internal.newMutableList();
    public String payload_encoding;
    public String payload_type;
    public ByteString payload;

    @Override
    public Frame build() {
        return new Frame(seqid, logid, service, method, headers, payload_encoding, payload_type, payload, buildUnknownFields());
    }
}
