/*
 * Plain admin record with account, role names and per-role shop ids.
 */
package com.yn.channel.query.entry;

public class AdminEntry {
    public String id;
    public String account;
    public String[] roles;
    public RoleShop[] roleShops;

    public static class RoleShop {
        public String shopId;
    }
}
