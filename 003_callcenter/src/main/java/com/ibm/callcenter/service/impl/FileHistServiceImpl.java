/*
 * Records uploaded files over FileHistDao. save stores a new row with name, target name, url,
 * type, creator and creation time, always starting at Status.INVALID, and returns it in a Result.
 * findPage filters by status and name and pages the query through PageHelper. updateTargetName
 * later sets the target name and castUrl on an existing row by id.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.FileHistDao;
import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.service.FileHistService;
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

@Service("FileHistService")
public class FileHistServiceImpl extends BaseServiceImpl<FileHist, Long> implements FileHistService {

    @Autowired
    private FileHistDao fileHistDao;

    @Override
    public Result save(String fileName, String targetName, String url, String type,Long userId) {
        Result result = new Result<>();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        FileHist entity = new FileHist();
        entity.setName(fileName);
        entity.setTargetName(targetName);
        entity.setUrl(url);
        entity.setType(type);
        entity.setCreateBy(userId);
        entity.setCreateTime(new Date());
        // Every new record starts as Status.INVALID, and no method here changes the status
        // afterward.
        entity.setStatus(Status.INVALID);

        this.getBaseDao().save(entity);
        result.setModel(entity);

        return result;
    }

    @Override
    public PageBean<FileHist> findPage(Integer status, Integer pageNum, Integer pageSize,String title) {

        Map<String, Object> param = new HashMap<>();
        param.put("status", status);
        // The title argument is matched under the key name.
        param.put("name",title);

        // startPage pages only the next query on this thread, so findList must follow it directly.
        PageHelper.startPage(pageNum, pageSize);
        List<FileHist> list = this.getBaseDao().findList(param);

        PageBean<FileHist> page = new PageBean<>(list);
        return page;
    }

    @Override
    public Result updateTargetName(Long id, String targetName,String castUrl) {
        Result result = new Result<>();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        // Only id, targetName and castUrl are set; status, url and the audit fields stay null on
        // the entity passed to updateById.
        FileHist entity = new FileHist();
        entity.setId(id);
        entity.setTargetName(targetName);
        entity.setCastUrl(castUrl);

        this.getBaseDao().updateById(entity);
        result.setModel(entity);

        return result;

    }

    @Override
    protected BaseDao<FileHist, Long> getBaseDao() {
        return fileHistDao;
    }

}
