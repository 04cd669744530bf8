/*
 * Posts a natural-language request to a given URL and turns the JSON reply into a ResultMsg,
 * removing null or empty entries from its pair list. Network errors from HttpUtility propagate as
 * IOException, while parse failures become a ResultMsg with code 0.
 */
package com.ibm.callcenter.service;

import com.google.gson.Gson;
import com.ibm.callcenter.util.HttpUtility;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestNLP {

    private final static Logger logger = LoggerFactory.getLogger(RequestNLP.class);

    public static ResultMsg sendPost(String url, int UEId, int flag, String SID, String question, List<String> pair) throws IOException {
        NLPRequestParam nlpRequestParam = new NLPRequestParam(UEId, flag, SID, question, pair);
        return sendPost(url, nlpRequestParam);
    }

    public static ResultMsg sendPost(String url, NLPRequestParam nlpRequestParam) throws IOException {
        // The request body is whatever NLPRequestParam.toString produces, so changing that method
        // changes what is sent.
        String response = HttpUtility.sendPost(url, nlpRequestParam.toString());
        System.out.println("nlp返回结果：" + response);

        Gson gson = new Gson();
        ResultMsg res = null;
        try {
            res = gson.fromJson(response, ResultMsg.class);
            if (res != null && res.getDataNLP() != null && res.getDataNLP().getPair() != null && res.getDataNLP().getPair().size() > 0) {
                List<String> list = new LinkedList<String>();
                for (String item : res.getDataNLP().getPair()) {
                    // Keeps only non-empty strings, so a pair of ["a", "", null, "b"] becomes
                    // ["a", "b"].
                    if (item != null && item.length() > 0)
                        list.add(item);
                }
                res.getDataNLP().setPair(list);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            // A failed parse yields code 0 with the exception text and no data.
            res = new ResultMsg(0, e.toString());
        }
        return res;
    }
}
