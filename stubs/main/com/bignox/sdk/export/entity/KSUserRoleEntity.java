// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk.export.entity;

/** A game role handed to the platform. */
public class KSUserRoleEntity {

	private String balance;
	private String partyId;
	private String partyName;
	private String professionId;
	private String professionName;
	private String roleGrade;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;
	private String vip;

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setProfessionId(String professionId) {
		this.professionId = professionId;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public void setRoleGrade(String roleGrade) {
		this.roleGrade = roleGrade;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	@Override
	public String toString() {
		return "balance=" + balance
				+ ", partyId=" + partyId
				+ ", partyName=" + partyName
				+ ", professionId=" + professionId
				+ ", professionName=" + professionName
				+ ", roleGrade=" + roleGrade
				+ ", roleId=" + roleId
				+ ", roleName=" + roleName
				+ ", serverId=" + serverId
				+ ", serverName=" + serverName
				+ ", vip=" + vip;
	}
}
