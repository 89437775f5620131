package com.bytedance.speech.speechengine;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cloud speech engine (ASR and TTS) with no network. Options are kept as the app
 * sets them; directives and fed audio are handled on the engine's own thread, which reports
 * messages to the listener. ASR reads the fed PCM bytes as UTF-8 text (zero bytes are silence);
 * TTS turns tts_text (SSML tags removed) into PCM bytes the same way, so the device stand-in can
 * hear what is said.
 */
public class SpeechEngine {
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Map<String, Object> options = new HashMap<>();
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private Context context;
    private SpeechListener listener;
    private ExecutorService worker;
    private boolean initialized;
    private volatile boolean running;
    private boolean finished;

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized long createEngine() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        return hashCode();
    }

    public synchronized void destroyEngine() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        initialized = false;
        running = false;
        options.clear();
        listener = null;
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionBoolean(String key, boolean value) {
        options.put(key, value);
    }

    public void setOptionDouble(String key, double value) {
        options.put(key, value);
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /** Returns 0 once created with engine_name "asr" or "tts", else an error code. */
    public synchronized int initEngine() {
        if (worker == null) {
            return -1;
        }
        String name = string("engine_name");
        if (!"asr".equals(name) && !"tts".equals(name)) {
            return -2;
        }
        initialized = true;
        return 0;
    }

    /** 1000 start, 1001 stop, 2001 stop at once, 1100 end of the spoken input (ASR). */
    public synchronized int sendDirective(int directive, String data) {
        if (!initialized || worker == null) {
            return -1;
        }
        switch (directive) {
            case 1000:
                if (running) {
                    return -3;
                }
                running = true;
                worker.execute(this::start);
                return 0;
            case 1001:
            case 2001:
                if (running) {
                    running = false;
                    worker.execute(() -> send(1002, new byte[0]));
                }
                return 0;
            case 1100:
                if (!running || !"asr".equals(string("engine_name"))) {
                    return -3;
                }
                worker.execute(this::finishTalking);
                return 0;
            default:
                return -4;
        }
    }

    public synchronized int feedAudio(byte[] data, int len) {
        if (!running || worker == null || !"asr".equals(string("engine_name"))) {
            return -1;
        }
        byte[] copy = new byte[Math.min(len, data.length)];
        System.arraycopy(data, 0, copy, 0, copy.length);
        worker.execute(() -> hear(copy));
        return 0;
    }

    private void start() {
        send(1001, new byte[0]);
        if ("asr".equals(string("engine_name"))) {
            heard.reset();
            finished = false;
        } else {
            try {
                // the synthesis service answers after a round trip, as the cloud one does
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            speak();
        }
    }

    private void hear(byte[] pcm) {
        if (finished) {
            return;
        }
        heard.write(pcm, 0, pcm.length);
        send(1201, result(false));
    }

    private void finishTalking() {
        if (finished) {
            return;
        }
        finished = true;
        send(1204, result(true));
        synchronized (this) {
            running = false;
        }
        send(1002, new byte[0]);
    }

    /** Builds the recognition JSON: whole text, one utterance, one word per character. */
    private byte[] result(boolean definite) {
        byte[] pcm = heard.toByteArray();
        // A real recognizer times words by the speech it hears, but here the times come from byte
        // offsets. At the default 16000 Hz and one channel, bytesPerMs is 32, so a one-byte
        // character at byte 64 gets start_time 64/32 = 2 and end_time 65/32 = 2.
        int bytesPerMs = Math.max(1, integer("sample_rate", 16000) * 2 * integer("channel", 1) / 1000);
        StringBuilder text = new StringBuilder();
        JSONArray words = new JSONArray();
        int firstStart = -1;
        int lastEnd = 0;
        try {
            int i = 0;
            while (i < pcm.length) {
                int b = pcm[i] & 0xFF;
                if (b == 0) {
                    i++;
                    continue;
                }
                int size = b < 0x80 ? 1 : b < 0xE0 ? 2 : b < 0xF0 ? 3 : 4;
                if (i + size > pcm.length) {
                    break;
                }
                String ch = new String(pcm, i, size, StandardCharsets.UTF_8);
                text.append(ch);
                int start = i / bytesPerMs;
                int end = (i + size) / bytesPerMs;
                if (firstStart < 0) {
                    firstStart = start;
                }
                lastEnd = end;
                if (!ch.trim().isEmpty()) {
                    words.put(new JSONObject().put("text", ch).put("start_time", start).put("end_time", end));
                }
                i += size;
            }
            JSONObject root = new JSONObject();
            root.put("audio_info", new JSONObject().put("duration", pcm.length / bytesPerMs));
            JSONObject result = new JSONObject().put("text", text.toString().trim());
            JSONArray utterances = new JSONArray();
            if (words.length() > 0) {
                utterances.put(new JSONObject().put("text", text.toString().trim()).put("start_time", firstStart)
                        .put("end_time", lastEnd).put("definite", definite).put("words", words));
            }
            result.put("utterances", utterances);
            root.put("result", result);
            return root.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    private void speak() {
        String text = string("tts_text");
        if (text == null) {
            text = "";
        }
        if ("ssml".equals(string("tts_text_type"))) {
            text = text.replaceAll("<[^>]*>", "");
        }
        byte[] pcm = text.trim().getBytes(StandardCharsets.UTF_8);
        // No audio is played even when the player option is on, unlike a real TTS engine. The
        // option only adds message 1401 before the data and 1402 after it, and it counts as on
        // unless it was set to false.
        boolean player = !Boolean.FALSE.equals(options.get("tts_enable_player"));
        send(1403, new byte[0]);
        if (player) {
            send(1401, new byte[0]);
        }
        int chunk = 640;
        for (int off = 0; off < pcm.length && running; off += chunk) {
            byte[] part = new byte[Math.min(chunk, pcm.length - off)];
            System.arraycopy(pcm, off, part, 0, part.length);
            send(1400, part);
        }
        send(1404, new byte[0]);
        send(1409, new byte[0]);
        if (player) {
            send(1402, new byte[0]);
        }
    }

    private void send(int type, byte[] data) {
        SpeechListener l = listener;
        if (l != null) {
            l.onSpeechMessage(type, data, data.length);
        }
    }

    private String string(String key) {
        Object value = options.get(key);
        return value instanceof String ? (String) value : null;
    }

    private int integer(String key, int fallback) {
        Object value = options.get(key);
        return value instanceof Integer ? (Integer) value : fallback;
    }
}
