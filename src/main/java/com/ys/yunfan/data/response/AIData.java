/*
 * Models one entry in an AI conversation, combining fields that mirror a chat-completion response
 * (id, created, model, choices, usage) with UI state for the entry: text sent, content, text to
 * play, error text, and request, failure, playback and recording flags. Choice, Message, Usage and
 * the two token-detail classes are non-static inner classes, so each of their instances is tied to
 * an enclosing AIData. Every method is a plain getter or setter, so the class enforces no rule
 * between the response fields and the UI flags.
 */
package com.ys.yunfan.data.response;

/**
 * AI数据
 */
public class AIData {

    /**
     * 登录人出的问题
     * */
    public static final int HUMAN = 1;
    /**
     * AI返问题
     * */
    public static final int AI = 2;

    /**
     * Fields from here to usage take their values from the AI service response; created is a long
     * that stays 0 until set.
     */
    private String id;
    private long created;
    private String model;
    private String object;
    private String serviceTier;
    /**
     * 错误内容
     * */
    private String errContent;

    /**
     * AI语音播放内容
     * */
    private String playContent;
    /**
     * 发送内容
     * */
    private String sendContent;
    /**
     * 内容
     * */
    private String content;
    /**
     * An unchecked int; no code in this class ties it to HUMAN (1) or AI (2), so callers must keep
     * it within those values themselves.
     */
    private int mode;
    /**
     * AI 请求中
     * */
    private boolean isRequesting;

    /**
     * 接口请求失败
     * */
    private boolean isRequestFail;

    /**
     * Null until set; getChoices returns the same array reference, so changes made through it
     * affect this object.
     */
    private Choice[] choices;
    private Usage usage;

    /**
     * 是否在播放
     * */
    private boolean isPlay = false;

    /**
     * 是否准备开启录音
     **/
    private boolean willStartRecord = true;

    /**
     * Keeps the declared defaults: willStartRecord true, isPlay false, and both request flags
     * false.
     */
    public AIData() {
    }

    /**
     * The only way to create an entry whose willStartRecord starts false.
     */
    public AIData(boolean willStartRecord) {
        this.willStartRecord = willStartRecord;
    }

    public String getId() {
        return id;
    }

    public String getErrContent() {
        return errContent;
    }

    public boolean isRequestFail() {
        return isRequestFail;
    }

    public String getPlayContent() {
        return playContent;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setChoices(Choice[] choices) {
        this.choices = choices;
    }

    public int getMode() {
        return mode;
    }

    public void setErrContent(String errContent) {
        this.errContent = errContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPlayContent(String playContent) {
        this.playContent = playContent;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The accessor names drop the is prefix (setRequestFail, setRequesting, setPlay) while the
     * getters keep it.
     */
    public void setRequestFail(boolean requestFail) {
        isRequestFail = requestFail;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setServiceTier(String serviceTier) {
        this.serviceTier = serviceTier;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public Choice[] getChoices() {
        return choices;
    }

    public String getContent() {
        return content;
    }

    public String getModel() {
        return model;
    }

    public String getObject() {
        return object;
    }

    public String getSendContent() {
        return sendContent;
    }

    public String getServiceTier() {
        return serviceTier;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    public boolean isWillStartRecord() {
        return willStartRecord;
    }

    public void setWillStartRecord(boolean willStartRecord) {
        this.willStartRecord = willStartRecord;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * A non-static inner class, so creating one needs an AIData instance, as in aiData.new
     * Choice().
     */
    public class Choice {
        private String finishReason;
        private Long index;
        /**
         * Typed as Object, so it accepts whatever structure the response supplies, and readers
         * must cast it.
         */
        private Object logprobs;
        private Message message;

        public String getFinishReason() {
            return finishReason;
        }

        public Long getIndex() {
            return index;
        }

        public void setFinishReason(String finishReason) {
            this.finishReason = finishReason;
        }

        public void setIndex(Long index) {
            this.index = index;
        }

        public void setLogprobs(Object logprobs) {
            this.logprobs = logprobs;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        public Object getLogprobs() {
            return logprobs;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * Besides content and role, it carries two fields of its own: exit (default false) and msg.
     */
    public class Message {
        private String content;
        private String role;

        /**
         * 是否退出
         * */
        private boolean exit = false;

        /**
         * 附加信息
         * */
        private String msg;

        public String getContent() {
            return content;
        }

        public String getRole() {
            return role;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExit(boolean exit) {
            this.exit = exit;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public boolean isExit() {
            return exit;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Token counts for a request; the class never computes totalTokens from completionTokens and
     * promptTokens, so it holds whatever value is set.
     */
    public class Usage {
        private long completionTokens;
        private CompletionTokensDetails completionTokensDetails;
        private long promptTokens;
        private PromptTokensDetails promptTokensDetails;
        /**
         * Defaults to 0 like the other long counts.
         */
        private long totalTokens;

        public long getCompletionTokens() {
            return completionTokens;
        }

        public CompletionTokensDetails getCompletionTokensDetails() {
            return completionTokensDetails;
        }

        public long getPromptTokens() {
            return promptTokens;
        }

        public PromptTokensDetails getPromptTokensDetails() {
            return promptTokensDetails;
        }

        public long getTotalTokens() {
            return totalTokens;
        }

        public void setCompletionTokens(long completionTokens) {
            this.completionTokens = completionTokens;
        }

        public void setCompletionTokensDetails(CompletionTokensDetails completionTokensDetails) {
            this.completionTokensDetails = completionTokensDetails;
        }

        public void setPromptTokens(long promptTokens) {
            this.promptTokens = promptTokens;
        }

        public void setPromptTokensDetails(PromptTokensDetails promptTokensDetails) {
            this.promptTokensDetails = promptTokensDetails;
        }

        public void setTotalTokens(long totalTokens) {
            this.totalTokens = totalTokens;
        }
    }

    /**
     * Wraps a single reasoningTokens count for the completion side.
     */
    public class CompletionTokensDetails {
        private long reasoningTokens;

        public long getReasoningTokens() {
            return reasoningTokens;
        }

        public void setReasoningTokens(long reasoningTokens) {
            this.reasoningTokens = reasoningTokens;
        }
    }


    /**
     * Wraps a single cachedTokens count for the prompt side.
     */
    public class PromptTokensDetails {
        private long cachedTokens;

        public long getCachedTokens() {
            return cachedTokens;
        }

        public void setCachedTokens(long cachedTokens) {
            this.cachedTokens = cachedTokens;
        }
    }
}
