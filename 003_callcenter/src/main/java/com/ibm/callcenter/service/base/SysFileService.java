package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysFile;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 文件业务类
 */
public interface SysFileService extends BaseService<SysFile,Long> {

    /**
     * 正常有效的
     */
    public static final int NOR = 1;
    /**
     * 删除
     */
    public static final int DEL = 2;

    /**
     * 文档
     */
    public static final Long TYPE_DOC = 1010010160002L;
    /**
     * 数据文件
     */
    public static final Long TYPE_DAT = 1010010160003L;
    /**
     * 图片
     */
    public static final Long TYPE_IMG = 1010010160004L;
    /**
     * 录像
     */
    public static final Long TYPE_VID = 1010010160005L;
    /**
     * 文本文件
     */
    public static final Long TYPE_TXT = 1010010160006L;
    /**
     * 音频文件
     */
    public static final Long TYPE_AUD = 1010010160007L;
    /**
     * 门户网站的信息发布的类型
     */
    public static final Long TYPE_RTX = 1010010160001L;

    /**
     * pagecontroller使用
     * @param name
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean<SysFile> findPage(String name, Integer pageNo, Integer pageSize);

    /**
     * list使用
     * @param ownerId
     * @param typeId
     * @param name
     * @param extension
     * @param appId
     * @return
     */
    public List<SysFile> list(String name, Long typeId,Long ownerId,Long appId,
                              String extension,Long status,Long updaterId,String remark,Long sort, Integer pageNo, String startTime,String endTime);

    /**
     * getfilelist使用
     * @param appId
     * @param status
     * @param typeId
     * @param ownerId
     * @param pageNo
     * @return
     */
    public SysFile getSysFile(Long appId, Long status, Long typeId, Long ownerId, Integer pageNo);

    /**
     * delfile使用
     * @param id
     * @param name
     * @param md5
     * @param url
     * @param updaterId
     * @param status
     * @return
     */
    public Result saveSysFile2DB(Long id, String name, String extension, String md5, String url, String remark, Long updaterId,Long groupId,
                                 Long appId, String startTime, Long ownerId, Long sort, Integer status,Integer pageNo,String endTime, Long creatorId,Integer pageSize);

    /**
     * Takes only the file id. Unlike saveSysFile2DB it receives no updater id, so the caller's
     * identity is not recorded through this call. It declares no checked exceptions, so failures
     * can only be reported in the Result or as unchecked exceptions.
     */
    public Result updateDownloadNum(Long id);

}
