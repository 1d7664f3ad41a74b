/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.rennorel.lyvraison.beans;

public class OrderEatGerm {
}
