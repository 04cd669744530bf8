/*
 * Manages file approval records. apply saves a new record and a type 0 history row. reviewBig and
 * reviewLittle update a stored record and add a type 1 history row. When the new status is 2, they
 * also assign the next major or minor version, convert or copy the source file to PDF, index it
 * through SolrService, and ask the DAO to mark that file name's records overdue. Versions are read
 * from the approved (status 2) records that share the file name, so the order in which reviews of
 * one file finish decides their numbers. The paging queries pass their filters to the DAO in a
 * map, and PageHelper cuts each query to one page.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.ApplyRecordDao;
import com.ibm.callcenter.dao.ApplyRecordHistDao;
import com.ibm.callcenter.model.ApplyRecord;
import com.ibm.callcenter.model.ApplyRecordHist;
import com.ibm.callcenter.service.ApplyRecordService;
import com.ibm.callcenter.service.SolrService;
import com.ibm.callcenter.util.Excel2Pdf;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.Word2Pdf;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each public method runs in a Spring transaction. An unchecked exception rolls back the record
 * update and history row of that call. By Spring's default rule, the checked IOException and
 * SolrServerException do not.
 */
@Service("ApplyRecordService")
@Transactional
public class ApplyRecordServiceImpl extends BaseServiceImpl<ApplyRecord, Long> implements ApplyRecordService {

    @Autowired
    private ApplyRecordDao applyRecordDao;
    @Autowired
    private ApplyRecordHistDao applyRecordHistDao;
    @Autowired
    private SolrService solrService;
    /**
     * Joined in front of both the stored file url and the PDF target path to reach the files on
     * disk.
     */
    @Value("${file.root.addr}")
    private String rootPath;
    @Value("${solr.file.addr}")
    private String path;
    /**
     * Folder under rootPath that receives the PDFs. Every url that castAndCopyFile returns starts
     * with it.
     */
    @Value("${solr.file.cast.pdf.addr}")
    private String targetPath;
    @Override
    protected BaseDao<ApplyRecord, Long> getBaseDao() {
        return applyRecordDao;
    }

    /**
     * startPage must stay directly before findListMap, because PageHelper pages only the next
     * query on this thread. Null filters are still put in the map.
     */
    @Override
    public PageBean<Map> findPage(Long applyUid, Long reviewId, Integer status, Integer pageSize, Integer pageNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("status",status);
        param.put("applyUid",applyUid);
        param.put("reviewUid",reviewId);
        PageHelper.startPage(pageNo,pageSize);
        List<Map> resultList=applyRecordDao.findListMap(param);
        PageBean<Map> page1=new PageBean<>(resultList);
        return page1;
    }

    /**
     * Uses the same filters and paging as findPage, but reads rows through findFinishListMap.
     */
    @Override
    public PageBean<Map> findFinishPage(Long applyUid, Long reviewId, Integer status, Integer pageSize, Integer pageNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("status",status);
        param.put("applyUid",applyUid);
        param.put("reviewUid",reviewId);
        PageHelper.startPage(pageNo,pageSize);
        List<Map> resultList=applyRecordDao.findFinishListMap(param);
        PageBean<Map> page1=new PageBean<>(resultList);
        return page1;
    }

    @Override
    public PageBean<Map> findPageFile(Integer status, Integer pageSize, Integer pageNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("status",status);
        PageHelper.startPage(pageNo,pageSize);
        List<Map> resultList=applyRecordDao.findListMapGroupByFile(param);
        PageBean<Map> page1=new PageBean<>(resultList);
        return page1;
    }

    @Override
    public PageBean<Map> findPageVersion(String fileName, Integer pageSize, Integer pageNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("fileName",fileName);
        PageHelper.startPage(pageNo,pageSize);
        List<Map> resultList=applyRecordDao.findListMapGroupVersion(param);
        PageBean<Map> page1=new PageBean<>(resultList);
        return page1;
    }

