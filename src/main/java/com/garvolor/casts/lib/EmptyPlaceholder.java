/*
 * Defines a public class with no declared fields, constructors or methods.
 */
package com.garvolor.casts.lib;

public class EmptyPlaceholder {
}
