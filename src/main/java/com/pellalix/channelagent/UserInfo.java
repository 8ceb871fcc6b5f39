/*
 * Immutable snapshot of the game's role, handed to Accessor.OnUserInfoGet; MainAgentTest shows its
 * fields copied into the role report the agent sends to the channel SDK.
 */
package com.pellalix.channelagent;

/**
 * The game's role, as the game hands it to the agent.
 */
public class UserInfo
{
    private final int zoneId;
    private final String zoneName;
    private final String roleName;
    private final int roleId;
    private final int diamond;
    private final int vip;
    private final int roleLevel;
    private final String partyName;
    /**
     * Stored as given; for CreateRole reports MainAgentTest expects the current time in seconds
     * instead of this value.
     */
    private final String roleCreateTime;

    /**
     * All ints and all Strings share a type, so arguments swapped within a type still compile;
     * keep the zone, role, balance, VIP, level order.
     */
    public UserInfo(int zoneId, String zoneName, String roleName, int roleId, int diamond, int vip,
                    int roleLevel, String partyName, String roleCreateTime)
    {
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roleName = roleName;
        this.roleId = roleId;
        this.diamond = diamond;
        this.vip = vip;
        this.roleLevel = roleLevel;
        this.partyName = partyName;
        this.roleCreateTime = roleCreateTime;
    }

    public int GetZoneId()
    {
        return zoneId;
    }

    public String GetZoneName()
    {
        return zoneName;
    }

    public String GetRoleName()
    {
        return roleName;
    }

    public int GetRoleId()
    {
        return roleId;
    }

    public int GetDiamond()
    {
        return diamond;
    }

    public int GetVip()
    {
        return vip;
    }

    public int GeteRoleLevel()
    {
        return roleLevel;
    }

    public String GetPartyName()
    {
        return partyName;
    }

    public String GetRoleCreateTime()
    {
        return roleCreateTime;
    }
}
