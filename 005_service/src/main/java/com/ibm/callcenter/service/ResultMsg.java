/*
 * Wraps the reply to a natural-language request: a status code, an error message and the returned
 * data, with accessors for each and a readable toString.
 */
package com.ibm.callcenter.service;

/**
 * Description :  自然语言理解请求的返回的封装
 **/
public class ResultMsg {
    /**
     * 请求是否成功的状态码
     */
    private int msgCode;
    /**
     * 失败的话返回一段错误信息
     */
    private String message;
    /**
     * 返回的数据
     */
    private DataNLP dataNLP;

    public ResultMsg(int msgCode, String message, DataNLP dataNLP) {
        this.msgCode = msgCode;
        this.message = message;
        this.dataNLP = dataNLP;
    }

    /**
     * Used for failures, where there is no data, so dataNLP stays null.
     */
    public ResultMsg(int msgCode, String message) {
        this(msgCode, message, null);
    }

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataNLP getDataNLP() {
        return dataNLP;
    }

    public void setDataNLP(DataNLP dataNLP) {
        this.dataNLP = dataNLP;
    }

    @Override
    public String toString() {
        // The data part is printed through DataNLP's own toString, or as null when absent.
        return "ResultMsg{" +
                "msgCode=" + msgCode +
                ", message='" + message + '\'' +
                ", dataNLP=" + dataNLP +
                '}';
    }
}
