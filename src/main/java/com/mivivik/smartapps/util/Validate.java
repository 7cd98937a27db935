/*
 * Checks user-entered text fields and returns the error message for the first problem found, or
 * null when the input passes. The first-name and last-name checks use the shared account details
 * captured when the object is built, and require a value only when that account has no user name.
 */
package com.mivivik.smartapps.util;

import com.mivivik.smartapps.pojo.AccountDtls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validate {
	private AccountDtls accountDtls;
	public Validate(){
		accountDtls = AccountDtls.getAccountDtls();
	}
	public String validateUserID(String usrId){
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = null;
		
		if (usrId != null) {
			matcher = pattern.matcher(usrId);
		}
		
		// Whitespace-only IDs count as empty. An ID made only of digits, such as "12345", is
		// rejected, while "ab12" passes.
		if((usrId == null || usrId.trim().length() <=0)){
			return "User ID: The required field is empty.";
		}
		else if ((matcher.matches()) ){
			return  "User ID: Cannot contain all numeric characters.  At least one non-numeric character is required.";
		}
		return null;
	}
	
	public String validateFirstName(String usrFirstName){
		if(accountDtls.getUserName() == null && (usrFirstName == null || usrFirstName.trim().length() <=0)){
			return "First Name:  The required field is empty.";
		}
		return null;
	}
	
	public String validateLastName(String usrLastName){
	   if(accountDtls.getUserName() == null && (usrLastName == null || usrLastName.trim().length() <=0)){
			return   "Last Name:  The required field is empty.";
	   }
		return null;
	}

	// The first of values that is empty is told with its label.
	public String validateRequired(String[] labels, String... values){
		for (int i = 0; i < values.length; i++) {
			if(values[i] == null || values[i].trim().length() <=0){
				return labels[i] + ": The required field is empty.";
			}
		}
		return null;
	}
}
