// Stand-in for the wearables the app talks to (system property sim.devices, "name@AA:BB:CC:DD:EE:FF,name2@..."; one default otherwise): address, advertising data, state and answers to the frames they are sent.
package com.jieli.bluetooth.sim;

import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.f_2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SimulatedDevice {
    public static final String DEFAULT_ADDRESS = "08:3C:FF:C9:68:46";
    /** Manufacturer id the app's scan filter keeps. */
    public static final int MANUFACTURER_ID = 0xFB22;
    public static final int OTA_CMD = 0xE0;

    /** Setting that lists the simulated devices. */
    public static final String DEVICES_PROPERTY = "sim.devices";

    private static List<SimulatedDevice> devices;
    private static SimulatedDevice linked;

    public String address = DEFAULT_ADDRESS;
    public String name = "Sim-Device";
    public boolean inReach = true;
    public int battery = 80;
    /** Firmware version as the four bytes of the 10 FF answer. */
    public byte[] version = {0, 1, 0, 0};
    public int eqMode = 0;
    public final byte[][] eqGains = new byte[8][10];
    /** Last value set per command (04, 05, 06, 0E, 0F ...), echoed when queried. */
    public final byte[][] settings = new byte[256][];
    public final List<byte[]> received = new ArrayList<>();
    private int otaBytes;
    /** What the wearer says to the assistant, one utterance per recording (-Dsim.device.says, "|" between them). */
    public final List<String> says = new ArrayList<>(System.getProperty("sim.device.says", "").isEmpty()
            ? List.of() : List.of(System.getProperty("sim.device.says").split("\\|")));
    /** The answers the device has played to the end, one per playback. */
    public final List<String> played = new ArrayList<>();
    private ByteArrayOutputStream playback;
    /** Hourly records kept by the device, by the hour's start (Unix seconds). */
    public final java.util.TreeMap<Long, byte[]> hourly = new java.util.TreeMap<>();
    private byte[] otaImage = new byte[0];

    /** The device with the link up, else the first one. */
    public static synchronized SimulatedDevice get() {
        return linked != null ? linked : all().get(0);
    }

    public boolean accepts(String mac) {
        return inReach && address.equalsIgnoreCase(mac);
    }

    /** Manufacturer data of the advertisement (after the company id). */
    public byte[] advertisement() {
        return new byte[]{1, (byte) battery};
    }

    /** Frames the device pushes as soon as the link is up. */
    public List<byte[]> onConnected() {
        List<byte[]> out = new ArrayList<>();
        out.add(new byte[]{1, -1, (byte) battery});
        return out;
    }

    /** Handles one frame from the app and returns the frames the device answers with. */
    public synchronized List<byte[]> onWrite(byte[] frame) {
        received.add(frame.clone());
        List<byte[]> out = new ArrayList<>();
        if (frame.length < 2) {
            // An empty status query: the device reports its battery.
            out.add(new byte[]{1, -1, (byte) battery});
            return out;
        }
        int cmd = frame[0] & 0xFF;
        int flag = frame[1] & 0xFF;
        if (cmd == 0x02 && flag == 0xFF) {
            out.add(hourlyRecords(frame.length > 2 ? frame[2] : 0));
            return out;
        }
        if (cmd == OTA_CMD) {
            // E0 FE starts a firmware image, E0 FD carries its next part; each is answered with the byte count so far.
            if (flag == 0xFE) {
                otaBytes = 0;
                otaImage = new byte[0];
            } else if (flag == 0xFC) {
                install(otaImage);
            } else {
                otaBytes += frame.length - 2;
                otaImage = appendImage(otaImage, frame);
            }
            out.add(new byte[]{(byte) OTA_CMD, -1, (byte) (otaBytes >> 24), (byte) (otaBytes >> 16), (byte) (otaBytes >> 8), (byte) otaBytes});
            return out;
        }
        if (aiFrame(cmd, flag, frame, out)) {
            return out;
        }
        if (cmd == 0x10 && flag == 0xFF) {
            out.add(new byte[]{0x10, -1, version[0], version[1], version[2], version[3]});
        } else if (cmd == 0x01 && flag == 0xFF) {
            out.add(new byte[]{1, -1, (byte) battery});
        } else if (cmd == 0x03 && flag == 0xFE) {
            out.add(frame.clone());
        } else if (flag == 0xFE || flag == 0xFD) {
            settings[cmd] = Arrays.copyOfRange(frame, 2, frame.length);
            byte[] echo = frame.clone();
            echo[1] = flag == 0xFE ? (byte) -1 : (byte) 0xFD;
            out.add(echo);
        } else if (flag == 0xFF && settings[cmd] != null) {
            byte[] value = settings[cmd];
            byte[] echo = new byte[2 + value.length];
            echo[0] = (byte) cmd;
            echo[1] = -1;
            System.arraycopy(value, 0, echo, 2, value.length);
            out.add(echo);
        }
        return out;
    }

    /** Keeps one hour's record (hour = its start in Unix seconds), as the device counts them. */
    public synchronized void record(long hour, int wearing, int steps, int tooClose, int headTilt, int distraction, int lookout) {
        hourly.put(hour - hour % 3600, new byte[]{(byte) wearing, (byte) (steps >> 8), (byte) steps, (byte) tooClose, (byte) headTilt, (byte) distraction, (byte) lookout});
    }

    /**
     * The 02 FF answer to the app's 02 FF hh: start, end and record time (4 bytes each, Unix seconds),
     * then one 7-byte record per hour from the end hour back to the start hour, for the kept hours up
     * to hour hh of today. Without records the times are zero.
     */
    private byte[] hourlyRecords(byte hour) {
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.set(java.util.Calendar.HOUR_OF_DAY, hour & 0xFF);
        until.set(java.util.Calendar.MINUTE, 0);
        until.set(java.util.Calendar.SECOND, 0);
        until.set(java.util.Calendar.MILLISECOND, 0);
        java.util.NavigableMap<Long, byte[]> kept = hourly.headMap(until.getTimeInMillis() / 1000, true);
        long start = kept.isEmpty() ? 0 : kept.firstKey();
        long end = kept.isEmpty() ? 0 : kept.lastKey();
        int hours = kept.isEmpty() ? 0 : (int) ((end - start) / 3600) + 1;
        byte[] frame = new byte[15 + 7 * hours];
        frame[0] = 2;
        frame[1] = -1;
        frame[2] = hour;
        long now = kept.isEmpty() ? 0 : System.currentTimeMillis() / 1000;
        long[] times = {start, end, now};
        for (int i = 0; i < 3; i++) {
            for (int b = 0; b < 4; b++) {
                frame[3 + 4 * i + b] = (byte) (times[i] >> (24 - 8 * b));
            }
        }
        for (int i = 0; i < hours; i++) {
            byte[] values = kept.get(end - 3600L * i);
            if (values != null) {
                System.arraycopy(values, 0, frame, 15 + 7 * i, 7);
            }
        }
        return frame;
    }

    public synchronized EqPresetInfo eqPresets() {
        List<EqInfo> list = new ArrayList<>();
        for (int mode = 0; mode < eqGains.length; mode++) {
            list.add(new EqInfo(mode, eqGains[mode].clone()));
        }
        return new EqPresetInfo(list);
    }

    public synchronized EqInfo currentEq() {
        return new EqInfo(eqMode, eqGains[eqMode].clone());
    }

    public synchronized void setEq(EqInfo info) {
        int mode = info.getMode();
        if (mode < 0 || mode >= eqGains.length) return;
        eqMode = mode;
        byte[] value = info.getValue();
        if (value != null) {
            System.arraycopy(value, 0, eqGains[mode], 0, Math.min(value.length, eqGains[mode].length));
        }
    }

    /**
     * The voice assistant's frames: 07 FE 01/00 start/stop recording (answered 07 FF 01, the voice
     * frames, 07 FF 00), 0D FE 01 starts a playback, 0D FD carries its audio, 09 FE 00 leaves the AI.
     * A playback ends when the next of these comes.
     */
    private boolean aiFrame(int cmd, int flag, byte[] frame, List<byte[]> out) {
        if (cmd == 0x07 && flag == 0xFE && frame.length > 2) {
            endPlayback();
            if (frame[2] == 1) {
                out.add(new byte[]{7, -1, 1});
                String utterance = says.isEmpty() ? "" : says.remove(0);
                if (utterance.isEmpty()) {
                    // nothing said: the device listens until the app stops the recording
                    return true;
                }
                out.addAll(voiceFrames(utterance));
            }
            out.add(new byte[]{7, -1, 0});
            return true;
        }
        if (cmd == 0x0D && flag == 0xFE) {
            endPlayback();
            playback = new ByteArrayOutputStream();
            return true;
        }
        if (cmd == 0x0D && flag == 0xFD) {
            if (playback != null) {
                playback.write(frame, 2, frame.length - 2);
            }
            return true;
        }
        if (cmd == 0x09 && flag == 0xFE) {
            endPlayback();
            return true;
        }
        return false;
    }

    /** The codec stand-in carries PCM as it is; speech is its UTF-8 text, in 40-byte frames, zero-padded. */
    static List<byte[]> voiceFrames(String utterance) {
        byte[] pcm = utterance.getBytes(StandardCharsets.UTF_8);
        List<byte[]> frames = new ArrayList<>();
        for (int off = 0; off < pcm.length; off += 40) {
            byte[] frame = new byte[40];
            System.arraycopy(pcm, off, frame, 0, Math.min(40, pcm.length - off));
            frames.add(frame);
        }
        return frames;
    }

    private void endPlayback() {
        if (playback == null) {
            return;
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (byte b : playback.toByteArray()) {
            if (b != 0) {
                text.write(b);
            }
        }
        played.add(new String(text.toByteArray(), StandardCharsets.UTF_8));
        playback = null;
    }

    /** The wearer presses the AI button: 09 01 wakes the assistant, 09 10 interrupts it, 09 00 asks for a tip. */
    public void aiButton(int action) {
        byte[] frame = {9, (byte) action};
        new Handler(Looper.getMainLooper()).post(new f_2(JL_BluetoothManager.getInstance(null), frame, 0));
    }

    /** All simulated devices, read once from the setting. */
    public static synchronized List<SimulatedDevice> all() {
        if (devices == null) {
            devices = new ArrayList<>();
            String setting = System.getProperty(DEVICES_PROPERTY, "");
            for (String entry : setting.split(",")) {
                int at = entry.lastIndexOf('@');
                if (at <= 0) continue;
                SimulatedDevice device = new SimulatedDevice();
                device.name = entry.substring(0, at).trim();
                device.address = entry.substring(at + 1).trim().toUpperCase();
                devices.add(device);
            }
            if (devices.isEmpty()) {
                devices.add(new SimulatedDevice());
            }
        }
        return devices;
    }

    /** The simulated device with this address, or null. */
    public static synchronized SimulatedDevice find(String mac) {
        for (SimulatedDevice device : all()) {
            if (device.address.equalsIgnoreCase(mac)) return device;
        }
        return null;
    }

    /** Marks the device whose link is up (null when none is). */
    public static synchronized void setLinked(SimulatedDevice device) {
        linked = device;
    }

    /** Forgets the devices and their state; the setting is read again. */
    public static synchronized void reset() {
        devices = null;
        linked = null;
    }

    private static byte[] appendImage(byte[] image, byte[] frame) {
        byte[] out = Arrays.copyOf(image, image.length + frame.length - 2);
        System.arraycopy(frame, 2, out, image.length, frame.length - 2);
        return out;
    }

    /** Flashes a received image: its header "Va.b.c.d" becomes the version the device reports. */
    private void install(byte[] image) {
        String header = new String(image, 0, Math.min(image.length, 16), java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[Vv]?(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)").matcher(header);
        if (m.find()) {
            for (int i = 0; i < 4; i++) {
                version[i] = (byte) Integer.parseInt(m.group(i + 1));
            }
        }
    }

    /** The wearer walks out of reach: the device stops advertising and a link to it drops. */
    public void goOutOfReach() {
        inReach = false;
        if (linked == this) {
            com.jieli.bluetooth.impl.JL_BluetoothManager.c(com.jieli.bluetooth.impl.JL_BluetoothManager.getInstance(null), 0);
        }
    }
}
