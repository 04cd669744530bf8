/*
 * Shared string constants naming four labels: bank card, password, ID card and confirm.
 */
package com.ibm.callcenter.dto;

/**
 * Label常量类
 *
 */
public class Labels {
	public final static String BANK_CARD = "bank_card";
	public final static String PASSWORD = "password";
	public final static String ID_CARD = "id_card";
	public final static String CONFIRM = "confirm";
}
