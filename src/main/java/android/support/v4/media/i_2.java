/*
 * Builds parcelable objects for one of many types, chosen by the int code fixed when the creator
 * is built. createFromParcel switches on that code: codes 0–9 give media support types, 10–22 give
 * activity-result, data-binding, navigation and versioned-parcel types, 23–28 give the anetwork
 * channel types, and every other code gives WsChannelMsg. newArray switches on the same code, so
 * one creator yields objects and arrays of a single type. Many cases pass the Parcel to the type's
 * own constructor. The rest read fields here in a fixed order that has to match the order the
 * writer used.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;

import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

/* One Parcelable.Creator for several parcelable types; the constructor argument selects the type. */
public final class i_2 implements Parcelable.Creator {
    /**
     * Type code that both methods switch on. It is final, so each instance serves one type for its
     * whole life.
     */
    public final int a;

    public i_2(int type) {
        this.a = type;
    }

    /**
     * Reads one object of the type chosen by the code. Each case reads only what that type
     * consumes, so the Parcel position afterwards depends on the case taken.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle;
        Uri uri;
        bodyhandler.BodyHandler handler;
        int type = this.a;
        // Read only by case 12, where it ends up false unless the stored int is exactly 1.
        boolean flag = true;
        // Stays null when case 1 reads a null framework descriptor, and is then returned as is.
        Object result = null;
        switch (type) {
            case 0:
                return new android.support.v4.media.MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // Case 1 decodes a framework MediaDescription first, then copies its values into a
                // MediaDescriptionCompat.
                Object obj = MediaDescription.CREATOR.createFromParcel(parcel);
                if (obj != null) {
                    MediaDescription mediaDescription = (MediaDescription) obj;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    if (extras != null) {
                        com.bumptech.glide.c_2.l(extras);
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        if (uri != null) {
                            // The media URI was carried in the extras; drop the extras if they held nothing else.
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                                bundle = null;
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                                bundle = extras;
                            }
                        } else {
                            bundle = extras;
                        }
                    } else {
                        bundle = extras;
                        uri = null;
                    }
                    // A URI found in the extras takes priority, and only when it is absent does
                    // the descriptor's own getMediaUri() value get used.
                    android.support.v4.media.MediaDescriptionCompat mediaDescriptionCompat = new android.support.v4.media.MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, bundle, uri == null ? mediaDescription.getMediaUri() : uri);
                    result = mediaDescriptionCompat;
                    mediaDescriptionCompat.i = obj;
                }
                return result;
            case 2:
                return new android.support.v4.media.MediaMetadataCompat(parcel);
            case 3:
                // Rating data is an int followed by a float, read in that order.
                int readInt = parcel.readInt();
                float readFloat = parcel.readFloat();
                return new android.support.v4.media.RatingCompat(readInt, readFloat);
            case 4:
                return new android.support.v4.media.session.MediaSessionCompat$QueueItem(parcel);
            case 5:
                return new android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper(parcel);
            case 6:
                // The token's parcelable is read with a null class loader, and the second
                // constructor argument is passed as null.
                Parcelable readParcelable = parcel.readParcelable(null);
                return new android.support.v4.media.session.MediaSessionCompat$Token(readParcelable, null);
            case 7:
                return new android.support.v4.media.session.ParcelableVolumeInfo(parcel);
            case 8:
                return new android.support.v4.media.session.PlaybackStateCompat(parcel);
            case 9:
                return new android.support.v4.os.ResultReceiver(parcel);
            case 10:
                return new androidx.activity.result.ActivityResult(parcel);
            case 11:
                g8.d_2.j(parcel, "inParcel");
                // The request is read as an IntentSender, an Intent that the cast lets be null,
                // then two ints passed as the flags mask and the flags values, in that order.
                Parcelable readParcelable2 = parcel.readParcelable(IntentSender.class.getClassLoader());
                g8.d_2.g(readParcelable2);
                IntentSender intentSender = (IntentSender) readParcelable2;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, intent, flagsMask, flagsValues);
            case 12:
                if (parcel.readInt() != 1) {
                    flag = false;
                }
                return new androidx.databinding.ObservableBoolean(flag);
            case 13:
                return new androidx.databinding.ObservableByte(parcel.readByte());
            case 14:
                // The char was written as an int, and the cast keeps only its low 16 bits.
                return new androidx.databinding.ObservableChar((char) parcel.readInt());
            case 15:
                return new androidx.databinding.ObservableDouble(parcel.readDouble());
            case 16:
                return new androidx.databinding.ObservableFloat(parcel.readFloat());
            case 17:
                return new androidx.databinding.ObservableInt(parcel.readInt());
            case 18:
                return new androidx.databinding.ObservableLong(parcel.readLong());
            case 19:
                // The nested parcelable is read with this creator's class loader.
                return new androidx.databinding.ObservableParcelable(parcel.readParcelable(i_2.class.getClassLoader()));
            case 20:
                // The short was written as an int, and the cast keeps only its low 16 bits.
                return new androidx.databinding.ObservableShort((short) parcel.readInt());
            case 21:
                g8.d_2.j(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 22:
                return new androidx.versionedparcelable.ParcelImpl(parcel);
            case 23:
                // The event starts from 0 and null values, then takes an int, a string and a
                // serializable in turn. If any read throws, the event is returned holding the
                // fields set before the failure.
                anetwork.channel.aidl.DefaultFinishEvent defaultFinishEvent = new anetwork.channel.aidl.DefaultFinishEvent(0, (String) null, (RequestStatistic) null);
                try {
                    defaultFinishEvent.b = parcel.readInt();
                    defaultFinishEvent.c = parcel.readString();
                    defaultFinishEvent.d = (network.SerializableWrapper) parcel.readSerializable();
                } catch (Throwable ignored) {
                }
                return defaultFinishEvent;
            case 24:
                anetwork.channel.aidl.DefaultProgressEvent defaultProgressEvent = new anetwork.channel.aidl.DefaultProgressEvent();
                try {
                    defaultProgressEvent.a = parcel.readInt();
                    defaultProgressEvent.b = parcel.readInt();
                    defaultProgressEvent.c = parcel.readInt();
                    // A length of zero or less skips the byte read and leaves the byte field as
                    // the constructor set it. A length of 3 reads 3 bytes.
                    int length = parcel.readInt();
                    if (length > 0) {
                        byte[] bytes = new byte[length];
                        parcel.readByteArray(bytes);
                        defaultProgressEvent.e = bytes;
                    }
                } catch (Exception ignored) {
                }
                return defaultProgressEvent;
            case 25:
                anetwork.channel.aidl.NetworkResponse networkResponse = new anetwork.channel.aidl.NetworkResponse();
                try {
                    networkResponse.a = parcel.readInt();
                    networkResponse.b = parcel.readString();
                    // As with the progress event, the body bytes are read only when the length
                    // prefix is positive. The array is stored on the response before it is filled.
                    int bodyLength = parcel.readInt();
                    if (bodyLength > 0) {
                        byte[] body = new byte[bodyLength];
                        networkResponse.c = body;
                        parcel.readByteArray(body);
                    }
                    networkResponse.d = parcel.readHashMap(anetwork.channel.aidl.NetworkResponse.class.getClassLoader());
                    // The serializable gets its own try, so a failure here is logged and the
                    // fields already read are kept.
                    try {
                        networkResponse.e = (network.SerializableWrapper) parcel.readSerializable();
                    } catch (Throwable ignored) {
                        ALog.i("anet.NetworkResponse", "[readFromParcel] source.readSerializable() error", null);
                    }
                } catch (Exception e) {
                    // Any other failure is logged and the response is returned with only the
                    // fields read up to that point.
                    ALog.w("anet.NetworkResponse", "[readFromParcel]", null, e, new Object[0]);
                }
                return networkResponse;
            case 26:
                anetwork.channel.aidl.ParcelableHeader parcelableHeader = new anetwork.channel.aidl.ParcelableHeader();
                try {
                    // The header map is present only when a leading flag of 1 was written, but the
                    // int that follows is read either way.
                    if (parcel.readInt() == 1) {
                        parcelableHeader.b = parcel.readHashMap(anetwork.channel.aidl.ParcelableHeader.class.getClassLoader());
                    }
                    parcelableHeader.a = parcel.readInt();
                } catch (Throwable e) {
                    ALog.e("anet.ParcelableHeader", "[readFromParcel]", null, e, new Object[0]);
                }
                return parcelableHeader;
            case 27:
                anetwork.channel.aidl.ParcelableRequest parcelableRequest = new anetwork.channel.aidl.ParcelableRequest();
                try {
                    // Read order is an int, two strings, a boolean stored as an int (only 1 means
                    // true), and a string. Next come two maps, each read only after a non-zero
                    // presence int, and the body entry. Two ints and two strings follow, and last
                    // a third optional map.
                    parcelableRequest.b = parcel.readInt();
                    parcelableRequest.c = parcel.readString();
                    parcelableRequest.d = parcel.readString();
                    parcelableRequest.e = parcel.readInt() == 1;
                    parcelableRequest.f = parcel.readString();
                    if (parcel.readInt() != 0) {
                        parcelableRequest.g = parcel.readHashMap(anetwork.channel.aidl.ParcelableRequest.class.getClassLoader());
                    }
                    if (parcel.readInt() != 0) {
                        parcelableRequest.h = parcel.readHashMap(anetwork.channel.aidl.ParcelableRequest.class.getClassLoader());
                    }
                    parcelableRequest.a = (anet.channel.request.BodyEntry) parcel.readParcelable(anetwork.channel.aidl.ParcelableRequest.class.getClassLoader());
                    parcelableRequest.i = parcel.readInt();
                    parcelableRequest.j = parcel.readInt();
                    parcelableRequest.k = parcel.readString();
                    parcelableRequest.l = parcel.readString();
                    if (parcel.readInt() != 0) {
                        parcelableRequest.m = parcel.readHashMap(anetwork.channel.aidl.ParcelableRequest.class.getClassLoader());
                    }
                } catch (Throwable e) {
                    // Any failure is logged and the request is returned with only the fields read
                    // so far.
                    ALog.w("anet.ParcelableRequest", "[readFromParcel]", null, e, new Object[0]);
                }
                return parcelableRequest;
            case 28:
                anetwork.channel.entity.BodyHandlerEntry bodyHandlerEntry = new anetwork.channel.entity.BodyHandlerEntry();
                IBinder readStrongBinder = parcel.readStrongBinder();
                int key = handlerstub.HandlerStub.KEY;
                // A null binder leaves the entry's handler null.
                if (readStrongBinder == null) {
                    handler = null;
                } else {
                    // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
                    handler = (queryLocalInterface == null || !(queryLocalInterface instanceof bodyhandler.BodyHandler)) ? new bodyhandler.ParcelableBodyHandlerProxy(readStrongBinder) : (bodyhandler.BodyHandler) queryLocalInterface;
                }
                bodyHandlerEntry.a = handler;
                return bodyHandlerEntry;
            // Any code outside 0–28, including negative values, ends here.
            default:
                return new com.bytedance.common.wschannel.model.WsChannelMsg(parcel);
        }
    }

    /**
     * Allocates an array of the length given, with every slot null, for the same type that
     * createFromParcel builds under the same code.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
                return new android.support.v4.media.MediaBrowserCompat$MediaItem[size];
            case 1:
                return new android.support.v4.media.MediaDescriptionCompat[size];
            case 2:
                return new android.support.v4.media.MediaMetadataCompat[size];
            case 3:
                return new android.support.v4.media.RatingCompat[size];
            case 4:
                return new android.support.v4.media.session.MediaSessionCompat$QueueItem[size];
            case 5:
                return new android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return new android.support.v4.media.session.MediaSessionCompat$Token[size];
            case 7:
                return new android.support.v4.media.session.ParcelableVolumeInfo[size];
            case 8:
                return new android.support.v4.media.session.PlaybackStateCompat[size];
            case 9:
                return new android.support.v4.os.ResultReceiver[size];
            case 10:
                return new androidx.activity.result.ActivityResult[size];
            case 11:
                return new IntentSenderRequest[size];
            case 12:
                return new androidx.databinding.ObservableBoolean[size];
            case 13:
                return new androidx.databinding.ObservableByte[size];
            case 14:
                return new androidx.databinding.ObservableChar[size];
            case 15:
                return new androidx.databinding.ObservableDouble[size];
            case 16:
                return new androidx.databinding.ObservableFloat[size];
            case 17:
                return new androidx.databinding.ObservableInt[size];
            case 18:
                return new androidx.databinding.ObservableLong[size];
            case 19:
                return new androidx.databinding.ObservableParcelable[size];
            case 20:
                return new androidx.databinding.ObservableShort[size];
            case 21:
                return new NavBackStackEntryState[size];
            case 22:
                return new androidx.versionedparcelable.ParcelImpl[size];
            case 23:
                return new anetwork.channel.aidl.DefaultFinishEvent[size];
            case 24:
                return new anetwork.channel.aidl.DefaultProgressEvent[size];
            case 25:
                return new anetwork.channel.aidl.NetworkResponse[size];
            case 26:
                return new anetwork.channel.aidl.ParcelableHeader[size];
            case 27:
                return new anetwork.channel.aidl.ParcelableRequest[size];
            case 28:
                return new anetwork.channel.entity.BodyHandlerEntry[size];
            // Any code outside 0–28 gives a WsChannelMsg array, the same default createFromParcel
            // uses.
            default:
                return new com.bytedance.common.wschannel.model.WsChannelMsg[size];
        }
    }
}
