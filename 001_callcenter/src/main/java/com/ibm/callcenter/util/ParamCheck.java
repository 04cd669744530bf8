/*
 * Works out which parameters a node still lacks by removing from a required list every Param that
 * the held list contains. Matching goes through List.contains, and so through Param.equals.
 */
package com.ibm.callcenter.util;

import com.ibm.callcenter.dto.Param;

import java.util.LinkedList;
import java.util.List;

public class ParamCheck {
	
	public static List<Param> checkNotNullLeft(List<Param> all, List<Param> alreadyHave){
		//all是该节点必须要的参数，isnull=0就是必须要的参数
		//alreadyHave是当前已经有了的参数
		
		List<Param>left = new LinkedList<Param>();
		
		if(all==null||all.size()==0)
		{
			return left;
		}
		
		if(alreadyHave==null||alreadyHave.size()==0)
		{
			// With nothing held, the caller's own list comes back unfiltered, including params
			// whose getIsnull is true, and edits to it change all.
			return all;
		}
		
		for(Param item:all){
			if(!item.getIsnull() && !alreadyHave.contains(item)){  //如果不可为空并且当前列表中未包含
				left.add(item);
			}
			
		}
		return left;

	}
	
	public static List<Param> checkLeft(List<Param> all, List<Param> alreadyHave){
		//all是该节点所有要的参数，isnull=1或0都在内
		//alreadyHave是当前已经有了的参数
		
		List<Param>left = new LinkedList<Param>();
		
		if(all==null||all.size()==0)
		{
			return left;
		}
		
		if(alreadyHave==null||alreadyHave.size()==0)
		{
			return all;
		}
		
		for(Param item:all){
			if( !alreadyHave.contains(item)){  //如果当前列表中未包含
				left.add(item);
			}
			
		}
		return left;

	}
}
