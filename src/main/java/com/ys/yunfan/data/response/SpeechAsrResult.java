/*
 * Models a speech-recognition result as a tree of nested classes: audio_info holds a duration, and
 * result holds a text, extra log data and a list of utterances, each with its own timing, text and
 * per-word entries. Fields keep snake_case names while the accessors use camelCase, so renaming a
 * field can break any mapper that binds values by field name. Each class only stores values;
 * nothing here checks timing order or nullness.
 */
package com.ys.yunfan.data.response;

import java.util.List;

public class SpeechAsrResult {
    /**
     * Both nested objects stay null until set, so callers must check getAudioInfo and getResult
     * for null before reading their fields.
     */
    private AudioInfo audio_info;
    private Result result;

    public AudioInfo getAudioInfo() {
        return audio_info;
    }

    public Result getResult() {
        return result;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audio_info = audioInfo;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    // 内部类：audio_info
    public static class AudioInfo {
        private int duration;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    // 内部类：result
    public static class Result {
        private Additions additions;
        /**
         * text and utterances are stored independently; nothing here keeps the segment texts
         * consistent with text.
         */
        private String text;
        private List<Utterance> utterances;

        public Additions getAdditions() {
            return additions;
        }

        public String getText() {
            return text;
        }

        public List<Utterance> getUtterances() {
            return utterances;
        }

        public void setAdditions(Additions additions) {
            this.additions = additions;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUtterances(List<Utterance> utterances) {
            this.utterances = utterances;
        }
    }

    // 内部类：additions (result 内部的)
    public static class Additions {
        /**
         * This Additions carries only log_id and is a separate type from UtteranceAdditions, so
         * the two additions objects cannot be swapped for each other.
         */
        private String log_id;

        public String getLogId() {
            return log_id;
        }

        public void setLogId(String logId) {
            this.log_id = logId;
        }
    }

    // 内部类：utterances
    public static class Utterance {
        private UtteranceAdditions additions;
        /**
         * definite is a primitive boolean, so it reads false unless set; the times are int values
         * with no unit fixed by this class.
         */
        private boolean definite;
        private int end_time;
        private int start_time;
        private String text;
        /**
         * Per-word entries repeat the start, end and text layout of the utterance itself; the list
         * stays null when no words were supplied.
         */
        private List<Word> words;

        public UtteranceAdditions getAdditions() {
            return additions;
        }

        public int getEndTime() {
            return end_time;
        }

        public int getStartTime() {
            return start_time;
        }

        public String getText() {
            return text;
        }

        public List<Word> getWords() {
            return words;
        }

        public boolean isDefinite() {
            return definite;
        }

        public void setAdditions(UtteranceAdditions additions) {
            this.additions = additions;
        }

        public void setDefinite(boolean definite) {
            this.definite = definite;
        }

        public void setEndTime(int endTime) {
            this.end_time = endTime;
        }

        public void setStartTime(int startTime) {
            this.start_time = startTime;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setWords(List<Word> words) {
            this.words = words;
        }
    }

    // 内部类：additions (utterances 内部的)
    public static class UtteranceAdditions {
        /**
         * Both values are kept as raw strings; no splitting or parsing of the hotword list happens
         * here.
         */
        private String all_matched_hotwords;
        private String fixed_prefix_result;

        public String getAllMatchedHotwords() {
            return all_matched_hotwords;
        }

        public String getFixedPrefixResult() {
            return fixed_prefix_result;
        }

        public void setAllMatchedHotwords(String allMatchedHotwords) {
            this.all_matched_hotwords = allMatchedHotwords;
        }

        public void setFixedPrefixResult(String fixedPrefixResult) {
            this.fixed_prefix_result = fixedPrefixResult;
        }
    }

    // 内部类：words
    public static class Word {
        /**
         * Word mirrors the timing and text fields of Utterance but has no additions or definite
         * flag.
         */
        private int end_time;
        private int start_time;
        private String text;

        public int getEndTime() {
            return end_time;
        }

        public int getStartTime() {
            return start_time;
        }

        public String getText() {
            return text;
        }

        public void setEndTime(int endTime) {
            this.end_time = endTime;
        }

        public void setStartTime(int startTime) {
            this.start_time = startTime;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
