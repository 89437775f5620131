// Stand-in for the WsChannel wire frame: a Wire message of ids, service/method, headers and payload.
package com.bytedance.common.wschannel.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * No equals or hashCode is declared here, so two Frames with the same field values are not equal.
 * Wire-generated messages compare field by field instead.
 */
public final class Frame extends Message<Frame, FrameBuilder> {
    public static final ProtoAdapter<Frame> ADAPTER = new FrameAdapter();
    public static final Long DEFAULT_SEQID = 0L;
    public static final Long DEFAULT_LOGID = 0L;
    public static final Integer DEFAULT_SERVICE = 0;
    public static final Integer DEFAULT_METHOD = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    public final Long seqid;
    public final Long logid;
    public final Integer service;
    public final Integer method;
    public final List<FrameHeader> headers;
    public final String payload_encoding;
    public final String payload_type;
    public final ByteString payload;

    public Frame(Long seqid, Long logid, Integer service, Integer method, List<FrameHeader> headers, String payload_encoding, String payload_type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seqid = seqid;
        this.logid = logid;
        this.service = service;
        this.method = method;
        this.headers = Internal.immutableCopyOf("headers", headers);
        this.payload_encoding = payload_encoding;
        this.payload_type = payload_type;
        this.payload = payload;
    }

    @Override
    public FrameBuilder newBuilder() {
        FrameBuilder builder = new FrameBuilder();
        builder.seqid = seqid;
        builder.logid = logid;
        builder.service = service;
        builder.method = method;
        builder.headers = Internal.copyOf(headers);
        builder.payload_encoding = payload_encoding;
        builder.payload_type = payload_type;
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class FrameAdapter extends ProtoAdapter<Frame> {
        FrameAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Frame.class);
        }

        @Override
        public int encodedSize(Frame value) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.seqid)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.logid)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.service)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.method)
                    + FrameHeader.ADAPTER.asRepeated().encodedSizeWithTag(5, value.headers)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.payload_encoding)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.payload_type)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(8, value.payload)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Frame value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.seqid);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.logid);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.service);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.method);
            FrameHeader.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.headers);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payload_encoding);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.payload_type);
            ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.payload);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Frame decode(ProtoReader reader) throws IOException {
            FrameBuilder builder = new FrameBuilder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.seqid = ProtoAdapter.UINT64.decode(reader); break;
                    case 2: builder.logid = ProtoAdapter.UINT64.decode(reader); break;
                    case 3: builder.service = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.method = ProtoAdapter.INT32.decode(reader); break;
                    case 5: builder.headers.add(FrameHeader.ADAPTER.decode(reader)); break;
                    case 6: builder.payload_encoding = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.payload_type = ProtoAdapter.STRING.decode(reader); break;
                    case 8: builder.payload = ProtoAdapter.BYTES.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Frame redact(Frame value) {
            FrameBuilder builder = value.newBuilder();
            Internal.redactElements(builder.headers, FrameHeader.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
