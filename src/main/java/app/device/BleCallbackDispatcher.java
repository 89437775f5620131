/*
 * Routes Bluetooth library callbacks to one of several owners, chosen by kind. Most notification
 * branches read data[0] as a command byte and data[1] as a flag byte. Kind 0 configures and starts
 * a speech engine session on a start packet, then feeds matching-length packets into Opus
 * decoding. Kind 1 fans setting reports out to tagged listeners, kind 2 decodes hourly records and
 * caches them per device address, and kind 3 forwards chart packets. Kind 4 passes OTA connection,
 * MTU and data events on for the tracked device, and other kinds handle command 9 against the
 * shared AI manager. The AI manager's paused flag ties these paths together: the command-9 wake
 * path sets it, teardown clears it, and kind 3 drops chart data while it is true.
 */
package app.device;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;

import androidx.activity.d_2;

import app.bridge.BridgeCommand;
import app.bridge.MultiTypeHandler;
import app.device.report.DeviceSettingsFragment;
import app.device.report.ScoreProgressUpdater;
import app.ui.listener.TaggedHolder;

import com.bumptech.glide.e_2;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.jieli.bluetooth.impl.rcsp.BaseOpImpl;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OpusOption;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.App;
import com.ys.yunfan.data.AddDeviceData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;

import api.ApiService;
import codec.ResIds;
import datetime.DateTimeHelper;
import app.log.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * One callback type serves several owners. kind picks the branch and fixes the owner's type: 0
 * AiManager, 1 DeviceSettingsSender, 2 DeviceSyncManager, 3 DeviceChartSyncManager, 4 BleOtaManager,
 * and MainThreadExecutor for other kinds (cast only on command 9, flag 16). A mismatched owner
 * fails with ClassCastException when that branch runs.
 */
