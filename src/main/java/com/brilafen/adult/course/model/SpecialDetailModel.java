/*
 * Model for the special-detail contract; the class declares no members itself.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.presenter.contact.SpecialDetailContact;

public class SpecialDetailModel implements SpecialDetailContact.IModel {
}
