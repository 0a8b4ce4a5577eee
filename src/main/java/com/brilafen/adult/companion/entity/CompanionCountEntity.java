/*
 * Read-only holder of a single integer count; no code here assigns it.
 */
package com.brilafen.adult.companion.entity;

public class CompanionCountEntity {

    private int count;

    public int getCount() {
        return count;
    }
}
