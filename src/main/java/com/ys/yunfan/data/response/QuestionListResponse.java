/*
 * Wraps a question-list reply: an errorCode and message for the outcome, plus a data holder whose
 * QuestionListData keeps the entries as QuestionData and the paging details in PageInfo. Its
 * toString nests the holder's toString, which in turn prints each entry.
 */
package com.ys.yunfan.data.response;

import java.util.List;

public class QuestionListResponse {
    /**
     * A primitive int, so an unset code reads 0, the same value as ResponseCode.SUCCESS; data can
     * still be null and must be checked before use.
     */
    private int errorCode;
    private String message;
    private QuestionListData data;

    public QuestionListData getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(QuestionListData data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "QuestionListResponse{" + "errorCode=" + errorCode + ", message='" + message + '\'' + ", data=" + data + '}';
    }

    public static class QuestionListData {
        private List<QuestionData> allData;
        private PageInfo pageInfo;

        public List<QuestionData> getAllData() {
            return allData;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setAllData(List<QuestionData> allData) {
            this.allData = allData;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        @Override
        public String toString() {
            return "QuestionListData{" + "allData=" + allData + ", pageInfo=" + pageInfo + '}';
        }
    }
}
