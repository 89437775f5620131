package com.ys.yunfan.data.response;

/**
 * An AI chat answer.
 */
public class AIDataResponse extends CommonResponse<AIData> {
}
