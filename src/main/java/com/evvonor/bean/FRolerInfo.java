/*
 * Holds a game character's details as the game reports them: ids, name, grade, balance, VIP level,
 * party, profession and server, all as strings. Utils.getRoleInfo copies these eleven fields into
 * a JSON object with snake_case keys for the SDK server. The same object also travels inside
 * FPayInfos with an order.
 */
package com.evvonor.bean;

/**
 * 游戏传入的角色信息，用于上报与渠道的角色接口。
 */
public class FRolerInfo {

	/** 角色ID */
	private String role_Id;
	/** 角色名 */
	private String role_Name;
	/** 角色等级 */
	private String role_Grade;
	/** 角色余额 */
	private String role_Balance;
	/** VIP等级 */
	private String role_Vip;
	/** 帮派ID */
	private String role_UserPartyId;
	/** 帮派名 */
	private String role_UserParty;
	/** 职业ID */
	private String profession_Id;
	/** 职业名 */
	private String profession_Name;
	/** 区服ID */
	private String server_Id;
	/** 区服名 */
	private String server_Name;

	public String getRole_Id() {
		return role_Id;
	}

	public void setRole_Id(String role_Id) {
		this.role_Id = role_Id;
	}

	public String getRole_Name() {
		return role_Name;
	}

	public void setRole_Name(String role_Name) {
		this.role_Name = role_Name;
	}

	public String getRole_Grade() {
		return role_Grade;
	}

	public void setRole_Grade(String role_Grade) {
		this.role_Grade = role_Grade;
	}

	/**
	 * Kept as text, not a number. The sample role's "880" reaches the JSON and the platform's role
	 * unchanged as balance=880.
	 */
	public String getRole_Balance() {
		return role_Balance;
	}

	public void setRole_Balance(String role_Balance) {
		this.role_Balance = role_Balance;
	}

	public String getRole_Vip() {
		return role_Vip;
	}

	public void setRole_Vip(String role_Vip) {
		this.role_Vip = role_Vip;
	}

	/**
	 * Utils.getRoleInfo writes this under party_id and the party name under party_name, so the
	 * JSON keys do not follow the field names.
	 */
	public String getRole_UserPartyId() {
		return role_UserPartyId;
	}

	public void setRole_UserPartyId(String role_UserPartyId) {
		this.role_UserPartyId = role_UserPartyId;
	}

	public String getRole_UserParty() {
		return role_UserParty;
	}

	public void setRole_UserParty(String role_UserParty) {
		this.role_UserParty = role_UserParty;
	}

	public String getProfession_Id() {
		return profession_Id;
	}

	public void setProfession_Id(String profession_Id) {
		this.profession_Id = profession_Id;
	}

	public String getProfession_Name() {
		return profession_Name;
	}

	public void setProfession_Name(String profession_Name) {
		this.profession_Name = profession_Name;
	}

	public String getServer_Id() {
		return server_Id;
	}

	public void setServer_Id(String server_Id) {
		this.server_Id = server_Id;
	}

	public String getServer_Name() {
		return server_Name;
	}

	public void setServer_Name(String server_Name) {
		this.server_Name = server_Name;
	}
}
