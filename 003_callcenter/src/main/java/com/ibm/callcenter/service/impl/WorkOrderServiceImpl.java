/*
 * Manages work orders and keeps their history in step with them. Each business method first
 * changes the order row through save or update, then asks WorkOrderHistService to append a
 * matching history row. save inserts a full record with both create and update stamps; update
 * writes a record keyed by id that carries only update stamps. createWorkOrder, sendWorkOrder,
 * updateWorkOrder and deleteWorkOrder are built on those two. findPage turns the filter fields
 * into a map for a paged mapper query. The class is @Transactional, so a call through the Spring
 * proxy runs the order change and its history row in one transaction.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.WorkOrderDao;
import com.ibm.callcenter.model.WorkOrder;
import com.ibm.callcenter.service.WorkOrderHistService;
import com.ibm.callcenter.service.WorkOrderService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("WorkOrderService")
@Transactional
public class WorkOrderServiceImpl extends BaseServiceImpl<WorkOrder, Long> implements WorkOrderService {
    @Autowired
    private WorkOrderDao workOrderDao;

    @Autowired
    private WorkOrderHistService workOrderHistService;

    @Override
    protected BaseDao<WorkOrder, Long> getBaseDao() {
        return workOrderDao;
    }

    /**
     * Every filter is put into the map even when it is null; the mapper query decides which null
     * filters it skips.
     */
    @Override
    public PageBean<Map<String, Object>> findPage(String title, Integer priority, Long departId, Long acceptor, Long woClass, 
						    		            String userName, String userPhone, String userWechat, String userEmail, 
						    		            Integer sourceChannel, Integer status, Long createBy, Integer pageNum, Integer pageSize) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("title", title);
        param.put("priority", priority);
        param.put("departId", departId);
        param.put("acceptor", acceptor);
        param.put("woClass", woClass);
        param.put("userName", userName);
        param.put("userPhone", userPhone);
        param.put("userWechat", userWechat);
        param.put("userEmail", userEmail);
        param.put("sourceChannel", sourceChannel);
        param.put("status", status);
        param.put("createBy", createBy);
        
        // PageHelper pages the next query run on the same thread, so startPage has to come
        // directly before findListMap; PageBean then reads the page totals from the returned list.
        PageHelper.startPage(pageNum, pageSize);
        List<Map<String, Object>> list = workOrderDao.findListMap(param);
        PageBean<Map<String, Object>> page = new PageBean<>(list);
        
        return page;
    }

    /**
     * The operator becomes both creator and last updater, and one Date object gives a new order
     * equal create and update times.
     */
    @Override
    public Result save(String title, String content, String attachUrl, Integer priority, Long departId, Long acceptor, 
						Long woClass, String userName, String userPhone, String userWechat, String userEmail, 
						Integer sourceChannel, Integer status, Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("添加成功");

        WorkOrder entity = new WorkOrder();
        entity.setTitle(title);	//标题
        entity.setContent(content);	//	内容
        entity.setAttachUrl(attachUrl);	//	附件地址
        entity.setPriority(priority);	//	优先级
        entity.setDepartId(departId);	//	工单部门ID
        entity.setAcceptor(acceptor);	//	处理人ID
        entity.setWoClass(woClass);	//	工单分类
        entity.setUserName(userName);	//	用户名
        entity.setUserPhone(userPhone);	//	用户电话
        entity.setUserWechat(userWechat);	//	用户微信
        entity.setUserEmail(userEmail);	//	用户邮箱
        entity.setSourceChannel(sourceChannel);	//	工单来源渠道
        entity.setStatus(status);	//	工单状态
        Date currentTime = new Date();
        entity.setCreateTime(currentTime);	//	创建时间
        entity.setUpdateTime(currentTime);	//	修改时间
        entity.setCreateBy(operatorId);	//	创建人
        entity.setUpdateBy(operatorId);	//	修改人

        // createWorkOrder reads getId() from this saved entity to link the history row, so it
        // depends on save filling in the new id.
        workOrderDao.save(entity);
        result.setModel(entity);
        
        return result;
    }

    /**
     * Builds a fresh entity instead of loading the stored one, so create time and creator are
     * never set here. sendWorkOrder and deleteWorkOrder pass null for the fields they do not mean
     * to change, so the way updateById treats null fields decides what those calls keep.
     */
    @Override
    public Result update(Long id, String title, String content, String attachUrl, Integer priority, Long departId, Long acceptor, 
						  Long woClass, String userName, String userPhone, String userWechat, String userEmail, 
						  Integer sourceChannel, Integer status, Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("修改成功");

        WorkOrder entity = new WorkOrder();
        entity.setId(id);
        entity.setTitle(title);	//标题
        entity.setContent(content);	//	内容
        entity.setAttachUrl(attachUrl);	//	附件地址
        entity.setPriority(priority);	//	优先级
        entity.setDepartId(departId);	//	工单部门ID
        entity.setAcceptor(acceptor);	//	处理人ID
        entity.setWoClass(woClass);	//	工单分类
        entity.setUserName(userName);	//	用户名
        entity.setUserPhone(userPhone);	//	用户电话
        entity.setUserWechat(userWechat);	//	用户微信
        entity.setUserEmail(userEmail);	//	用户邮箱
        entity.setSourceChannel(sourceChannel);	//	工单来源渠道
        entity.setStatus(status);	//	工单状态
        Date currentTime = new Date();
        entity.setUpdateTime(currentTime);	//	修改时间
        entity.setUpdateBy(operatorId);	//	修改人

        workOrderDao.updateById(entity);
        result.setModel(entity);
        return result;
    }

    @Override
    public Result createWorkOrder(String title, String content, String attachUrl, Integer priority, Long departId, Long acceptor,
                                  Long woClass, String userName, String userPhone, String userWechat, String userEmail,
                                  Integer sourceChannel, Integer status, Long operatorId) {
        // Both a null and a -1 acceptor fall back to the department default, but only when a
        // department is given; with a null departId the acceptor is stored as passed.
        if (departId != null && (acceptor == null || acceptor == -1)) {
            acceptor = getDepartDefaultUser(departId);
        }
        
        Result result = save(title, content, attachUrl, priority, departId, acceptor
        				, woClass, userName, userPhone, userWechat,	userEmail
        				, sourceChannel, status, operatorId);
        WorkOrder entity = (WorkOrder)result.getModel();
        // The acceptor passed here is already resolved, so the history service's own -1 check does
        // not fire. Content is null, so creation history rows carry no text.
        workOrderHistService.createWorkOrder(entity.getId(), operatorId, departId, acceptor, null);
        return result;
    }

    @Override
    public Result sendWorkOrder(Long id, Long departId, Long toUserId, String content, Long operatorId) {
        // -1 means the department's default user
        if (toUserId != null && toUserId == -1) {
            // The target is resolved once, before both the history row and the update, so the two
            // record the same user.
            toUserId = getDepartDefaultUser(departId);
        }
        // The current acceptor has to be read before update runs, because it becomes the old value
        // in the history description.
        WorkOrder entity = this.getBaseDao().getById(id);
        workOrderHistService.sendWorkOrderTo(id, departId, operatorId, toUserId, entity.getAcceptor(), content);

        // Only departId, the new acceptor and the update stamps are set; every other field goes
        // through as null.
        Result result = update(id, null, null, null, null, departId, toUserId,
                null, null, null, null, null, null, null, operatorId);
        return result;
    }

    @Override
    public Result updateWorkOrder(Long id, String title, String content, String attachUrl, Integer priority, Long departId, Long acceptor,
                                  Long woClass, String userName, String userPhone, String userWechat, String userEmail,
                                  Integer sourceChannel, Integer status, Long operatorId) {

        // The history row for an edit records only who made it and when, not which fields changed.
        Result result = update(id, title, content, attachUrl, priority, departId, acceptor, woClass, userName, userPhone, userWechat, userEmail,
                sourceChannel, status, operatorId);
        workOrderHistService.updateWorkOrder(id, operatorId);
        return result;

    }

    @Override
    public Result deleteWorkOrder(Long id, Long operatorId) {
        // soft delete: status 0
        Result result =  update(id, null, null, null, null, null, null, null, null, null, null, null, null, 0, operatorId);
        // The order row stays in the table with status 0, and a handle type 3 history row is added
        // after the status change.
        workOrderHistService.deleteWorkOrder(id, operatorId);
        return result;
    }

    /**
     * Returns 1 for any department. WorkOrderHistServiceImpl has its own copy of this rule, so
     * both copies have to change together for orders and history rows to name the same user.
     */
    private Long getDepartDefaultUser(Long departId) {
        return 1L;
    }
}
