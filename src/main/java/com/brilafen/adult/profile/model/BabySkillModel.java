/*
 * Implements BabySkillContact.IModel without adding any fields or methods.
 */
package com.brilafen.adult.profile.model;

import com.brilafen.adult.profile.presenter.contact.BabySkillContact;

public class BabySkillModel implements BabySkillContact.IModel {
}
