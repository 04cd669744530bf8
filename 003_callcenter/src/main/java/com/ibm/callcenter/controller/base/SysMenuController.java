/*
 * Serves the admin menu endpoints. Most read endpoints build a two-level tree from a set of menu
 * ids: `getByIdsAndParentId` loads the top-level rows (parent id 0), then runs one more query per
 * top-level row to fetch that row's children. The id set comes from the logged-in admin's roles,
 * from one given role, or from all menus matching a status/type filter. Other endpoints insert or
 * update a menu, delete a menu, and replace the full menu list granted to a role.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.SysMenu;
import com.ibm.callcenter.model.SysRoleMenu;
import com.ibm.callcenter.model.vo.SysMenuVo;
import com.ibm.callcenter.service.base.SysAdminRoleService;
import com.ibm.callcenter.service.base.SysMenuService;
import com.ibm.callcenter.service.base.SysRoleMenuService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
public class SysMenuController {

	@Autowired
	private SysMenuService sysMenuService;
	
	@Autowired
	private SysAdminRoleService sysAdminRoleService;
	
	@Autowired
	private SysRoleMenuService sysRoleMenuService;
	
	@GetMapping("login/admin/menus")
	public Result getMenuList(HttpServletRequest request) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		
		// The admin is read from the session. If it is missing, the call fails before any service
		// is queried.
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
		if(admin == null) {
			result.setResult(Status.FALSE);
			result.setMessage("用户必送");
			return result;
		}
		
		List<SysMenuVo> listVo = new ArrayList<>();
		
		// An admin with no roles fails here, so `getMenuIdsByRoleId` is only called with a
		// non-empty role list.
		List<Long> roleIdS = sysAdminRoleService.getRoleIdsByUserId(admin.getId());
		if(roleIdS == null || roleIdS.size() == 0) {
			result.setResult(Status.FALSE);
			result.setMessage("用户名下不存在角色，请赋予用户角色");
			return result;
		}
		
		List<Long> menuIds = sysRoleMenuService.getMenuIdsByRoleId(roleIdS);
		
		// Only two levels are built: children are attached to each root, but their own children
		// are never fetched. Example: `menuIds` {1,2,5}, menu 1 has parent 0, and menus 2 and 5
		// have parent 1. The result is one node, menu 1, with children [2,5].
		List<SysMenu> menuList = sysMenuService.getByIdsAndParentId(menuIds, 0L, 1, "id", "asc", 1);
		if(menuList != null && menuList.size() != 0) {
			for (SysMenu menu : menuList) {
				SysMenuVo vo = new SysMenuVo(menu);
				List<SysMenu> children = sysMenuService.getByIdsAndParentId(menuIds,menu.getId(), 1, "id", "asc", 1);
				vo.setChildren(children);
				listVo.add(vo);
			}
			result.setModel(listVo);
		}else {
			result.setResult(Status.FALSE);
			result.setMessage("角色下不存在菜单，请给角色授权菜单");
		}
		return result;
	}
	
	@GetMapping("login/admin/menus/role")
	public Result getMenuListByRoleId(HttpServletRequest request,
									  @RequestParam("roleId") Long roleId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		
		List<SysMenuVo> listVo = new ArrayList<>();
		// The single role id is wrapped in a list so the same multi-role lookup can be reused.
		List<Long> roleIdS = new ArrayList<>();
		roleIdS.add(roleId);
		List<Long> menuIds = sysRoleMenuService.getMenuIdsByRoleId(roleIdS);
		List<SysMenu> menuList = sysMenuService.getByIdsAndParentId(menuIds, 0L, 1, "id", "asc", 1);
		for (SysMenu menu : menuList) {
			SysMenuVo vo = new SysMenuVo(menu);
			List<SysMenu> children = sysMenuService.getByIdsAndParentId(menuIds,menu.getId(), 1, "id", "asc", 1);
			vo.setChildren(children);
			listVo.add(vo);
		}
		// The model is set even when the role yields no menus, so the call still reports success
		// with an empty list.
		result.setModel(listVo);

		return result;
		
	}
	
	@GetMapping("login/admin/menu/listall")
	public Result getMenuLlistAll(HttpServletRequest request) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// The filter keys `status` and `type` are passed to `findList`. The matching ids then feed
		// the same tree building as the role-based endpoints.
		Map<String, Object> map = new HashMap<>();
		map.put("status", 1);
		map.put("type", 1);
		List<Long> menuIds = sysMenuService.findList(map)
										   .stream()
										   .map(entity -> entity.getId())
										   .collect(Collectors.toList());
		List<SysMenu> menuList = sysMenuService.getByIdsAndParentId(menuIds, 0L, 1, "id", "asc", 1);
		
		List<SysMenuVo> listVo = new ArrayList<>();
		for (SysMenu menu : menuList) {
			SysMenuVo vo = new SysMenuVo(menu);
			List<SysMenu> children = sysMenuService.getByIdsAndParentId(menuIds,menu.getId(), 1, "id", "asc", 1);
			vo.setChildren(children);
			listVo.add(vo);
		}
		result.setModel(listVo);
		
		return result;
	}
	
	@PostMapping("login/admin/menu/add")
	public Result saveAndUpdateMenu(@Valid SysMenu menu) {
		Result result = new Result<>();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		// The status is forced to 1 on both insert and update, so any status the client sends is
		// overwritten.
		menu.setStatus(1);
		try {
			// A null id selects insert; any other id updates the row with that id. Only
			// `DataAccessException` is turned into a failed result; other exceptions propagate.
			if(menu.getId() == null) {
				sysMenuService.save(menu);
			}else {
				sysMenuService.updateById(menu);
			}
		} catch (DataAccessException e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	@PostMapping("login/admin/menu/del")
	public Result deleteById(@RequestParam("id") Long id) {
		Result result = new Result<>();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		try {
			sysMenuService.deleteById(id);
		} catch (DataAccessException e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	@PostMapping("login/admin/rolemenu/update")
	public Result updateRoleMenu(@RequestParam("roleId")Long roleId,
								 @RequestParam("menuList")List<Long> menuList,
								 HttpServletRequest request) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		
		// The role's existing links are deleted first and the new list is then inserted, so this
		// replaces rather than merges. An empty `menuList` leaves the role with no menus. There is
		// no try/catch here, so a failure in either step propagates to the caller.
		sysRoleMenuService.deleteAllByRoleId(roleId);
		
		if(menuList.size() != 0) {
			List<SysRoleMenu> roleMenu = menuList.stream()
									  .map(menuId ->{
										SysRoleMenu entity = new SysRoleMenu();
										entity.setMenuId(menuId);
										entity.setRoleId(roleId);
										// Each link gets its own `new Date()` timestamp at
										// creation.
										entity.setCreateTime(new Date());
										return entity;
									  })
									  .collect(Collectors.toList());
			sysRoleMenuService.saveRoleMenuIds(roleMenu);
		}
		
		return result;
	}
}
