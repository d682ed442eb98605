/*
 * Extends BaseEntity with one boolean status flag.
 */
package com.quaviza.entity;

public class ResponseExitGroupEntity extends BaseEntity {
    public boolean status;
}
