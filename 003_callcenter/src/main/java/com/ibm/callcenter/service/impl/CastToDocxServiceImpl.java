/*
 * Takes a file path and chooses what to do by its extension. Txt and pdf files are converted to
 * Word by PdfUtil into rootPath+outPath. Docx and xlsx files are copied unchanged into their own
 * folders under rootPath. After a successful step, the new name and a relative path are recorded
 * on the file history entry with the given id. Failures are caught and come back as a Result with
 * Status.FALSE and a message instead of being thrown.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.service.CastToDocxService;
import com.ibm.callcenter.service.FileHistService;
import com.ibm.callcenter.util.PdfUtil;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
* <p>Title: CastToDocxService </p>
* <p>Description:文档转换为Docx文件 </p>
*/
@Service("CastToDocxService")
public class CastToDocxServiceImpl implements CastToDocxService {
	
	//文件存储根目录地址
	@Value("${file.root.addr}")
	private String rootPath;
	
	//转化为word存储位置
	@Value("${file.cast.docx.path}")
	private String outPath;
	
	//转存docx存储位置
	@Value("${file.docx.path}")
	private String docxPath;
	
	//转存xlsx存储位置
	@Value("${file.excle.path}")
	private String excelPath;
	
	@Autowired
	private FileHistService fileHistService;

	@Override
	public Result CastFileToDocx(String filePath,Long id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("转换文件成功");
		if (filePath != null){
			File file = new File(filePath);
			// The extension match is exact and case-sensitive, so "PDF" or "Docx" falls to the
			// unsupported branch.
			if(getFileExt(file).equals("txt")){
				try {
					String fileName = PdfUtil.txtToWrod(filePath, rootPath+outPath);
					// The history entry stores outPath without rootPath.
					fileHistService.updateTargetName(id, fileName, outPath);
				} catch (IOException e) {
					e.printStackTrace();
					result.setResult(Status.FALSE);
					result.setMessage("转换文件失败:"+e.getMessage());
				}
			}else if(getFileExt(file).equals("pdf")){
				try {
					String fileName = PdfUtil.pdfToWord(filePath, rootPath+outPath);
					fileHistService.updateTargetName(id, fileName, outPath);
				} catch (IOException e) {
					e.printStackTrace();
					result.setResult(Status.FALSE);
					result.setMessage("转换文件失败:"+e.getMessage());
				}
			}else if(getFileExt(file).equals("docx")){
				// The path is joined by plain concatenation, so docxPath must end with a separator
				// for the copy to land inside that folder.
				File targetFile = new File(rootPath+docxPath+file.getName());
				try {
					if(!targetFile.getParentFile().exists()){
						targetFile.getParentFile().mkdirs();
					}
					// Files.copy with no options throws FileAlreadyExistsException, an
					// IOException, if the target name already exists, so resubmitting the same
					// name ends in this catch block.
					Files.copy(file.toPath(), targetFile.toPath());
					// Unlike the txt and pdf branches, the stored path here includes the file
					// name.
					fileHistService.updateTargetName(id, targetFile.getName(), docxPath+file.getName());
				} catch (IOException e) {
					e.printStackTrace();
					result.setResult(Status.FALSE);
					result.setMessage("copy文件失败");
				}
			}
			//excel文件直接转存
			else if(getFileExt(file).equals("xlsx")){
				File targetFile = new File(rootPath+excelPath+file.getName());
				try {
					if(!targetFile.getParentFile().exists()){
						targetFile.getParentFile().mkdirs();
					}
					Files.copy(file.toPath(), targetFile.toPath());
					fileHistService.updateTargetName(id, targetFile.getName(), excelPath+file.getName());
				} catch (IOException e) {
					e.printStackTrace();
					result.setResult(Status.FALSE);
					result.setMessage("copy文件失败");
				}
			}else{
				result.setResult(Status.FALSE);
				result.setMessage("所提交文件不在处理格式范围内");
			}
		}else{
			result.setResult(Status.FALSE);
			result.setMessage("所提交文件不在处理格式范围内");
		}
		return result;
	}

	/**
	 * Returns the text after the last dot, e.g. "a.b.pdf" gives "pdf"; for a name with no dot,
	 * lastIndexOf gives -1, so the whole name comes back and matches no branch.
	 */
	private String getFileExt(File file){
		System.out.println("文件名称"+file.getName());
		String fileName = file.getName(); 

		//截取文件扩展名，结果不带点
		String ext= fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
		return ext;
		}
}
