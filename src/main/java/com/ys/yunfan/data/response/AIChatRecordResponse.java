package com.ys.yunfan.data.response;

import java.util.List;

/**
 * The AI chat history.
 */
public class AIChatRecordResponse extends CommonResponse<List<AIChatRecord>> {
}
