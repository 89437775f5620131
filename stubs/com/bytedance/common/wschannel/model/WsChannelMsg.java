package com.bytedance.common.wschannel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the WsChannel message parcel: ids, service/method, headers and payload.
public class WsChannelMsg implements Parcelable {
    private long seqId;
    private long logId;
    private int service;
    private int method;
    private int channelId;
    private List<MsgHeader> msgHeaders = new ArrayList<>();
    private String payloadEncoding;
    private String payloadType;
    private byte[] payload;

    public WsChannelMsg() {
    }

    public WsChannelMsg(Parcel in) {
        this.seqId = in.readLong();
        this.logId = in.readLong();
        this.service = in.readInt();
        this.method = in.readInt();
        this.channelId = in.readInt();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            MsgHeader header = new MsgHeader();
            header.setKey(in.readString());
            header.setValue(in.readString());
            this.msgHeaders.add(header);
        }
        this.payloadEncoding = in.readString();
        this.payloadType = in.readString();
        this.payload = in.createByteArray();
    }

    /** One key/value header of a message. */
    public static class MsgHeader {
        private String key;
        private String value;

        public String getKey() {
            return this.key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public long getSeqId() {
        return this.seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public long getLogId() {
        return this.logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public int getService() {
        return this.service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getMethod() {
        return this.method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public List<MsgHeader> getMsgHeaders() {
        return this.msgHeaders;
    }

    public void setMsgHeaders(List<MsgHeader> msgHeaders) {
        this.msgHeaders = msgHeaders;
    }

    public String getPayloadEncoding() {
        return this.payloadEncoding;
    }

    public void setPayloadEncoding(String payloadEncoding) {
        this.payloadEncoding = payloadEncoding;
    }

    public String getPayloadType() {
        return this.payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.seqId);
        dest.writeLong(this.logId);
        dest.writeInt(this.service);
        dest.writeInt(this.method);
        dest.writeInt(this.channelId);
        dest.writeInt(this.msgHeaders.size());
        for (MsgHeader header : this.msgHeaders) {
            dest.writeString(header.getKey());
            dest.writeString(header.getValue());
        }
        dest.writeString(this.payloadEncoding);
        dest.writeString(this.payloadType);
        dest.writeByteArray(this.payload);
    }
}
