// Stand-in for the builder's ComponentCategory: the designer palette group of a component.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION
}
