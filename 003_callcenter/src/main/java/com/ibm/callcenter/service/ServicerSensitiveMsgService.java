package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.SensitiveMsgInfo;
import com.ibm.callcenter.model.ServicerSensitiveMsg;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 客服的敏感信息业务类
 */
public interface ServicerSensitiveMsgService extends BaseService<ServicerSensitiveMsg,Long> {
    /**
     * 查询敏感信息（分页）
     * @param servicerName
     * @param content
     * @param status
     * @param type
     * @param pageNo
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    public PageBean<ServicerSensitiveMsg> findPage(String servicerName, String content, Integer status, Integer type,
                                                   Integer pageNo, String startTime, String endTime)throws Exception;

    /**
     * 查询敏感信息数量（分页）
     * @param pageNo
     * @param pageSize
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    PageBean<SensitiveMsgInfo> findTotalInfoList(Integer pageNo, Integer pageSize, String startTime, String endTime)throws Exception;
    /**
     * 查询敏感信息类型数量
     */
    public List<CountByType> countTypes();
}
