/*
 * Declares an empty class; TextLayer only uses it as an array element type.
 */
package com.jallatro.text;

public class Glyph {
}
