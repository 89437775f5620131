// Stand-in for the Wire builder of one WsChannel frame header.
package com.bytedance.common.wschannel.model;

import com.squareup.wire.Message;

public final class FrameHeaderBuilder extends Message.Builder<FrameHeader, FrameHeaderBuilder> {
    public String key;
    public String value;

    @Override
    public FrameHeader build() {
        return new FrameHeader(key, value, buildUnknownFields());
    }
}
