/*
 * An empty implementation of StatusContact.IModel that adds no methods or state of its own.
 */
package com.brilafen.adult.appointment.model;

import com.brilafen.adult.appointment.presenter.contact.StatusContact;

public class StatusModel implements StatusContact.IModel{
}
