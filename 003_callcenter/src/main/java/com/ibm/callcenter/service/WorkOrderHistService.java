package com.ibm.callcenter.service;

import com.ibm.callcenter.model.WorkOrderHist;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 工单日志管理
 */
public interface WorkOrderHistService extends BaseService<WorkOrderHist, Long> {
    /**
     * 创建工单
     * @param workOrderId
     * @param fromUserId
     * @param typeId
     * @return
     */
    public Result createWorkOrder(Long workOrderId, Long fromUserId, Long toUserId, Long typeId, String title);

    /**
     * 发送工单
     * @param workOrderId
     * @param fromUserId
     * @param fromTypeId
     * @return
     */
    public Result sendWorkOrderTo(Long workOrderId, Long fromUserId, Long toUserId, Long fromTypeId, Long toTypeId, String remark);

    /**
     * 更新工单
     * @param workOrderId
     * @param fromUserId
     * @return
     */
    public Result updateWorkOrder(Long workOrderId, Long fromUserId);

    /**
     * 删除工单
     * @param workOrderId
     * @param fromUserId
     * @return
     */
    public Result deleteWorkOrder(Long workOrderId, Long fromUserId);

    /**
     * 根据工单编号找工单的日志信息
     * @param workOrderId
     * @return
     */
    public Result<List<Map<String,Object>>> findList(Long workOrderId);
}
