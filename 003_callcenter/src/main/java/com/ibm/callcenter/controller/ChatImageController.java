/*
 * Accepts chat image uploads. It first checks that the requested file name resolves to a path
 * under the configured upload folder, then passes the file, the name and both configured paths to
 * FileUploadService.uploadNoHistory.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.base.FileUploadService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 聊天图片上传
 *
 */
@RestController
@RequestMapping("chatimg")
public class ChatImageController {
	@Autowired
	private FileUploadService fileUploadService;
	/**
	 * rootPath and path both come from configuration. Joined together, they form the base
	 * directory that isInsideUploadDir tests against.
	 */
	@Value("${file.root.addr}")
	private String rootPath;
	
	@Value("${chat.img.addr}")
	private String path;
	
	/**
	 * 上传
	 * @param file
	 * @param fileName
	 * @return
	 */
	@PostMapping("upload")
	public Result chatImageUpload(@RequestParam("file") MultipartFile file,@RequestParam("fileName")String fileName) {
		Result result = new Result();
		try {
			// The check runs before the upload, so a rejected name returns "error" without calling
			// the service.
			if (!isInsideUploadDir(fileName)) {
				result.setResult(Status.FALSE);
				result.setMessage("error");
				return result;
			}
			result = fileUploadService.uploadNoHistory(file,fileName,rootPath,path , null);
		}catch(Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}

	/**
	 * For example, with rootPath /data and path chat the base is /data/chat. The name a.png gives
	 * /data/chat/a.png and passes. The name ../a.png normalizes to /data/a.png and fails
	 * startsWith. The name "." normalizes to the base itself and fails the equals test. An
	 * absolute name replaces the base in resolve, so it passes only if it already lies under the
	 * base.
	 */
	private boolean isInsideUploadDir(String fileName) {
		Path base = Paths.get(rootPath, path).toAbsolutePath().normalize();
		Path target = base.resolve(fileName).normalize();
		return !target.equals(base) && target.startsWith(base);
	}
	


	
	
}
