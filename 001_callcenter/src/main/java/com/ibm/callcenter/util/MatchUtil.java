/*
 * Turns a user's reply into a 1-based choice number, either from an explicit number or by matching
 * the reply against option strings. Both forms return -1 when nothing is recognised.
 */
package com.ibm.callcenter.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchUtil {
	/** 识别一段话中用户选了第几个,即1、2、11这种
	 * @return 若没有选则返回-1
	 */
	public static int getSelectNumber(String content) {
		int i=-1;
		//正则表达式
		Pattern p = Pattern.compile("(?:^.*选[^0-9]*([1-9][0-9]?)$)|(^[1-9][0-9]?$)");
		Matcher m=p.matcher(content);
		while(m.find()){
			//判断是否带有“选”，如果有，则STT一定是第n个的意思，而不是'xxxxx选xxx'
			if(m.group(1)!=null){
				i=Integer.valueOf(m.group(1));
			}
			else if(m.group(0)!=null){
				i=Integer.valueOf(m.group(0));
			}
		}
		return i;
	}
	
	/** 识别一段话中用户选了选项列表中的哪个,即"苹果，香蕉，梨，橘子"
	 * @return 若没有选则返回-1
	 */
	public static int getSelectNumber(String content,List<String> list) {
		int i=-1;
		//遍历列表检查content是否在列表中有完全匹配的词
		List<String>alreadyFind = new ArrayList<>();
		int count=0;
		for(int k=0;k<list.size();k++) {
			String temp=list.get(k);
			if(content.contains(temp)) {
				alreadyFind.add(temp);
				count++;
			}else {
				alreadyFind.add("");
			}
		}
		//如果有完全匹配，则返回匹配最长的一项编号
		int max=0;
		if(count>0) {
			for(int k=0;k<alreadyFind.size();k++) {
				String temp=alreadyFind.get(k);
				if(!temp.equals("")) {
					// Strict > keeps the earlier option when two have equal length. For [苹果, 青苹果]
					// and "要青苹果", both options match, and 2 is returned.
					if(temp.length()>max) {
						max=temp.length();
						i=k+1;
					}
				}
				
			}
			return i;
		}
		
		//如果无完全匹配，则检查content是否在候选列表中有包含关系
		count=0;
		alreadyFind.clear();
		for(int k=0;k<list.size();k++) {
			String temp=list.get(k);
			if(temp.contains(content)) {
				alreadyFind.add(temp);
				count++;
			}else {
				alreadyFind.add("");
			}
		}
		//如果有包含关系，则返回content出现位置最靠前的一项编号
		int min=Integer.MAX_VALUE;
		if(count>0) {
			for(int k=0;k<alreadyFind.size();k++) {
				String temp=alreadyFind.get(k);
				int index=temp.indexOf(content);
				if(index>=0&&index<min) {
					min=index;
					i=k+1;
				}
			}
			return i;
		}
		
		
		return -1;
	
	}
}
