package com.ibm.callcenter.model;

/**
 * 业务节点关系
 */
public class ServiceNode {
}
