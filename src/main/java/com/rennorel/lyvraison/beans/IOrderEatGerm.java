/*
 * Beans implement create to insert the given object and return it.
 */
package com.rennorel.lyvraison.beans;

import exceptions.TktmException;

public interface IOrderEatGerm {
	
	public abstract IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable;
	
}
