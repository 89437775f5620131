/*
 * Carries one question entry as plain string fields, each with a getter and setter and no checks,
 * so any field may be null or empty. Entries arrive inside QuestionListResponse.QuestionListData
 * as the allData list, and that holder's toString prints each entry through the toString below.
 */
package com.ys.yunfan.data.response;

public class QuestionData {

    /**
     * Every field is a String, including the date, id, sort and rand values, so no number or date
     * parsing happens here and callers must convert these values themselves.
     */
    private String addDate;
    private String answer;
    private String content;
    private String id;
    private String lang;
    private String question;
    private String questionPage;
    private String rand;
    private String sort;

    public String getAddDate() {
        return addDate;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionPage() {
        return questionPage;
    }

    public String getRand() {
        return rand;
    }

    public String getSort() {
        return sort;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionPage(String questionPage) {
        this.questionPage = questionPage;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Lists id, question, answer, sort, rand, addDate, lang and questionPage but not content,
        // so content never shows up when a list of entries is printed.
        return "QuestionData{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", sort='" + sort + '\'' +
                ", rand='" + rand + '\'' +
                ", addDate='" + addDate + '\'' +
                ", lang='" + lang + '\'' +
                ", questionPage='" + questionPage + '\'' +
                '}';
    }
}
