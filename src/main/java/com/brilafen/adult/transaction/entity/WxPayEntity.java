/*
 * Declares an empty type with no fields or methods.
 */
package com.brilafen.adult.transaction.entity;

public class WxPayEntity {
}
