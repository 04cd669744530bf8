/*
 * Mutable result bean holding a numeric code, a type, a message and two string arrays, with plain
 * getters and setters.
 */
package com.ibm.callcenter.dto;

/**
 * 业务服务的返回结果（code 2xx 成功，1xx 业务出错；type 2 为需要用户选择的列表）
 */
public class QueryResult {

    /**
     * Primitive int, so an unset code reads 0, which is neither a 1xx nor a 2xx value.
     */
    private int code;

    private int type;

    private String message;

    /**
     * The answer lines; callers read content[0] as text, and for a list result they count its
     * entries.
     */
    private String[] content;

    /**
     * Stored by reference as given; nothing in this class fills it.
     */
    private String[] errorLable;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getContent() {
        return content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public String[] getErrorLable() {
        return errorLable;
    }

    public void setErrorLable(String[] errorLable) {
        this.errorLable = errorLable;
    }
}
