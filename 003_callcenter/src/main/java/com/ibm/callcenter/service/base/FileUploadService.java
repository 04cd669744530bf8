package com.ibm.callcenter.service.base;

import com.ibm.callcenter.util.Result;

import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传的接口类
 */
public interface FileUploadService{

	/**
	 * 上传整理好的文件到指定的文件夹
	 * @param f
	 * @param name
	 * @param rootPath
	 * @param folder
	 * @param ownerId
	 * @return
	 * @throws Exception
     */
	public Result upload(MultipartFile f, String name, String rootPath, String folder, Long ownerId) throws Exception;

	/**
	 * 上传文件不保存文件历史记录到数据库
	 * @param f
	 * @param name
	 * @param rootPath
	 * @param folder
	 * @param ownerId
	 * @return
	 * @throws Exception
     */
	public Result<Map<String,Object>> uploadNoHistory(MultipartFile f, String name, String rootPath, String folder, Long ownerId) throws Exception;
}
