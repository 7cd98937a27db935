/*
 * Holds one member's memberSep, fixed at construction because the field is final.
 */
package com.mivivik.smartapps.pojo;

public class AccountMember {
	private final String memberSep;

	public AccountMember(String memberSep) {
		this.memberSep = memberSep;
	}

	public String getMemberSep() {
		return memberSep;
	}
}
