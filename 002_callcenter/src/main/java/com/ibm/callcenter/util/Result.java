/*
 * Generic response envelope: result is the status code, message a prompt, and model the payload of
 * type T, each set independently.
 */
package com.ibm.callcenter.util;

/**
 * 接口统一返回结果：result 为状态码（1 成功，0 失败），message 为提示，model 为数据
 */
public class Result<T> {

    /**
     * 1 and 0 match Status.TRUE and Status.FALSE; a new instance leaves this null.
     */
    private Integer result;

    private String message;

    private T model;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
