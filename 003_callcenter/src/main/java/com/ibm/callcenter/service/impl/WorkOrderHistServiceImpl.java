/*
 * Records one history row for each action taken on a work order, and reads those rows back for a
 * single order. Each write method builds a new WorkOrderHist with the work id, the operator and
 * the current time. It tags the row with a handle type (1 create, 2 update, 3 delete, 4 reassign)
 * and a description, saves it through getBaseDao, and returns it as the model of a successful
 * Result. The reassign path also looks up the old and new representatives through
 * CustServiceRepService so that both nicknames go into the description. WorkOrderServiceImpl calls
 * these methods after it has changed the work order itself.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.dao.WorkOrderHistDao;
import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.WorkOrderHist;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.service.WorkOrderHistService;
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

@Service("WorkOrderHistService")
public class WorkOrderHistServiceImpl extends BaseServiceImpl<WorkOrderHist, Long> implements WorkOrderHistService {
    @Autowired
    private WorkOrderHistDao workOrderHistDao;

    @Autowired
    private CustServiceRepService custServiceRepService;
    
    /**
     * Supplies the DAO that the inherited BaseServiceImpl operations use; every write method below
     * saves through it.
     */
    @Override
    protected BaseDao<WorkOrderHist, Long> getBaseDao() {
        return workOrderHistDao;
    }

    @Override
    public Result createWorkOrder(Long workId, Long operateId, Long departId, Long toUserId, String content) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        WorkOrderHist entity = new WorkOrderHist();
        entity.setWorkId(workId);
        entity.setCreateBy(operateId);
        // -1 means the department's default user
        if (departId != null && toUserId != null && toUserId == -1) {
        	entity.setToUserId(getDepartDefaultUser(departId));
        } else {
        	entity.setToUserId(toUserId);
        }
        entity.setCreateTime(new Date());
        entity.setContent(content);
        
        // Handle type 1 marks a creation row; the other write methods in this class use 2, 3 and
        // 4.
        entity.setHandleType(1);
        entity.setHandleDes("新增");
        
        getBaseDao().save(entity);
        result.setModel(entity);

        return result;
    }

    @Override
    public Result sendWorkOrderTo(Long workId, Long departId, Long operateId, Long toUserId, Long oldOwnId, String content) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        WorkOrderHist entity = new WorkOrderHist();
        entity.setWorkId(workId);
        entity.setCreateBy(operateId);
        // Unlike createWorkOrder, departId is not checked here, so -1 is resolved even when
        // departId is null; getDepartDefaultUser ignores its argument in any case.
        if (toUserId != null && toUserId == -1) {
        	entity.setToUserId(getDepartDefaultUser(departId));
        } else {
        	entity.setToUserId(toUserId);
        }
        entity.setCreateTime(new Date());
        entity.setContent(content);
        
        entity.setHandleType(4);
        // The old value comes from oldOwnId and becomes an empty string when no representative is
        // found. The new value is read through the resolved toUserId, so a -1 request names the
        // default user.
        CustServiceRep oldUser = custServiceRepService.getById(oldOwnId);
        CustServiceRep toUser = custServiceRepService.getById(entity.getToUserId());
        // For example, reassigning from a rep with nickname A to one with nickname B gives 修改了
        // 指派给, 旧值为"A", 新值为"B".
        String handleDes = "修改了 指派给, 旧值为\"" + (oldUser == null ? "" : oldUser.getNickName()) + "\", 新值为\"" + toUser.getNickName() + "\"";
        entity.setHandleDes(handleDes);
        
        getBaseDao().save(entity);

        result.setModel(entity);

        return result;
    }

    @Override
    public Result updateWorkOrder(Long workId, Long operateId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        // Update and delete rows carry no target user and no content, only who acted and when.
        WorkOrderHist entity = new WorkOrderHist();
        entity.setWorkId(workId);
        entity.setCreateBy(operateId);
        entity.setCreateTime(new Date());
        
        entity.setHandleType(2);
        entity.setHandleDes("维护");
        getBaseDao().save(entity);

        result.setModel(entity);

        return result;
    }

    @Override
    public Result deleteWorkOrder(Long workId, Long operateId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        WorkOrderHist entity = new WorkOrderHist();
        entity.setWorkId(workId);
        entity.setCreateBy(operateId);
        entity.setCreateTime(new Date());
        
        entity.setHandleType(3);
        entity.setHandleDes("删除");
        getBaseDao().save(entity);

        result.setModel(entity);

        return result;
    }

    @Override
    public Result<List<Map<String, Object>>> findList(Long workId) {
        // Only workId goes into the query map, and the rows come back as column maps rather than
        // entities.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("workId", workId);
        Result<List<Map<String, Object>>> result = new Result<>();
        result.setModel(workOrderHistDao.findListMap(paramMap));
        result.setResult(Status.TRUE);
        result.setMessage("success");
        return result;
    }

    /**
     * Returns 1 for every department, null included, so each -1 request above resolves to user 1.
     */
    public Long getDepartDefaultUser(Long departId) {
        return 1L;
    }

}
