/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.brilafen.adult.course.entity;

public class ProductDetailEntity {
}
