/*
 * Four JSON POST endpoints: card lookup by ID number, balance, transactions, and identity
 * verification. Each parses the raw body with org.json and validates fields in a fixed order. It
 * returns at the first failure with code 100, or with code 200 and a fixed reply built around the
 * submitted values. Parse errors give code 300 and echo the body. No service is called, and the
 * handlers share no state; the logger is the only field.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.dto.QueryResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/query")
public class QueryController {
	
	Logger logger = LoggerFactory.getLogger(QueryController.class);
	
	/**
	 * 通过身份证号查询卡号，用户有几张卡
	 * @param body
	 * @return 成功：message   失败：error
	 */
	@PostMapping(value = "/cards", consumes = MediaType.APPLICATION_JSON_VALUE)
	public QueryResult cardQuery(@RequestBody String body) {
		//定义返回json数据
		QueryResult queryResult = new QueryResult();
		// Both fields are read before any check, so a missing password key raises during the read
		// even when the ID number would also fail.
		try {
			//获取json数据
			JSONObject jsonObj = new JSONObject(body);
			//身份证
			String idCard = jsonObj.getString("id_card");
			String bankPwd = jsonObj.getString("password");
			//返回结果信息：start
			if(idCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("身份证号不能为空");
				queryResult.setErrorLable(new String[] {"id_card"});
				return queryResult;
			}
			else if(!idCard.matches("[0-9]*x?")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("身份证号格式错误");
				return queryResult;
			}
			// The password gets only a presence check, and it runs only after the ID number passes
			// its format rule "[0-9]*x?".
			if(bankPwd == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("\n密码不能为空");
				queryResult.setErrorLable(new String[] {"password"});
				return queryResult;
			}
			
			// On success this handler uses type 2, with the heading in message and each card
			// number as a separate content entry; the other handlers succeed with type 1 and a
			// single content string.
			queryResult.setCode(200);
			queryResult.setMessage("为您查询到的卡号如下：");
			queryResult.setContent(new String[] {"123456", "654321"});
			queryResult.setType(2);
			//返回结果信息：end
			return queryResult;
			
		}
		catch (Exception e) {
			// This catch takes any Exception, not only JSONException, so every failure inside the
			// try is reported as code 300 with the body echoed.
			queryResult.setCode(300);
			queryResult.setMessage("请求的json内容有错误:" + body);
			return queryResult;
		}	
	}
	
	/**
	 * 获取银行卡账户余额
	 * @param body
	 * @return
	 */
	@PostMapping("/moneynum")
	public QueryResult queryMoneyNum(@RequestBody String body) {
		//定义返回json数据
		QueryResult queryResult = new QueryResult();
		// This mapping sets no consumes type, so it is not limited to JSON content types, yet the
		// body is still parsed as JSON.
		try {
			//获取json数据
			JSONObject jsonObj = new JSONObject(body);
			//解析查询参数
			String bankCard = jsonObj.getString("bank_card");
			if(bankCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号不能为空");
				queryResult.setErrorLable(new String[] {"bank_card"});
				return queryResult;
			}
			// The card number must be a whole-string match of zero or more digits: "6222" passes
			// and "62a2" fails; this failure sets no error label.
			if(!bankCard.matches("[0-9]*")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号格式错误");
				return queryResult;
			}
			// The password key is read only after the card number passes, so a bad card number is
			// reported before a missing password.
			String bankPwd = jsonObj.getString("password");
			if(bankPwd == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号密码不能为空");
				queryResult.setErrorLable(new String[] {"password"});
				return queryResult;
			}
			
			queryResult.setCode(200);
			// Apart from the submitted card number, the balance text is fixed.
			queryResult.setContent(new String[] {"您要查询的余额信息如下：\n银行卡号" + bankCard + "\n余额：204223元"});
			queryResult.setType(1);
			return queryResult;
			
		}
		catch (JSONException e) {
			queryResult.setCode(300);
			queryResult.setMessage("请求的json内容有错误:" + body);
			return queryResult;
		}
	}
	
	
	/**
	 * 获取银行卡交易数据
	 * @param body
	 * @return
	 */
	@PostMapping(value = "/change", consumes = MediaType.APPLICATION_JSON_VALUE)
	public QueryResult queryChange(@RequestBody String body) {
		//定义返回json数据
		QueryResult queryResult = new QueryResult();
		try {
			//获取json数据
			JSONObject jsonObj = new JSONObject(body);
			//解析查询参数
			String bankCard = jsonObj.getString("bank_card");
			if(bankCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号不能为空");
				queryResult.setErrorLable(new String[] {"bank_card"});
				return queryResult;
			}
			if(!bankCard.matches("[0-9]*")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号格式错误");
				return queryResult;
			}
			
			String bankPwd = jsonObj.getString("password");
			if(bankPwd == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号密码不能为空");
				queryResult.setErrorLable(new String[] {"password"});
				return queryResult;
			}
			
			// On success the card number is embedded in a fixed transaction summary.
			queryResult.setCode(200);
			queryResult.setContent(new String[] {"您要查询的交易信息如下：\n日期：2017-08-22\n银行卡号" + bankCard + "\n交易商户：支付宝\n交易金额：20000元\n交易种类：支出"});
			queryResult.setType(1);
			return queryResult;
			
		}
		catch (JSONException e) {
			queryResult.setCode(300);
			queryResult.setMessage("请求的json内容有错误:" + body);
			return queryResult;
		}	
	}
	
	
	/**
	 * 验证用户身份信息
	 * @param body
	 * @return
	 */
	@PostMapping(value = "/user/message", consumes = MediaType.APPLICATION_JSON_VALUE)
	public QueryResult queryUserMessage(@RequestBody String body) {
		//定义返回json数据
		QueryResult queryResult = new QueryResult();
		try {
			//获取json数据
			JSONObject jsonObj = new JSONObject(body);
			//解析查询参数
			String bankCard = jsonObj.getString("bank_card");
			if(bankCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号不能为空");
				queryResult.setErrorLable(new String[] {"bank_card"});
				return queryResult;
			}
			if(!bankCard.matches("[0-9]*")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号格式错误");
				return queryResult;
			}
			
			String bankPwd = jsonObj.getString("password");
			if(bankPwd == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n银行卡号密码不能为空");
				queryResult.setErrorLable(new String[] {"password"});
				return queryResult;
			}
			
			// The phone number is read last, so the checks run card, then password, then phone.
			String phoneNumber = jsonObj.getString("phone_number");
			if(phoneNumber == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您要查询的余额信息如下：\n预留手机号不能为空");
				queryResult.setErrorLable(new String[] {"phone_number"});
				return queryResult;
			}
			
			// The phone number must equal a fixed literal exactly, so any other value, even the
			// same digits with spaces, returns code 100 with guidance text built line by line and
			// the phone_number label.
			if(!phoneNumber.equals("123456789")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				String backMessage = "您要查询的余额信息如下：\n";
				backMessage += "告知：请您使用登记的手机或家庭电话\n";
				backMessage += "解释话术：为保证持卡人的用卡安全,我行对系统设置进行了优化更新，密码设置需通过预留电话办理，感谢您的配合。\n";
				backMessage += "若客户要求查询预留电话，可提示手机号码前三位或电话号码前二位，或有客户报出座席核对。";
				queryResult.setMessage(backMessage);
				queryResult.setErrorLable(new String[] {"phone_number"});
				return queryResult;
			}
			
			// Code 200 here means the submitted values passed every check above.
			queryResult.setCode(200);
			queryResult.setContent(new String[] {"用户信息核对成功"});
			queryResult.setType(1);
			return queryResult;
			
		}
		catch (JSONException e) {
			// Both a malformed body and a missing key reach here as a JSONException.
			queryResult.setCode(300);
			queryResult.setMessage("请求的json内容有错误:" + body);
			return queryResult;
		}	
	}
}
