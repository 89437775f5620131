package com.bumptech.glide.manager;

// Stand-in for the ttnet feedback-log callback that R8 moved under this name (outside code).
public interface n_2 {
    void sendFeedbackLog(String key, String value);
}