public final class BleCallbackDispatcher
extends BluetoothCallbackImpl {
   /**
    * Fixed at construction. Every override switches on it, and kinds without a branch fall through
    * to the base-class behaviour; for notifications, the default branch also runs the command-9
    * handling.
    */
   public final int kind;
   /**
    * Never type-checked up front. Each branch casts it to the type its kind implies at the moment
    * of use, so a wrong pairing only surfaces when that branch runs.
    */
   public final Object owner;

   /**
    * Stores both values without validation, so any kind/owner pair is accepted here.
    */
   public BleCallbackDispatcher(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onBleDataBlockChanged(BluetoothDevice device, int blockSize, int status) {
      // Only the OTA kind reacts to a block-size change; every other kind keeps the base-class
      // handling.
      switch (this.kind) {
         case 4: {
            BleOtaManager otaManager = (BleOtaManager) this.owner;
            // Adds 3 to blockSize before calling onMtuChanged, which is the same adjustment
            // onConnection applies to getBleMtu, so both paths give the OTA manager values on one
            // scale. For example, a block size of 20 is reported as 23. The GATT is looked up for
            // the notifying device.
            otaManager.onMtuChanged(otaManager.rcspController.getBtOperation().getDeviceGatt(device), blockSize + 3, status);
            return;
         }
         default: {
            super.onBleDataBlockChanged(device, blockSize, status);
            return;
         }
      }
   }

   @Override
   public final void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
      // A packet shorter than two bytes throws ArrayIndexOutOfBoundsException in every branch that
      // reads data[1]. Only kind 2 catches that exception.
      int currentKind = this.kind;
      Object owner = this.owner;
      switch (currentKind) {
         case 0: {
            // The base class is notified before any parsing, so it sees every packet, including
            // those that fail later.
            super.onBleDataNotification(device, serviceUuid, characteristicUuid, data);
            byte command = data[0];
            byte flag = data[1];
            // 0x07 0xFF: voice stream start/stop, data[2] == 1 means start
            if (command == 7 && flag == -1) {
               AiManager aiManager = (AiManager) owner;
               boolean started = data[2] == 1;
               // stopped takes the start flag, so it is true while a stream is open and false
               // after a stop packet. The length check at the end of this branch reads it to
               // decide whether a packet is audio.
               aiManager.stopped = started;
               if (started) {
                  // The engine is reset before any option is set, so each start packet configures
                  // a fresh session rather than adding to the previous one.
                  aiManager.resetEngine();
                  aiManager.speechEngine.setOptionString("engine_name", "asr");
                  aiManager.speechEngine.setOptionString("uid", "YOUR_APP_ID");
                  aiManager.speechEngine.setOptionString("recorder_data_source_type", "Stream");
                  aiManager.speechEngine.setOptionString("asr_address", "wss://openspeech.bytedance.com");
                  aiManager.speechEngine.setOptionString("asr_uri", "/api/v3/sauc/bigmodel");
                  aiManager.speechEngine.setOptionString("appid", "YOUR_APP_ID");
                  aiManager.speechEngine.setOptionString("token", "YOUR_ACCESS_TOKEN");
                  aiManager.speechEngine.setOptionString("resource_id", "volc.bigasr.sauc.duration");
                  aiManager.speechEngine.setOptionInt("protocol_type", 1);
                  aiManager.speechEngine.setOptionInt("recorder_preset", 4);
                  aiManager.speechEngine.setOptionBoolean("asr_show_utterances", true);
                  LinkedTreeMap<String, JsonObject> requestWrapper = new LinkedTreeMap<>(false);
                  JsonObject requestParams = new JsonObject();
                  requestParams.addProperty("force_to_speech_time", 0);
                  requestParams.addProperty("end_window_size", 1000);
                  requestWrapper.put("request", requestParams);
                  // Only the inner requestParams object is serialized into asr_req_params, giving
                  // {"force_to_speech_time":0,"end_window_size":1000}.
                  String params = requestParams.toString();
                  aiManager.speechEngine.setOptionString("asr_req_params", params);
                  // The engine input is set to 16000 Hz mono, matching the Opus decode options
                  // used further down (sample rate 16000, channel 1).
                  aiManager.speechEngine.setOptionInt("sample_rate", 16000);
                  aiManager.speechEngine.setOptionInt("channel", 1);
                  aiManager.speechEngine.setOptionInt("up_channel", 1);
                  aiManager.speechEngine.setOptionBoolean("enable_resampler", true);
                  aiManager.speechEngine.setOptionInt("custom_sample_rate", 16000);
                  aiManager.speechEngine.setOptionInt("custom_channel", 1);
                  // Options set before this call are in place at init. The VAD, punctuation and
                  // result-type options below are set only after init has returned 0.
                  int initResult = aiManager.speechEngine.initEngine();
                  MediaProgressTracker timer = aiManager.playerState;
                  Handler handler = aiManager.handler;
                  boolean engineReady;
                  // A nonzero initEngine result tears the session down and reports k_2.g() through
                  // sendCommand. engineReady is then false, so no start directives are sent.
                  if (initResult != 0) {
                     Log.i("AIManager", "\u521d\u59cb\u5316\u5f15\u64ce\u5931\u8d25");
                     aiManager.stopDecoding();
                     aiManager.finishStream();
                     handler.removeCallbacksAndMessages(null);
                     timer.reset();
                     aiManager.sendCommand(k_2.g());
                     aiManager.paused = false;
                     engineReady = false;
                  } else {
                     AsrResultListener listener = new AsrResultListener(aiManager);
                     aiManager.speechEngine.setListener(listener);
                     engineReady = true;
                  }
                  if (engineReady) {
                     aiManager.speechEngine.setOptionBoolean("asr_enable_ddc", true);
                     aiManager.speechEngine.setOptionBoolean("asr_show_nlu_punctuation", true);
                     aiManager.speechEngine.setOptionBoolean("asr_auto_stop", true);
                     aiManager.speechEngine.setOptionBoolean("asr_disable_end_punc", true);
                     aiManager.speechEngine.setOptionString("asr_result_type", "full");
                     aiManager.speechEngine.setOptionInt("asr_vad_start_silence_time", 1000);
                     aiManager.speechEngine.setOptionInt("asr_vad_end_silence_time", 1000);
                     aiManager.speechEngine.setOptionInt("vad_max_speech_duration", 15000);
                     // Directive 2001 is sent first, and directive 1000 only if 2001 returned 0. A
                     // nonzero result from either repeats the init-failure teardown, so the
                     // decoder is not restarted and no timeout message is queued.
                     if (aiManager.speechEngine.sendDirective(2001, "") != 0) {
                        aiManager.stopDecoding();
                        aiManager.finishStream();
                        handler.removeCallbacksAndMessages(null);
                        timer.reset();
                        aiManager.sendCommand(k_2.g());
                        aiManager.paused = false;
                     } else if (aiManager.speechEngine.sendDirective(1000, "") != 0) {
                        aiManager.stopDecoding();
                        aiManager.finishStream();
                        handler.removeCallbacksAndMessages(null);
                        timer.reset();
                        aiManager.sendCommand(k_2.g());
                        aiManager.paused = false;
                     } else {
                        // If opusManager is null, decoding is not restarted, but message 4 is
                        // still queued below.
                        OpusManager opusManager = aiManager.opusManager;
                        if (opusManager != null) {
                           // Any running decode stream is stopped before a new one starts. The new
                           // stream is header-less, mono, 16000 Hz with packet size 40, and
                           // delivers its output to MultiTypeHandler(24, aiManager).
                           opusManager.stopDecodeStream();
                           aiManager.opusManager.startDecodeStream(new OpusOption().setHasHead(false).setChannel(1)
                                 .setSampleRate(16000).setPacketSize(40), new MultiTypeHandler(24, aiManager));
                        }
                        // Message 4 is queued on aiManager.handler for 7000 ms later. The teardown
                        // paths above remove it again with removeCallbacksAndMessages(null).
                        handler.sendEmptyMessageDelayed(4, 7000L);
                     }
                  }
               }
            }
            // Runs for every kind-0 packet, including the start/stop packet itself. A packet goes
            // to the Opus stream only while stopped is true and its length equals queueLimit
            // exactly; for example, with queueLimit 40, a 41-byte packet is dropped.
            AiManager aiManager = (AiManager) owner;
            if (aiManager.stopped && data.length == aiManager.queueLimit) {
               aiManager.opusManager.writeAudioStream(data);
            }
            return;
         }
         case 1: {
            // Kind 1 parses packets only when App.isDebug is false; otherwise it ignores them
            // entirely.
            if (!App.isDebug) {
               System.out.println("\u6536\u5230\u6570\u636e\uff1a" + ResIds.bytesToHex(data));
               byte command = data[0];
               byte flag = data[1];
               // Command 1 with flag 0xFF carries a level in data[2], masked to 0..255. For
               // example, byte -56 becomes 200.
               if (command == 1 && flag == -1) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  int level = data[2] & 0xff;
                  // Every element of pendingCommands is cast to TaggedHolder, so a listener of
                  // another class throws ClassCastException. Only holders of kind 1 act on this
                  // report.
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     TaggedHolder holder = (TaggedHolder) listener;
                     switch (holder.kind) {
                        case 1: {
                           DeviceSettingsFragment fragment = (DeviceSettingsFragment) holder.value;
                           float progress = level;
                           // isAdded and getActivity are checked first because requireActivity
                           // throws once the fragment is detached. A detached fragment simply
                           // misses the update.
                           if (fragment.isAdded() && fragment.getActivity() != null) {
                              fragment.requireActivity().runOnUiThread(new ScoreProgressUpdater(fragment, progress));
                           }
                           continue;
                        }
                        default:
                           continue;
                     }
                  }
               } else if (command == 4 && flag == -1) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value = data[2];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 5 && flag == -1) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value = data[2];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 6 && flag == -1) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value = data[2];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 11 && flag == -3) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value1 = data[2];
                  byte value2 = data[3];
                  byte value3 = data[4];
                  byte value4 = data[5];
                  byte value5 = data[6];
                  byte value6 = data[7];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 12 && flag == -3) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value1 = data[2];
                  byte value2 = data[3];
                  byte value3 = data[4];
                  byte value4 = data[5];
                  byte value5 = data[6];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 14 && flag == -3) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value = data[2];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 15 && flag == -3) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  byte value = data[2];
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     // listeners take no action on this report
                  }
               } else if (command == 16 && flag == -1) {
                  DeviceSettingsSender sender = (DeviceSettingsSender) owner;
                  device.getAddress();
                  // Command 16 appends data[2..5] as signed decimal text. Each byte can therefore
                  // contribute more than one character, or a minus sign.
                  StringBuilder builder = new StringBuilder();
                  builder.append(data[2]);
                  builder.append(data[3]);
                  builder.append(data[4]);
                  builder.append(data[5]);
                  for (DeviceDataListener listener : (ArrayList<DeviceDataListener>) sender.pendingCommands) {
                     String rawVersion = builder.toString();
                     TaggedHolder holder = (TaggedHolder) listener;
                     switch (holder.kind) {
                        case 0: {
                           FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) holder.value;
                           String version;
                           if (rawVersion != null && rawVersion.length() == 4) {
                              try {
                                 Character.getNumericValue(rawVersion.charAt(0));
                                 int major = Character.getNumericValue(rawVersion.charAt(1));
                                 int minor = Character.getNumericValue(rawVersion.charAt(2));
                                 int patch = Character.getNumericValue(rawVersion.charAt(3));
                                 version = String.format("%d.%d.%d", Integer.valueOf(major),
                                       Integer.valueOf(minor), Integer.valueOf(patch));
                              } catch (NumberFormatException e) {
                                 version = "0.0.0.0";
                              }
                           } else {
                              version = "0.0.0.0";
                           }
                           // The version is stored on the activity before d_2 is posted to that
                           // activity's UI thread.
                           activity.version = version;
                           activity.runOnUiThread(new d_2(23, holder));
                           continue;
                        }
                        default:
                           continue;
                     }
                  }
               }
            }
            return;
         }
         case 2: {
            // Like kind 1, kind 2 runs only when App.isDebug is false. The try block catches any
            // exception, including one from a short packet; it is printed and that packet is
            // dropped.
            if (!App.isDebug) {
               try {
                  byte command = data[0];
                  if (command == 3) {
                     Log.i("DeviceReportDataManager", "\u8bbe\u7f6e\u65f6\u95f4:" + ResIds.bytesToHex(data));
                  } else if (command == 2 && data[1] == -1) {
                     String startText = ResIds.bytesToDateString(new byte[]{data[3], data[4], data[5], data[6]});
                     String endText = ResIds.bytesToDateString(new byte[]{data[7], data[8], data[9], data[10]});
                     String recordText = ResIds.bytesToDateString(new byte[]{data[11], data[12], data[13], data[14]});
                     // Parsing and saving continue only when e_2.w(startText) returns false.
                     if (!e_2.w(startText)) {
                        long startTime = DateTimeHelper.parseDateTime(startText);
                        // The parsed values are treated as seconds: endTime is multiplied by 1000
                        // for Calendar and lowered by 3600 for each record.
                        long endTime = DateTimeHelper.parseDateTime(endText);
                        long recordTime = DateTimeHelper.parseDateTime(recordText);
                        Log.i("DeviceReportDataManager",
                              "\u6536\u5230\u7684\u5f00\u59cb\u65f6\u95f4:" + startTime + " -> " + startText);
                        Log.i("DeviceReportDataManager",
                              "\u6536\u5230\u7684\u7ed3\u675f\u65f6\u95f4:" + endTime + " -> " + endText);
                        Log.i("DeviceReportDataManager",
                              "\u6536\u5230\u7684\u8bb0\u5f55\u65f6\u95f4:" + recordTime + " -> " + recordText);
                        // The reporting device is found in the shared device list by exact MAC
                        // match, and the first match wins. If the list is null or has no match,
                        // nothing is built or saved.
                        String address = device.getAddress();
                        List devices = DeviceManagerHolder.instance.deviceList;
                        DeviceInfo info = null;
                        if (devices != null) {
                           int size = devices.size();
                           for (int index = 0; index < size; index++) {
                              DeviceInfo candidate = (DeviceInfo) devices.get(index);
                              if (candidate.getMac().equals(address)) {
                                 info = candidate;
                                 break;
                              }
                           }
                        }
                        if (info != null) {
                           ArrayList<AddDeviceData> records = new ArrayList<>();
                           int length = data.length;
                           StringBuilder builder = new StringBuilder();
                           // each 7-byte record covers one hour, counting back from the end time
                           for (int offset = 15; offset < length - 6; offset += 7) {
                              AddDeviceData record = new AddDeviceData();
                              DeviceSyncManager reportHandler = (DeviceSyncManager) owner;
                              Calendar calendar = Calendar.getInstance();
                              long millis = endTime * 1000L;
                              calendar.setTimeInMillis(millis);
                              // Calendar fields 12, 13 and 14 are MINUTE, SECOND and MILLISECOND,
                              // so each record time is the start of its hour, in seconds. An end
                              // time of 10:37:12 gives records at 10:00:00, then 09:00:00.
                              calendar.set(12, 0);
                              calendar.set(13, 0);
                              calendar.set(14, 0);
                              record.setRecordTime(calendar.getTimeInMillis() / 1000L);
                              record.setDeviceId(info.getId());
                              record.setAddress(device.getAddress());
                              // Record layout: byte 0 is wearing duration, bytes 1–2 are steps
                              // read together as one value, and bytes 3–6 are the too-close,
                              // head-tilt, distraction and lookout alert counts.
                              long wearingDuration = DeviceSyncManager.parseUnsignedHexLong(new byte[]{data[offset]});
                              byte[] stepBytes = new byte[2];
                              stepBytes[0] = data[offset + 1];
                              stepBytes[1] = data[offset + 2];
                              long steps = DeviceSyncManager.parseUnsignedHexLong(stepBytes);
                              long tooClose = DeviceSyncManager.parseUnsignedHexLong(new byte[]{data[offset + 3]});
                              long headTilt = DeviceSyncManager.parseUnsignedHexLong(new byte[]{data[offset + 4]});
                              long distraction = DeviceSyncManager.parseUnsignedHexLong(new byte[]{data[offset + 5]});
                              long lookout = DeviceSyncManager.parseUnsignedHexLong(new byte[]{data[offset + 6]});
                              // The log line shows this record's unrounded endTime and millis,
                              // taken before the 3600-second decrement at the end of the loop.
                              builder.append("\u65f6\u95f4:" + endTime + " -> " + reportHandler.dateFormat.format(new Date(millis))
                                    + ",\u4f69\u6234\u65f6\u957f:" + wearingDuration + ",\u6b65\u6570:" + steps
                                    + ",\u8fc7\u8fd1:" + tooClose + ",\u5934\u504f:" + headTilt + ",\u4e0d\u96c6\u4e2d:"
                                    + distraction + ",\u8fdc\u773a\u6570\u636e:" + lookout);
                              builder.append("\r\n");
                              record.setWearingDuration(wearingDuration);
                              record.setSteps(steps);
                              record.setTooCloseAlertCount(tooClose);
                              record.setHeadTiltAlertCount(headTilt);
                              record.setDistractionAlertCount(distraction);
                              record.setLookoutAlertCount(lookout);
                              records.add(record);
                              endTime -= 3600L;
                           }
                           Log.i("DeviceReportDataManager", builder.toString());
                           // Records are saved under the device address even when the list is
                           // empty. For example, a 15-byte packet saves an empty list.
                           DeviceDataCacheManager.getInstance().saveRecords(device.getAddress(), records);
                        }
                     }
                  }
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }
            return;
         }
         case 3: {
            // Kind 3 forwards only packets whose first byte is 8, and only while the shared AI
            // manager is not paused. Because the command-9 wake path sets paused to true, chart
            // data is dropped until paused is cleared.
            if (!App.isDebug && data[0] == 8 && !AiManagerHolder.instance.paused) {
               ((DeviceChartSyncManager) owner).handleChartData(data);
            }
            return;
         }
         case 4: {
            BleOtaManager otaManager = (BleOtaManager) owner;
            // Every packet is logged before the device filter, including packets from other
            // devices.
            Logger2.log(otaManager.TAG,
                  "onBleDataNotification ::: device : " + BluetoothUtil.printBtDeviceInfo(device)
                  + ", data : " + CHexConver.byte2HexStr(data));
            // Only packets from the tracked connectedDevice reach the OTA manager; the SPP path
            // applies the same filter.
            if (DeviceAddrManager.getInstance().isMatchDevice(otaManager.connectedDevice, device)) {
               otaManager.onReceiveDeviceData(device, data);
            }
            return;
         }
         default: {
            super.onBleDataNotification(device, serviceUuid, characteristicUuid, data);
            if (!App.isDebug) {
               byte command = data[0];
               byte flag = data[1];
               // Command 9 acts on the shared AI manager. Flag 1 schedules a response text, flag
               // 16 tears the session down, flag 0 shows a tip, and any other flag is ignored.
               if (command == 9) {
                  if (1 == flag) {
                     // The flag-1 path uses AiManagerHolder.instance, not owner; only the flag-16
                     // path casts owner.
                     AiManager aiManager = AiManagerHolder.instance;
                     Context context = aiManager.context;
                     Activity activity = null;
                     if (context != null) {
                        // walk the wrapper chain to the hosting activity
                        ArrayList<Context> visited = new ArrayList<>();
                        while (true) {
                           if (context instanceof ContextWrapper) {
                              if (context instanceof Activity) {
                                 activity = (Activity) context;
                              } else {
                                 // A DecorContext is not an Activity, so its activity is read by
                                 // reflection from the private mActivityContext weak reference.
                                 // Any reflection failure leaves activity null, and the walk moves
                                 // on to the base context.
                                 if (context.getClass().getName()
                                       .equals("com.android.internal.policy.DecorContext")) {
                                    try {
                                       Field declaredField = context.getClass()
                                             .getDeclaredField("mActivityContext");
                                       declaredField.setAccessible(true);
                                       activity = (Activity) ((WeakReference) declaredField.get(context))
                                             .get();
                                    } catch (Exception e) {
                                       activity = null;
                                    }
                                 } else {
                                    activity = null;
                                 }
                                 // When nothing was found, the walk records the context and steps
                                 // to getBaseContext. It stops when that returns null or a context
                                 // already seen.
                                 if (activity == null) {
                                    visited.add(context);
                                    context = ((ContextWrapper) context).getBaseContext();
                                    if (context != null && !visited.contains(context)) {
                                       continue;
                                    }
                                    activity = null;
                                 }
                              }
                           } else {
                              activity = null;
                           }
                           // Whatever context the walk ends on must pass
                           // ApiService.isValidActivity; otherwise activity is cleared and nothing
                           // is scheduled.
                           if (!ApiService.isValidActivity(activity)) {
                              activity = null;
                           }
                           break;
                        }
                     }
                     if (activity != null) {
                        Log.i("AIManager", "\u5524\u8d77AI");
                        // paused is set to true before the task is posted, and from then on it
                        // blocks kind-3 chart forwarding.
                        aiManager.paused = true;
                        List configList = aiManager.configList;
                        // Non-empty configList entries are preferred; tip texts are used only when
                        // configList is null or empty.
                        String text = configList != null && !configList.isEmpty()
                              ? aiManager.pickRandom(aiManager.configList)
                              : aiManager.pickRandom(aiManager.getTipTexts());
                        // The chosen text is posted with 0 as an AiResultDispatchTask, 100 ms
                        // later, on the AI manager's handler.
                        aiManager.handler.postDelayed(new AiResultDispatchTask(aiManager, text, 0), 100L);
                     }
                  } else if (16 == flag) {
                     Log.i("AIManager", "\u6253\u65adAI1");
                     AiManager aiManager = AiManagerHolder.instance;
                     // Teardown runs in a fixed order: encoding, decoding, stream, then session,
                     // before retryCount is reset so the next session starts counting from zero.
                     aiManager.stopEncoding();
                     aiManager.stopDecoding();
                     aiManager.finishStream();
                     aiManager.endSession();
                     aiManager.retryCount = 0;
                     UUID.randomUUID().toString();
                     // This is the only place a non-numbered kind casts owner, so any other owner
                     // type throws ClassCastException only when a flag-16 packet arrives.
                     MainThreadExecutor executor = (MainThreadExecutor) owner;
                     // BridgeCommand(2) is posted at once and BridgeCommand(3) 2000 ms later, both
                     // on the same main handler, so they run in that order.
                     executor.mainHandler.post(new BridgeCommand(2));
                     executor.mainHandler.postDelayed(new BridgeCommand(3), 2000L);
                  } else if (flag == 0) {
                     // Flag 0 only asks the shared AI manager for a random tip.
                     AiManagerHolder.instance.showRandomTip();
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public final void onConnection(BluetoothDevice device, int status) {
      // Only the OTA kind handles connection changes; other kinds keep the base-class behaviour.
      switch (this.kind) {
         case 4: {
            BleOtaManager otaManager = (BleOtaManager) this.owner;
            Logger2.info(otaManager.TAG,
                  "onConnection ::: device : " + BluetoothUtil.printBtDeviceInfo(device) + ", status : " + status);
            // Status 1 counts as connected. The device is adopted only when none is tracked yet,
            // so an existing connectedDevice is kept.
            if (status == 1) {
               Logger2.info(otaManager.TAG, "OTA\u8bbe\u5907\u8fde\u63a5\u6210\u529f");
               if (otaManager.connectedDevice == null) {
                  otaManager.updateConnectedDevice(device);
               }
               BaseOpImpl controller = otaManager.rcspController;
               // MTU is reported only for BLE connections that have a GATT: getBleMtu plus 3, with
               // status 0, matching the block-size path.
               if (controller.getBtOperation().isConnectedBLEDevice(device)) {
                  int bleMtu = controller.getBtOperation().getBleMtu(device);
                  Logger2.info(otaManager.TAG, "BLE MTU: " + bleMtu);
                  if (controller.getBtOperation().getDeviceGatt(device) != null) {
                     BluetoothGatt deviceGatt = controller.getBtOperation().getDeviceGatt(device);
                     bleMtu += 3;
                     otaManager.onMtuChanged(deviceGatt, bleMtu, 0);
                  }
               }
            }
            // Runs for every status. After a status-1 adoption, connectedDevice equals device, so
            // the event passes through.
            BluetoothDevice currentDevice = otaManager.connectedDevice;
            if (currentDevice == null || BluetoothUtil.deviceEquals(device, currentDevice)) {
               // onBtDeviceConnection runs before the device is cleared, so it still sees the
               // tracked device. For status 2 or 0 on that device, tracking is dropped afterwards.
               otaManager.onBtDeviceConnection(device, status);
               if ((status == 2 || status == 0) && BluetoothUtil.deviceEquals(device, otaManager.connectedDevice)) {
                  otaManager.updateConnectedDevice(null);
               }
            }
            return;
         }
         default: {
            super.onConnection(device, status);
            return;
         }
      }
   }

   @Override
   public final void onSppDataNotification(BluetoothDevice device, byte[] data) {
      switch (this.kind) {
         case 4: {
            // Serial data passes the same device filter as the OTA notification path and reaches
            // the same onReceiveDeviceData handler.
            DeviceAddrManager addrManager = DeviceAddrManager.getInstance();
            BleOtaManager otaManager = (BleOtaManager) this.owner;
            if (addrManager.isMatchDevice(otaManager.connectedDevice, device)) {
               otaManager.onReceiveDeviceData(device, data);
            }
            return;
         }
         default: {
            // Kinds other than OTA keep the base-class handling of serial data.
            super.onSppDataNotification(device, data);
            return;
         }
      }
   }
}
