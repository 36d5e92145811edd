/*
 * Keeps one shared AccountType whose public premium flag anyone may read. getInstance always
 * returns that same object, so setPremium changes the flag for every reader.
 */
package com.belvilin.account;

/**
 * The account's tier, shared app-wide. Premium accounts get no card limit, upgrade footer or ads.
 */
public final class AccountType {

	static final AccountType instance = new AccountType();

	public boolean premium;

	public static AccountType getInstance() {
		return instance;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}
}
