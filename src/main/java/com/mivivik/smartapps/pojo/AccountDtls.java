/*
 * One shared AccountDtls instance holds the user name and member list. Both are null until set,
 * and setMemberList replaces the list rather than adding to it.
 */
package com.mivivik.smartapps.pojo;

import java.util.List;

/**
 * The signed-in account, filled by MainActivity from the server's account answer.
 */
public class AccountDtls {
	private static final AccountDtls accountDtls = new AccountDtls();
	private String userName;
	private List<AccountMember> memberList;

	public static AccountDtls getAccountDtls() {
		return accountDtls;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<AccountMember> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<AccountMember> memberList) {
		this.memberList = memberList;
	}
}