    /**
     * Saves the record with the status the caller chose and without setting a version. Versions
     * are assigned only when a review sets status 2. The record and its history row share one
     * timestamp.
     */
    @Override
    public Result apply(Long applyUid, Long reviewId, Long businessId, String fileName, String unCastFileUrl, String applyComment, String reviewComment, Integer status, Long adminId) throws IOException, SolrServerException {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        Date date = new Date();

        ApplyRecord entity = new ApplyRecord();
        entity.setApplyUid(applyUid);
        entity.setReviewUid(reviewId);
        entity.setBusinessId(businessId);
        entity.setFileName(fileName);
        entity.setUncastFileUrl(unCastFileUrl);
        entity.setApplyComment(applyComment);
        entity.setReviewComment(reviewComment);
        entity.setStatus(status);
        entity.setCreateBy(adminId);
        entity.setCreateTime(date);
        getBaseDao().save(entity);

        //写入历史记录表
        ApplyRecordHist histEntity = new ApplyRecordHist(entity);
        histEntity.setType(0);
        histEntity.setCreateBy(adminId);
        histEntity.setCreateTime(date);
        applyRecordHistDao.save(histEntity);


        return result;
    }

    @Override
    public Result reviewBig(Long id, String comment, Integer status, Long adminId) throws IOException, SolrServerException {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        ApplyRecord entity = getBaseDao().getById(id);
        entity.setStatus(status);
        entity.setReviewComment(comment);
        entity.setUpdateBy(adminId);
        entity.setUpdateTime(new Date());
        String unCastFileUrl = entity.getUncastFileUrl();

        //0.00总版本号加1,其余版本不管
        if (status == 2) {
            // The lookup runs before this record's new status is written, so its own row counts
            // only if it was already stored as approved.
            entity.setVersion(getBigVersion(getVersionByFileName(entity.getFileName())));
            //增加索引到solr
            String pdfUrl = castAndCopyFile(unCastFileUrl);
            result=solrService.updateIndexFromFile(rootPath, entity.getFileName(), pdfUrl, unCastFileUrl);//文件名、转pdf路径、原文件路径
            //把原来的版本设置为过期版本
            setStatusToOverdue(entity.getFileName());
        }

        //更新文件状态
        getBaseDao().updateById(entity);

        //写入历史记录表
        ApplyRecordHist histEntity = new ApplyRecordHist(entity);
        // The history row copies the entity after the review fields and any new version are set.
        histEntity.setType(1);
        histEntity.setCreateBy(adminId);
        histEntity.setCreateTime(new Date());
        applyRecordHistDao.save(histEntity);

        return result;
    }

    @Override
    public Result reviewLittle(Long id, String comment, Integer status, Long adminId) throws IOException, SolrServerException {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        ApplyRecord entity = getBaseDao().getById(id);
        entity.setStatus(status);
        entity.setReviewComment(comment);
        entity.setUpdateBy(adminId);
        entity.setUpdateTime(new Date());
        String unCastFileUrl = entity.getUncastFileUrl();
        if (status == 2) {
            entity.setVersion(getLittleVersion(getVersionByFileName(entity.getFileName())));
            //增加索引到solr
            String pdfUrl = castAndCopyFile(unCastFileUrl);
            result=solrService.updateIndexFromFile(rootPath, entity.getFileName(), pdfUrl, unCastFileUrl);//文件名、转pdf路径、原文件路径
            // 把原来的版本设置为过期版本
            setStatusToOverdue(entity.getFileName());
        }
        getBaseDao().updateById(entity);

        //写入历史记录表
        ApplyRecordHist histEntity = new ApplyRecordHist(entity);
        histEntity.setType(1);
        histEntity.setCreateBy(adminId);
        histEntity.setCreateTime(new Date());
        applyRecordHistDao.save(histEntity);

        return result;
    }

    /**
     * Null counts as 1.00. Only the part before the first dot is used: 2.03 becomes 3.00.
     */
    private String getBigVersion(String version) {
        if (version == null) {
            version = "1.00";
        }
        String[] versionArray = version.split("\\.");
        String bigVersion = versionArray[0];
        Integer b = Integer.parseInt(bigVersion);
        b++;
        return b+".00";
    }

