/*
 * Creates and lists batch jobs. createAnalyzeDocumentBatch saves a Batch and sets each chosen
 * FileHist to status 3. It then adds one BatchDetail per file pointing at that file's castUrl.
 * Finally it posts the batch id to the configured analysis endpoint and throws if the reply has
 * msgCode 0. The Batch is saved first because its id links the details and the request. saveBatch
 * stores a Batch built from the given fields, and findPage pages batches by type and status.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.BatchDao;
import com.ibm.callcenter.dao.BatchDetailDao;
import com.ibm.callcenter.dao.FileHistDao;
import com.ibm.callcenter.model.Batch;
import com.ibm.callcenter.model.BatchDetail;
import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.service.BatchService;
import com.ibm.callcenter.util.HttpClientUtil;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("BatchService")
public class BatchServiceImpl extends BaseServiceImpl<Batch, Long> implements BatchService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    BatchDao batchDao;
    @Autowired
    BatchDetailDao batchDetailDao;

    @Autowired
    FileHistDao fileHistDao;

    /**
     * Endpoint that receives a JSON body of the form {"batch_id": id}.
     */
    @Value("${nlp.api.file.addr}")
    private String url;

    @Override
    protected BaseDao<Batch, Long> getBaseDao() {
        return batchDao;
    }

    @Override
    public Result createAnalyzeDocumentBatch(List<Long> ids, Long userId) throws Exception {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        Date date = new Date();

        //批量记录
        Batch entity = new Batch();
        entity.setCreateby(userId);
        entity.setCreatetime(date);
        entity.setDes("文档解析批量任务:共 " + ids.size() + "个文档,");
        entity.setStatus(0);
        entity.setType(0);
        getBaseDao().save(entity);
        // Reads the id right after save, because the detail rows and the request below both need
        // it.
        result.setModel(entity.getId());//模型id
        logger.debug("创建批量任务" + entity.getDes());
        logger.debug("开始创建批量详情");

        // Handles the ids in list order. Each file record goes to status 3, then a status 0 detail
        // row copies the file's name, its targetName as fileName and its castUrl as path.
        ids.stream(

        ).forEach(id -> {
            //修改文件表中对应文件ID的状态（3）
            FileHist fileHist = fileHistDao.getById(id);
            fileHist.setStatus(3);
            fileHistDao.updateById(fileHist);
            logger.debug("根据ID修改文件状态至队列中:ID:" + fileHist.getName());
            //根据ID获取文件信息
            logger.debug("根据ID获取文件信息:" + fileHist.getName());
            BatchDetail batchDetail = new BatchDetail();
            batchDetail.setBatchId(entity.getId());
            batchDetail.setCreateby(userId);
            batchDetail.setCreatetime(date);
            batchDetail.setName(fileHist.getName());
            batchDetail.setFileName(fileHist.getTargetName());
            batchDetail.setPath(fileHist.getCastUrl());
            batchDetail.setStatus(0);
            batchDetailDao.save(batchDetail);
            logger.debug("详情记录创建:" + batchDetail.getName());
        });

        logger.debug("发送批量任务至python 文档解析模块.");
        Map map = new HashMap();
        map.put("batch_id", entity.getId());
        // Sent only after every detail row is saved, so the receiving service can read all details
        // of the batch.
        JSONObject res = HttpClientUtil.httpPost(url, JSONObject.fromObject(map), true);
        logger.debug("python返回信息:{}", res.toString());
        logger.debug("python返回信息:{}", res.getInt("msgCode"));
        try {
            // Inside this try, the explicit throw for msgCode 0 and any other failure both leave
            // as a new Exception with no message.
            if (res.getInt("msgCode") == 0) {
                logger.debug("调用python 文档解析失败;" + res.toString());
                throw new Exception();
            }
        } catch (Exception e) {
            logger.debug("调用python 文档解析失败;");
            throw new Exception();
        }
        logger.debug("任务已通知到python,并执行");

        logger.debug("批量任务创建完成");
        return result;
    }


    @Override
    public Batch saveBatch(String name, String desc, String progess, Integer status, Integer type, String path, Date createtime, Long createBy) throws Exception {
        Batch batch = new Batch();
        batch.setName(name);
        batch.setDes(desc);
        batch.setProgess(progess);
        batch.setStatus(status);
        batch.setType(type);
        batch.setPath(path);
        batch.setCreatetime(createtime);
        batch.setCreateby(createBy);
        batchDao.save(batch);

        return batch;
    }

    @Override
    public PageBean<Batch> findPage(Integer type, Integer status, Integer pageNum, Integer pageSize) {
        logger.debug("接收到参数:type={},status={},pageNum={},pageSize={}", type, status, pageNum, pageSize);
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("status", status);
        PageHelper.startPage(pageNum, pageSize);
        List<Batch> list = getBaseDao().findList(param);
        logger.debug("根据参数查询结果集数量:" + list.size());
        PageBean<Batch> page1 = new PageBean<>(list);
        logger.debug("总页数:{},当前页码:{},显示数量:{}", page1.getTotal(), page1.getPageNum(), page1.getPageSize());
        return page1;
    }

}
