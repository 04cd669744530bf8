/*
 * Handles machine-generated question records through QuestionAutoDAo. It offers a paged search,
 * edits that set status 1, and promotion into the question library through QuestionService, which
 * sets status 2. It also exports records to .xlsx files. Both exports build the workbook in
 * memory, write it to rootPath+exportPath under a name stamped to the second, and return the path
 * without rootPath.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.QuestionAutoDAo;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.QuestionAuto;
import com.ibm.callcenter.service.QuestionAutoService;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("questionAutoService")
@Transactional
public class QuestionAutoServiceImpl extends BaseServiceImpl<QuestionAuto, Long> implements QuestionAutoService{
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private QuestionAutoDAo questionAutoDao ;
	
	@Autowired
    private QuestionService questionService;
	
	/**
	 * The three parts rootPath, exportPath and the file name are joined as plain strings, so
	 * separators must already be in the configured values.
	 */
	@Value("${file.export.excel.path}")
	private String exportPath;
	
	@Value("${file.root.addr}")
	private String rootPath;
	
	
	@Override
	protected BaseDao<QuestionAuto, Long> getBaseDao() {
		return questionAutoDao;
	}

	@Override
	public PageBean<QuestionAuto> findPage(String scenario, String question, String answer, 
			String source, String keyword, Integer status, Integer pageSize,
			Integer pageNum) throws Exception {
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("scenario", scenario);
		param.put("question", question);
		param.put("answer", answer);
		param.put("source", source);
		param.put("keyword", keyword);
		param.put("status", status);
		// PageHelper pages the next query run on this thread, so startPage has to come directly
		// before findList.
		PageHelper.startPage(pageNum, pageSize);
		List<QuestionAuto> resultList = null;
		resultList  = questionAutoDao.findList(param);
		PageBean<QuestionAuto> page = new PageBean<QuestionAuto>(resultList);
		return page;
	}

	@Override
	public Result sendToQuestionT(Long id,String question,String answer) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// The record is loaded only to check that it exists and to read its file path; the
		// question text and answer come from the arguments.
		QuestionAuto entity = questionAutoDao.getById(id);
		if(entity==null){
			result.setResult(Status.FALSE);
			result.setMessage("该记录不存在");
			return result;
		}
		// The status is set to 2 before the question is saved to the library.
		this.updateStatus(id, 2);
		//将机器问题保存至问题库并同步
		Question questionEntity = questionService.saveQuestionAndSynQuestion(question, answer, null, null, entity.getFilePath(), null, null,  null);
		result.setModel(questionEntity);
		return result;
	}

	@Override
	public Result update(Long id,String question,String answer,String filePath) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// No existence check is made here; the question, answer and file path are overwritten and
		// the status is reset to 1.
		QuestionAuto entity = new QuestionAuto();
		entity.setId(id);
		entity.setQuestion(question);
		entity.setAnswer(answer);
		entity.setFilePath(filePath);
		entity.setStatus(1);
		questionAutoDao.updateById(entity);
		return result;
	}
	
	@Override
	public Result updateStatus(Long id, Integer status) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// Only id and status are set on the object passed to updateById.
		QuestionAuto entity = new QuestionAuto();
		entity.setId(id);
		entity.setStatus(status);
		questionAutoDao.updateById(entity);
		return result;
	}

	@Override
	@SuppressWarnings("resource")
	public Result exportExcel(List<Long> ids) throws IOException {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		XSSFWorkbook workbook = new XSSFWorkbook();
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
		String excelName = "机器问题导出_"+s.format(new Date())+".xlsx";
		// The sheet is named after the file, and the name includes the timestamp.
		XSSFSheet sheet =workbook.createSheet(excelName);
		
		// 根据机器问题的ID,得到所有记录
		List<QuestionAuto> quesList = this.questionAutoDao.getByIds(ids);
		// 使用XSSFRow对象创建行
		XSSFRow row = sheet.createRow(0);
		XSSFCell cell = row.createCell(0);
		// 写入表头
		cell.setCellValue("问题");
		cell = row.createCell(1);
		cell.setCellValue("答案");
		cell = row.createCell(2);
		// Row 0 is the header; each record fills row i+1, and the third column carries the
		// record's id.
		cell.setCellValue("ID(请不要更改自此列)");
		for (int i = 0; i < quesList.size(); i++) {
			logger.debug("正在写入记录:" + quesList.get(i).toString());
			row = sheet.createRow(i + 1);
			cell = row.createCell(0);
			cell.setCellValue(quesList.get(i).getQuestion());
			cell = row.createCell(1);
			cell.setCellValue(quesList.get(i).getAnswer());
			cell = row.createCell(2);
			cell.setCellValue(quesList.get(i).getId());
		}
		// Only the question column is auto-sized.
		sheet.autoSizeColumn(0);
		
		logger.debug("开始创建文件" + rootPath+exportPath + excelName);
		File file = new File(rootPath+exportPath + excelName);
		File fileParent = file.getParentFile();
		// This export does not create the directory; it returns Status.FALSE and writes nothing,
		// while exportAllExcel creates it instead.
		if (!fileParent.exists()) {
			// 不建立新的路径，由运维人员手动创建
			result.setMessage("导出目录不存在,请手工创建该目录.");
			result.setResult(Status.FALSE);
			return result;
		}
		// If a file with the same name exists, for example from a second export in the same
		// second, createNewFile returns false and the stream below overwrites it.
		file.createNewFile();
		// 将内容输出到Excel
		FileOutputStream fos = new FileOutputStream(file);
		workbook.write(fos);
		fos.close();
		logger.debug("创建完成" + rootPath+exportPath + excelName);
		result.setModel(exportPath+excelName);
		return result;
	}

	@Override
	public Result exportAllExcel() throws IOException {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		XSSFWorkbook workbook = new XSSFWorkbook();
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
		String excelName = "机器问题导出_"+s.format(new Date())+".xlsx";
		XSSFSheet sheet =workbook.createSheet(excelName);
		// 查询所有机器问题记录
		Map map = new HashMap();
		// An empty map passes no filters, so every record is exported, with only the question and
		// answer columns.
		List<QuestionAuto> quesList = this.questionAutoDao.findList(map);
		// 使用XSSFRow对象创建行
		XSSFRow row = sheet.createRow(0);
		XSSFCell cell = row.createCell(0);
		// 写入表头
		cell.setCellValue("问题");
		cell = row.createCell(1);
		cell.setCellValue("答案");
		for (int i = 0; i < quesList.size(); i++) {
			logger.debug("正在写入记录:" + quesList.get(i).toString());
			row = sheet.createRow(i + 1);
			cell = row.createCell(0);
			cell.setCellValue(quesList.get(i).getQuestion());
			cell = row.createCell(1);
			cell.setCellValue(quesList.get(i).getAnswer());
		}
		sheet.autoSizeColumn(0);
		
		logger.debug("开始创建文件" + rootPath+exportPath + excelName);
		File file = new File(rootPath+exportPath + excelName);
		File fileParent = file.getParentFile();
		if (!fileParent.exists()) {
			// mkdirs also creates any missing parent directories of the export folder.
			fileParent.mkdirs();
		}
		file.createNewFile();
		// 将内容输出到Excel
		FileOutputStream fos = new FileOutputStream(file);
		workbook.write(fos);
		fos.close();
		logger.debug("创建完成" + rootPath+exportPath + excelName);
		result.setModel(exportPath+excelName);
		return result;
	}
	
	public static void main(String[] args) throws IOException {
		QuestionAutoService m =  new QuestionAutoServiceImpl();
		m.exportExcel(new ArrayList<Long>());
	}
}
