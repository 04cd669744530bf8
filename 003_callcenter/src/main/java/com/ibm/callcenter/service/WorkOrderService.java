package com.ibm.callcenter.service;

import com.ibm.callcenter.model.WorkOrder;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.Map;

/**
 * 应急工单服务接口
 */
public interface WorkOrderService extends BaseService<WorkOrder, Long> {

    /**
     * 分页
     * @param keyword
     * @param status
     * @param fromTypeId
     * @param fromUserId
     * @param toUserId
     * @param startTime
     * @param endTime
     * @param phone
     * @param priority
     * @param pageNo
     * @param pageSize
     * @param areaId
     * @param timeType
     * @param level
     * @return
     */
    public PageBean<Map<String, Object>> findPage(String keyword, Integer status, Long fromTypeId, Long fromUserId, Long toUserId,String startTime, String endTime, String phone, String priority, Integer pageNo, Integer pageSize,Long areaId,Integer timeType,Integer level);

    /**
     * 保存应急工单
     * @param title
     * @param content
     * @param phone
     * @param status
     * @param typeId
     * @param creatorId
     * @return
     */
    public Result save(
            String title,
            String content,
            String phone,
            Integer status,
            Long typeId,
            Long areaId,
            Long creatorId,
            String name,
            String address,
            String email,
            String remark,
            Integer priority,
            Integer level,
            Long isTo);

    /**
     * 修改应急工单
     * @param id
     * @param title
     * @param content
     * @param phone
     * @param status
     * @param typeId
     * @param creatorId
     * @return
     */
    public Result update(
            Long id,
            String title,
            String content,
            String phone,
            Integer status,
            Long typeId,
            Long areaId,
            Long creatorId,
            String name,
            String address,
            String email,
            String remark,
            Integer priority,
            Integer level,
            Long isTo);

    /**
     * 创建应急工单
     * @param title
     * @param remark
     * @param content
     * @param status
     * @param typeId
     * @param creatorId
     * @return
     */
    public Result createWorkOrder(
            String title,
            String remark,
            String content,
            Integer status,
            Long typeId,
            Long areaId,
            Long creatorId,
            String name,
            String address,
            String email,
            String phone,
            Integer priority,
            Integer level,
            Long isTo);

    /**
     * 发送应急工单
     * @param id
     * @param fromUserId
     * @param toUserId
     * @param remark
     * @param toTypeId
     * @return
     */
    public Result sendWorkOrder(
            Long id,
            Long fromUserId,
            Long toUserId,
            String remark,
            Long toTypeId);

    /**
     * 保存应急地图工单信息
     * @param id
     * @param title
     * @param remark
     * @param content
     * @param status
     * @param typeId
     * @param creatorId
     * @return
     */
    public Result updateWorkOrder(
            Long id,
            String title,
            String remark,
            String content,
            Integer status,
            Long typeId,
            Long areadId,
            Long creatorId,
            String name,
            String address,
            String email,
            String phone,
            Integer priority,
            Integer level,
            Long isTo);

    /**
     * 删除应急工单
     * @param id
     * @param fromUserId
     * @return
     */
    public Result deleteWorkOrder(
            Long id,
            Long fromUserId);
}
