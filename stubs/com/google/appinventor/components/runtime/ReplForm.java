// Stand-in for the builder's ReplForm (the live-testing companion's screen). It exists only so
// components can test "instanceof ReplForm"; a built app never creates one.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
