/*
 * Bundles the fields of one language-understanding request and turns them into JSON with Gson.
 * Gson uses the field names UEId, flag, SID, question and pair as the JSON keys exactly as
 * written, so renaming a field changes the request body.
 */
package com.ibm.callcenter.service;

import com.google.gson.Gson;

import java.util.List;

/**
 * Description :  自然语言理解请求的参数，toString() 即请求体（JSON）
 **/
public class NLPRequestParam {
    /**
     * 当前所在的业务节点 id，没有时为 -1
     */
    private int UEId;
    /**
     * 会话状态
     */
    private int flag;
    /**
     * 会话 id
     */
    private String SID;
    /**
     * 用户的问题
     */
    private String question;
    /**
     * 需要从问题中取出的参数标签
     */
    private List<String> pair;

    public NLPRequestParam(int UEId, int flag, String SID, String question, List<String> pair) {
        this.UEId = UEId;
        this.flag = flag;
        this.SID = SID;
        this.question = question;
        this.pair = pair;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so a null SID, question or pair is absent from
        // the body.
        return new Gson().toJson(this);
    }
}
