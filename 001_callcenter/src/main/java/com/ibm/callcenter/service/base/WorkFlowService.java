package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.BackMessage;
import com.ibm.callcenter.util.Result;

/**
 * 业务流程具体执行服务
 *
 */
public interface WorkFlowService {

    /**
     * 小M交互的流程服务
     *
     * @param sessionID
     * @param question
     * @param type
     * @return
     */
    Result<BackMessage> workFlow(String sessionID, String question, int type);

}
