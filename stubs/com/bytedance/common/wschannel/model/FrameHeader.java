// Stand-in for one key/value header of the WsChannel wire frame (a Wire message).
package com.bytedance.common.wschannel.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * No equals or hashCode is declared here, so two headers with the same key and value are not
 * equal. Wire-generated messages compare field by field instead.
 */
public final class FrameHeader extends Message<FrameHeader, FrameHeaderBuilder> {
    public static final ProtoAdapter<FrameHeader> ADAPTER = new FrameHeaderAdapter();

    public final String key;
    public final String value;

    public FrameHeader(String key, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
    }

    @Override
    public FrameHeaderBuilder newBuilder() {
        FrameHeaderBuilder builder = new FrameHeaderBuilder();
        builder.key = key;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class FrameHeaderAdapter extends ProtoAdapter<FrameHeader> {
        FrameHeaderAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FrameHeader.class);
        }

        @Override
        public int encodedSize(FrameHeader value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FrameHeader value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FrameHeader decode(ProtoReader reader) throws IOException {
            FrameHeaderBuilder builder = new FrameHeaderBuilder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.key = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.value = ProtoAdapter.STRING.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public FrameHeader redact(FrameHeader value) {
            FrameHeaderBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
