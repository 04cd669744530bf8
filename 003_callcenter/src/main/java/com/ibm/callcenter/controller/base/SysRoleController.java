/*
 * Exposes role management under the `login/admin` prefix: lookup by id, paged search, create,
 * update and delete. It also lists every role for an admin with the ones that admin holds marked,
 * and saves the admin's role ids. Each handler catches any `Exception` and returns a failed
 * `Result`. Create and update instead return whatever `Result` the service builds.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.SysRole;
import com.ibm.callcenter.model.vo.SysRoleVo;
import com.ibm.callcenter.service.base.SysAdminRoleService;
import com.ibm.callcenter.service.base.SysRoleService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
@RequestMapping("login/admin")
public class SysRoleController {

	@Autowired
	private SysRoleService sysRoleService;
	
	@Autowired
	private SysAdminRoleService sysAdminRoleService;
	
	@GetMapping("/role/{id}")
	public Result getById(@PathVariable Long id) {
		Result result = new Result<>();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		
		// `id` comes from the path, so this guard only matters if binding yields null.
		if(id == null) {
			result.setMessage("角色ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}
		
		SysRole sysRole = null;
		
		try {
			sysRole = sysRoleService.getById(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		
		if(sysRole == null) {
			result.setMessage("该角色不存在");
			result.setResult(Status.FALSE);
		}
		// The model is set even when the role is missing, so a failed result carries a null model.
		result.setModel(sysRole);
		return result;
		
	}
	@GetMapping("/role/findpage")
	public Result findPage(@RequestParam(value="search",required=false) String search,
			@RequestParam(value="pageSize",required=false)Integer pageSize,
			@RequestParam(value="pageNum",required=false)Integer pageNum) {
		
		Result result = new Result<>();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		
		System.out.println("pageSize:"+pageSize);
		System.out.println("pageNum:"+pageNum);
		// Missing paging values default to page 1 and size 10. For example, a request with only
		// `pageSize=20` queries page 1 of size 20.
		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;
		PageBean<SysRole> page = null;
		try {
			page =  sysRoleService.findPage(search,pageNum,pageSize);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
		
	}
	@PostMapping("/role/add")
	public Result add(@Valid SysRole sysRole) {
		Result result = new Result<>();
		try {
			// The service's `Result` replaces the local one, so status and message come from the
			// service. If the service throws, the fresh local `Result` is marked failed instead.
			result = sysRoleService.save(sysRole.getName(),sysRole.getDes());
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败！");
		}
		return result;
	}
	@PutMapping("/role/{id}")
	public Result update(@PathVariable("id") Long id,
			@RequestBody SysRole sysRole) {
		Result result = new Result<>();
		try {
			// The id comes from the path, while name and description come from the JSON body. Any
			// id inside the body is not passed to the service.
			result = sysRoleService.update(id,sysRole.getName(),sysRole.getDes());
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("维护失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	@DeleteMapping("/role/{id}")
	public Result delete(@PathVariable(value="id",required=true) Long id) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功");
		try {
			sysRoleService.deleteById(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	@GetMapping("/admin/role/{id}")
	public Result getRoleListByUserId(@PathVariable(value="id",required=true)Long id) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("获取成功");
		List<SysRoleVo> voList = new ArrayList<>();
		try {
			// An empty criteria map is passed to `findList`, so every role is listed, not just the
			// admin's.
			Map<String,Object> map = new HashMap<>();
			List<SysRole> roleList = sysRoleService.findList(map);
			List<Long> roleIds = sysRoleService.getRoleIdsByAdminId(id);
			// mark each role the admin already holds
			for (SysRole role : roleList) {
				SysRoleVo vo = new SysRoleVo(role);
				// On a match the flag is set true and the loop stops. Each non-matching id before
				// that sets it false. Example: `roleIds` [3,7] and role 7 gives false, then true.
				// If the admin holds no roles, the flag is never set and keeps the view object's
				// default.
				for (Long roleId : roleIds) {
					if(Objects.equals(roleId, role.getId())) {
						vo.setChecked(true);
						break;
					}else {
						vo.setChecked(false);
					}
				}
				voList.add(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("获取失败");
			result.setResult(Status.FALSE);
			return result;
		}
		result.setModel(voList);
		return result;
	}
	@PostMapping("/role/save/{id}")
	public Result saveRoleIdsByUser(@PathVariable(value="id",required=true)Long id,
								    @RequestParam(value="roleIds",required=true)List<Long> roleIds) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("维护成功");
		try {
			// The admin id and the submitted role ids go to `saveIds` in a single call. The
			// handler reports success whenever that call does not throw.
			sysAdminRoleService.saveIds(id,roleIds);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("维护失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
}