    /**
     * Needs a dot in the version, or versionArray[1] throws. Examples: 1.9 becomes 1.10, and 1.99
     * becomes 1.100.
     */
    private String getLittleVersion(String version) {
        if (version == null) {
            version = "1.00";
        }
        String[] versionArray = version.split("\\.");
        String bigVersion = versionArray[0];
        String littleVersion = versionArray[1];
        Integer l = Integer.parseInt(littleVersion);
        l++;
        return bigVersion+"."+l;
    }

    /**
     * Returns null when no approved record has this name, and both version helpers treat null as
     * 1.00.
     */
    private String getVersionByFileName(String fileName) {
        Map param = new HashMap();
        param.put("fileName", fileName);
        param.put("status", 2);//"2"-代表已经审核完成
        List<ApplyRecord> list = findList(param);
        if (list.size() == 0) {
            return null;
        }
        list.stream().sorted(Comparator.comparingLong(ApplyRecord::getId).reversed());
        // Takes the version of the last element in the order the query returned.
        ApplyRecord entity = list.get(list.size() - 1);
        return entity.getVersion();
    }

    /**
     * 转pdf并拷贝 返回url
     * @param fileUrl
     * @return
     */
    @Override
    public String castAndCopyFile(String fileUrl){
        // A path with a .. segment returns null before any file under rootPath is opened.
        if(!staysInRoot(fileUrl)){
            return null;
        }
        //判断扩展名
        String fileName=fileUrl.substring(fileUrl.lastIndexOf("/"),fileUrl.length());
        // A name without an extension is not converted.
        if(fileName.lastIndexOf(".")<0){
            return null;
        }
        // The extension is matched case-sensitively, so report.DOCX reaches no case and the method
        // returns null.
        String ext=fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
        StringBuffer s=new StringBuffer(fileName);
        // Example: /upload/report.docx gives fileName /report.docx, with its slash kept, and
        // targetName /report.pdf. The PDF is written to rootPath+targetPath+/report.pdf.
        String targetName=s.replace(s.lastIndexOf("."),s.length(),".pdf").toString();
        boolean flag=false;
        switch (ext){
            case "docx":
                // 是word文档
                flag=Word2Pdf.word2pdf(rootPath+fileUrl,rootPath+targetPath+targetName);
                break;
            case "doc":
                // 是word文档
                flag=Word2Pdf.word2pdf(rootPath+fileUrl,rootPath+targetPath+targetName);
                break;
            case "xlsx":
                // 是excel文档
                flag=Excel2Pdf.excel2pdf(rootPath+fileUrl,rootPath+targetPath+targetName);
                break;
            case "xls":
                // 是excel文档
                flag=Excel2Pdf.excel2pdf(rootPath+fileUrl,rootPath+targetPath+targetName);
                break;
            case "pdf":
                //是pdf文件，无需转换
                File targetFile=new File(rootPath+targetPath+targetName);
                File copyFile=new File(rootPath+fileUrl);
                try {
                    // A new version of the same file replaces the PDF of the older one.
                    targetFile.getParentFile().mkdirs();
                    Files.copy(copyFile.toPath(),targetFile.toPath(),StandardCopyOption.REPLACE_EXISTING);
                    flag=true;
                }catch (IOException e){
                    // A failed copy fails the review, so nothing is indexed or saved as approved.
                    throw new UncheckedIOException(e);
                }

            default:
                break;
        }
        if(flag){
            // Relative to rootPath like the input url, which is why the review methods pass
            // rootPath to the indexer separately.
            String url=targetPath+targetName;//转pdf的路径
            return url;
        }
        return null;
    }

    public void setStatusToOverdue(String fileName) {
        applyRecordDao.updateStatusToOverdue(fileName);
    }

    /**
     * Splits on / and \ and rejects only an exact .. segment. a/../b fails, while a..b/c and an
     * empty string pass.
     */
    private boolean staysInRoot(String fileUrl) {
        for (String part : fileUrl.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return false;
            }
        }
        return true;
    }
}
