/*
 * Holds one field, set once in the constructor; no getter or setter reads or changes it.
 */
package com.obmedex.watch.cloudlibrary.entity;

/**
 * Body of the account-migration request: the migration code.
 */
public class AccountMigrationCode {

    private String code;

    public AccountMigrationCode(String code) {
        this.code = code;
    }
}
