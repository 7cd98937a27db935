/*
 * Builds one block of text from the shared AccountDtls instance and shows it in the text_view
 * layout's TextView. Nothing is requested here, so the text shows whatever was stored when the
 * view was created.
 */
package com.mivivik.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.smartapps.pojo.AccountDtls;
import com.mivivik.smartapps.pojo.AccountMember;

/**
 * Shows the signed-in user and the account's members, the chosen one ("mbrsep") marked.
 */
public class AccountInfo extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.text_view, container, false);
		String mbrsep = getArguments() == null ? null : getArguments().getString("mbrsep");
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		StringBuilder text = new StringBuilder("User Name: ").append(accountDtls.getUserName()).append("\n\nMembers:");
		// The member list stays null until the account answer has been stored, and then only the
		// header lines show.
		if (accountDtls.getMemberList() != null) {
			for (AccountMember member : accountDtls.getMemberList()) {
				// With mbrsep 100234002 and members 100234001 and 100234002, the lines read
				// "100234001" and "100234002 (selected)". A null mbrsep marks no member.
				text.append("\n").append(member.getMemberSep()).append(member.getMemberSep().equals(mbrsep) ? " (selected)" : "");
			}
		}
		((TextView) view.findViewById(R.id.text)).setText(text);
		return view;
	}
}
